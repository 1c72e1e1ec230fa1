package com.gardanex.quertett_lite;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.games.GamesClient;

/**
 * Holds the games client and signs the player in and out. No sign-in starts by itself: the player
 * asks for it, and the subclass hears whether it worked.
 */
public abstract class BaseGameActivity extends Activity {
	private GamesClient gamesClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The client exists only from onCreate on; isSignedIn or sign-in before then meets a null
		// field.
		gamesClient = new GamesClient(this);
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}

	public boolean isSignedIn() {
		return gamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		// The result of connect picks the callback at once, so each attempt reaches the subclass
		// exactly once, as success or failure.
		if (gamesClient.connect()) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	public void signOut() {
		gamesClient.signOut();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
