package com.brabelia.junglybirds.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.a;
import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;

/**
 * Signs the player in to games services: builds the API client, connects it, lets the player resolve a failed
 * connection, and calls the Callback when the sign-in completes.
 */
public final class GameServicesHelper implements k, l {
	/** Request code of the sign-in resolution screen. */
	public static final int RC_RESOLVE = 9001;
	Activity activity;
	Callback callback;
	d client;
	int serviceErrorCode;

	public GameServicesHelper(Activity activity) { this.activity = activity; }

	public void setup(Callback callback) {
		this.callback = callback;
		client = new d.Builder(activity, this, this)
				.addApi(com.google.android.gms.games.c.API).addScope(com.google.android.gms.games.c.SCOPE)
				.addApi(com.google.android.gms.plus.d.b).addScope(com.google.android.gms.plus.d.c)
				.addApi(com.google.android.gms.a.a_2.c).addScope(com.google.android.gms.a.a_2.b)
				.build();
	}

	public void attach(Activity activity) { this.activity = activity; }
	public void signIn() { client.connect(); }
	public boolean isSignedIn() { return client != null && client.isConnected(); }
	public d getApiClient() { return client; }
	public void reconnect() { client.reconnect(); }

	public void onActivityResult(int request, int response) {
		if (request != RC_RESOLVE)
			return;
		if (response == Activity.RESULT_OK)
			client.connect();
		else
			fail(new SignInFailureReason(serviceErrorCode, response));
	}

	public void notifyListener(boolean success) {
		if (success && callback != null)
			callback.onComplete();
	}

	@Override
	public void onConnected(Bundle hint) { notifyListener(true); }

	@Override
	public void onConnectionFailed(a result) {
		serviceErrorCode = result.getErrorCode();
		if (result.hasResolution())
			result.startResolutionForResult(activity, RC_RESOLVE);
		else
			fail(new SignInFailureReason(serviceErrorCode));
	}

	/** Tells the player why the sign-in failed, then reports the failure. */
	void fail(SignInFailureReason reason) {
		new AlertDialog.Builder(activity).setMessage(reason.toString()).setNeutralButton(android.R.string.ok, null).show();
		new Handler(Looper.getMainLooper()).post(new NotifyFailureTask(this));
	}
}
