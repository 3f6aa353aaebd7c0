/*
 * Android activity that hosts the libGDX game view under a top-right ad view and serves as the
 * game's GameCallbacks. Leaderboard and achievement calls act only while the GameServicesHelper
 * reports a signed-in session; showLeaderboard starts sign-in instead. Ad visibility is sent to a
 * Handler as a message rather than applied to the view. onCreate creates the helper, so the
 * callbacks depend on it having run.
 */
package com.brabelia.junglybirds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.brabelia.junglybirds.dialog.GameServicesHelper;

public class MainActivity extends AndroidApplication implements GameCallbacks{
	
	protected AdView adView;
	/**
	 * Built in the constructor, before onCreate; setAdVisible only sends it messages.
	 */
	protected Handler adHandler;
	
	GameServicesHelper gameServices;
	/**
	 * Tags the leaderboard launch so onActivityResult can tell its result apart.
	 */
	private final int requestCode = 100;
	/**
	 * Message codes sent to adHandler: 0 to hide, 1 to show.
	 */
	private final int hideAdsMessage = 0;
	private final int showAdsMessage = 1;
	
	public MainActivity() {
		adHandler = new VisibilityHandler(this);
	}
	
	@Override
	public final void showLeaderboard() {
		// When signed out, the helper is attached and sign-in started; this call does not open the
		// leaderboard afterwards.
		if (gameServices.isSignedIn()) {
            startActivityForResult(com.google.android.gms.games.c.h.a(gameServices.getApiClient(), getString(R.string.leaderboard_hall_of_fame)), requestCode);
        }
        else {
            gameServices.attach(this);
            gameServices.signIn();
        }
	}

	@Override
	public final void submitScore (int score) {
		if (gameServices.isSignedIn()) {
            com.google.android.gms.games.c.h.a(gameServices.getApiClient(), getString(R.string.leaderboard_hall_of_fame), score);

            // One achievement per call, chosen by range: under 15 none, 15 to 39 beginner, 40 to
            // 74 amateur, 75 to 149 getting_serious, 150 to 299 amazing, 300 to 999 master, 1000
            // and up demigod; a score of 80 takes the getting_serious branch.
            if(score < 40) {
            	if (score >= 15)
            		com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_beginner));
            }
            else
            	if (score < 75) {
            		com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_amateur));
            	}
            	else
            		if (score < 150) {
            			com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_getting_serious));
            		}
            		else
            			if (score < 300) {
            				com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_amazing));
            			}
            			else
            				if (score < 1000) {
            					com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_master));
            				}
            				else {
            					com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_demigod));
            				}
        }
	}
	
	@Override
	public final void setAdVisible (boolean visible) {
		int message;
		if (visible)
			message = showAdsMessage;
		else message = hideAdsMessage;
		adHandler.sendEmptyMessage(message);
	}
	
	@Override
	public final void unlockPersistenceAchievements() {
		// GameScene.update calls this after each game; the four ids go to c.g.b only while signed
		// in.
		if (gameServices.isSignedIn()) {
			com.google.android.gms.games.c.g.b(gameServices.getApiClient(), getString(R.string.achievement_persistent_player));
			com.google.android.gms.games.c.g.b(gameServices.getApiClient(), getString(R.string.achievement_addicted_player));
			com.google.android.gms.games.c.g.b(gameServices.getApiClient(), getString(R.string.achievement_endless_madness));
			com.google.android.gms.games.c.g.b(gameServices.getApiClient(), getString(R.string.achievement_inhuman_persistence));
		}
	}
	
	@Override
	public final void incrementPersistenceAchievements (int amount) {
		// A zero or negative amount does nothing.
		if (amount > 0 && gameServices.isSignedIn()) {
			com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_persistent_player), amount);
			com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_addicted_player), amount);
			com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_endless_madness), amount);
			com.google.android.gms.games.c.g.a(gameServices.getApiClient(), getString(R.string.achievement_inhuman_persistence), amount);
		}
		
	}
	
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		// Every result other than code 10001 for requestCode goes to the helper.
		super.onActivityResult(request, response, data);

		// 10001: the leaderboard screen asks for a reconnect
		if (request == requestCode && response == 10001) {
			gameServices.reconnect();
		} else {
			gameServices.onActivityResult(request, response);
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created first, since each callback method dereferences gameServices.
		gameServices = new GameServicesHelper(this);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		//Create view and add to relative layout
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before setContentView, which is called near the end.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		

		// Passing this activity makes it the GameCallbacks that GameApplication hands to
		// MenuScreen.
		View gameView = initializeForView(new GameApplication(this), config);
				
		adView = new AdView(this);
		adView.a("ca-app-pub-0000000000000000/0000000000");
		adView.a(com.google.android.gms.ads.d.f);
		adView.a(new com.google.android.gms.ads.c().a()); 
		
		// Added before the ad view, so the later-added ad view draws over the game.
		layout.addView(gameView);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams);

		setContentView(layout);
		
		gameServices.setup(new DialogCallback(this));
	}
}
