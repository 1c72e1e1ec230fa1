package com.gardanex.quertett_lite;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** What the tests share: starting the app as the launcher does, and looking at and clicking its screen. */
final class GameTestSupport {
	private GameTestSupport() {}

	/** Robolectric's media player knows no sound it was not told of: the host is told of the app's sounds. */
	static CardGameActivity startApp() {
		for (int sound : new int[] {R.raw.mischen, R.raw.applause, R.raw.ooooh}) {
			// MediaInfo(100, 0) is a 100 ms sound that is ready after 0 ms; the address is the
			// app's resource URI built from the raw id.
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://com.gardanex.quertett_lite/" + sound),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		return Robolectric.buildActivity(CardGameActivity.class).setup().get();
	}

	/** Clicks the shown view whose text is label, as a user would. */
	static void click(Activity activity, String label) {
		View view = find(activity.getWindow().getDecorView(), label);
		assertNotNull("no shown view says " + label, view);
		view.performClick();
	}

	private static View find(View view, String label) {
		// A hidden view hides its whole subtree, so a label only on a screen not shown is never
		// found.
		if (!view.isShown()) {
			return null;
		}
		// Needs the exact text; the first match in depth-first order wins.
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity activity, int id) {
		View view = activity.findViewById(id);
		return view != null && view.isShown();
	}

	static int colour(Activity activity, int id) {
		// Throws ClassCastException unless the background is a plain ColorDrawable.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/** Lets the main thread run what is due within the next millis. */
	static void idle(long millis) {
		// Advances the looper's clock; tasks due later than millis stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void addGoogleAccount(String name) {
		// The type must be com.google, the one the games client reads accounts of.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
	}

	static void removeGoogleAccount(String name) {
		AccountManager.get(RuntimeEnvironment.getApplication()).removeAccountExplicitly(new Account(name, "com.google"));
	}

	/** A value of a card, read from the card table (card 1..32, value 1..5). */
	static int value(int card, int value) {
		// Value v sits in column v + 1: card 1, value 1 is cardTable[0][2].
		return Integer.parseInt(CardGameActivity.cardTable[card - 1][value + 1]);
	}
}
