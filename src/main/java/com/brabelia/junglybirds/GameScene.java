/*
 * Builds and runs the in-game overlay: a libGDX Stage with the live score, a tap-to-start table
 * and a hidden game-over panel, animated by a TweenManager. update reads the shared GameLevel and
 * the global GameState.state. On state 2 it records statistics, fills the result labels, reports
 * through GameCallbacks, starts fade-in timelines and moves to state 3. The callback and listener
 * classes keep a reference to this object and use its package-visible fields, so those fields must
 * stay set while the callbacks can fire. disposeResources releases what the constructor loads, and
 * the model as well.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brabelia.junglybirds.hud.ScoreSaver;

import accessors.ActorAccessor;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

//HUD stage with the score, the ready message and the game over menu
public final class GameScene {

	public static float worldWidth = 1000f;
	/**
	 * Read once when the class loads, so Gdx must already be initialised, and later screen size
	 * changes are not seen.
	 */
	public static float screenWidth = Gdx.graphics.getWidth();
	public static float screenHeight = Gdx.graphics.getHeight();
	public static float screenAspectRatio = screenHeight/screenWidth;
	
	public static float viewWidth = worldWidth;
	/**
	 * Width is fixed at 1000 units and height follows the screen ratio: a 1080x1920 screen gives
	 * 1000*1920/1080 ≈ 1777.8.
	 */
	public static float viewHeight = worldWidth*screenAspectRatio;
	
	// Reference to game world model
	GameLevel model;
	private Stage stage;
	private Skin skin;
	
	Table root, readyTable, gameOverTable,
	scoreTable;
	private Table backgroundTable;
	
	Label scoreLabel, scoreTitle, 
	scoreValue, bestScoreTitle, bestScoreValue;
	
	private Button getReadyButton;
	Button playButton, podiumButton;
	/**
	 * Kept as fields so update can detach them during the fade-in and the Enable*ButtonAction
	 * callbacks can reattach the same instances.
	 */
	ClickListener playClickListener, podiumClickListener;
	
	private int currentScore;
	
	Image gameOverImage;
	
	protected Sound flapSound;
	
	GameCallbacks listener;

	private TweenManager actionManager;
	private TweenCallback enablePlayAction, enablePodiumAction, playFlapSoundAction;
	
	public GameScene(GameCallbacks listener, GameLevel model) {
		
		this.listener = listener;
		this.model = model;
		
		stage = new Stage(new StretchViewport(viewWidth, viewHeight));
		
		skin = new Skin(Gdx.files.internal("ui/gui/guiSkin.json"),
				new TextureAtlas("ui/gui/gui.pack"));
		
		root = new Table(skin);
		root.setBounds(0,0, viewWidth, viewHeight);
		root.setFillParent(true);
		
		readyTable = new Table(skin);
		readyTable.setFillParent(true);
		
		getReadyButton = new Button(skin, "get.ready");
		getReadyButton.addListener(new StartClickListener(this));
		readyTable.add(getReadyButton).center().expand();
		
		scoreLabel = new Label("Score", skin, "numbers");
		scoreLabel.setFontScale(1.5f);
		scoreLabel.setPosition(viewWidth*0.1f, viewHeight*0.95f-
					scoreLabel.getHeight()/2f);
				
		gameOverTable = new Table(skin);
		gameOverTable.setVisible(false);
		gameOverTable.setBounds(0,0,viewWidth, viewHeight);
		// setSize overrides the full-view size from setBounds, giving a panel 70% by 60% of the
		// view, which the next line centres.
		gameOverTable.setSize(viewWidth*0.7f, viewHeight*0.6f);
		gameOverTable.setPosition(viewWidth/2f-gameOverTable.getWidth()/2f,
				viewHeight/2f-gameOverTable.getHeight()/2f);
		gameOverTable.setBackground(skin.getDrawable("box"));
		
		gameOverImage = new Image(new Texture("imgs/gameover.png"));
		gameOverTable.add(gameOverImage).bottom().colspan(2).size(viewWidth/2f, viewWidth/2.5f);
		gameOverTable.row();

		
		scoreTable = new Table(skin);
		scoreTitle = new Label("score: ", skin, "minya");
		scoreTitle.setFontScale(1f);
		scoreTable.add(scoreTitle);
		scoreValue = new Label("0", skin, "numbers");
		scoreValue.setFontScale(1f);
		scoreTable.add(scoreValue);
		scoreTable.row();
		bestScoreTitle = new Label("best score: ", skin, "minya");
		bestScoreTitle.setFontScale(1f);
		scoreTable.add(bestScoreTitle);
		bestScoreValue = new Label("0", skin, "numbers");
		bestScoreValue.setFontScale(1f);
		scoreTable.add(bestScoreValue);
		gameOverTable.add(scoreTable).expandY().colspan(2).expand();
		gameOverTable.row();
			
		playButton = new Button(skin, "play");
		playClickListener = new RestartClickListener(this);
		playButton.addListener(playClickListener);
		
		podiumButton = new Button(skin, "podium");
		podiumButton.setSize(viewWidth/4f, viewHeight/80f);
		podiumClickListener = new PodiumClickListener(this);
		podiumButton.addListener(podiumClickListener);
		
		gameOverTable.add(podiumButton).top().expand();
		gameOverTable.add(playButton).top().expand();
				
		// Actors draw in insertion order, so the ready table sits above the score label, which
		// sits above the game-over panel.
		stage.addActor(gameOverTable);
		stage.addActor(scoreLabel);
		stage.addActor(readyTable);
		
		backgroundTable = new Table(skin);
		stage.addActor(backgroundTable);
		
		flapSound = Gdx.audio.newSound(Gdx.files.internal("sounds/flap.mp3"));
		
		actionManager = new TweenManager();
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		enablePlayAction = new EnablePlayButtonAction(this);
		enablePodiumAction = new EnablePodiumButtonAction(this);
		playFlapSoundAction = new PlayFlapSoundAction(this);
		
		actionManager.update(Gdx.graphics.getDeltaTime());
		}
		
	public void disposeResources () {
		stage.dispose();
		skin.getAtlas().dispose();
		skin.dispose();
		model.dispose();
		flapSound.dispose();
		((TextureRegionDrawable) gameOverImage.getDrawable()).getRegion().getTexture().dispose();
	}

	// Update method for the HUD
	public void update(float deltaTime) {
		scoreLabel.setText(""+model.score);
		
		// 2: the game has just ended
		if (GameState.state == 2) {
			// State 2 is handled once: the block ends by setting state 3, so the game count and
			// the saves run once per game over.
			model.gamesPlayed += 1;
			ScoreSaver.writeOther(model.gamesPlayed);
			listener.unlockPersistenceAchievements();
			
			currentScore = model.score;
			scoreValue.setText(Integer.toString(currentScore));
			// Strictly greater, so a tie saves nothing; a score of 12 against a best of 10 saves
			// and shows 12.
			if (currentScore > model.bestScore) {
				model.bestScore = currentScore;
				ScoreSaver.saveScore(currentScore);
				bestScoreValue.setText(Integer.toString(currentScore));
			} else {
				bestScoreValue.setText(Integer.toString(model.bestScore));
			}
			// Submits the best score, not this round's.
			listener.submitScore(model.bestScore);
			
			scoreLabel.setVisible(false);
			gameOverTable.setColor(0,0,0,0);
			
			// Snapping the buttons transparent, disabling them and removing their listeners stops
			// a tap from acting mid-fade; the timelines below restore alpha and their callbacks
			// restore the rest.
			Tween.to( podiumButton, ActorAccessor.ALPHA, 0).target(0).start(actionManager);
			podiumButton.setDisabled(true);
			podiumButton.removeListener(podiumClickListener);

			Tween.to( playButton, ActorAccessor.ALPHA, 0).target(0).start(actionManager);
			playButton.setDisabled(true);
			playButton.removeListener(playClickListener);
			
			gameOverTable.setVisible(true);
			
			// Queued on the tween manager, so the sound plays on its next update.
			Tween.call(playFlapSoundAction).build().start(actionManager);
			
			Timeline.createSequence().beginParallel()
			.push(Tween.to( gameOverTable, ActorAccessor.ALPHA, .5f).target(1).ease(Quad.INOUT))
			.end()
			.start(actionManager);
			
	
			// Each button fades in over 0.5 s, and its timeline callback re-enables it at the end.
			Timeline.createSequence().beginParallel()
			.push(Tween.to( podiumButton, ActorAccessor.ALPHA, .5f).target(1).ease(Quad.INOUT).build())
			.setCallback(enablePodiumAction)
			.end()
			.start(actionManager);
			
			Timeline.createSequence().beginParallel()
			.push(Tween.to( playButton, ActorAccessor.ALPHA, .5f).target(1).ease(Quad.INOUT).build())
			.setCallback(enablePlayAction)
			.end()
			.start(actionManager);
			// 3: the results are shown
			GameState.state = 3;
		}
		
		// 0: waiting for the first tap
		if (GameState.state == 0) {
			// HideReadyAction reset the table's alpha to 1, so it reappears opaque here.
			readyTable.setVisible(true);
		}
		
		stage.act(deltaTime);
		stage.draw();
		
		// Tweens advance after drawing, so their effect shows on the next frame.
		actionManager.update(deltaTime);
	}
	
	public Stage getStage() {
		return stage;
	}

	/**
	 * One-second fade to transparent, after which HideReadyAction hides the table.
	 */
	public void fadeOutReadyMessage () {
		Timeline.createParallel().beginSequence().push(Tween.to( readyTable, ActorAccessor.ALPHA, 1).target(0))
		.setCallback(new HideReadyAction(this))
		.end()
		.start(actionManager);
	}
}
