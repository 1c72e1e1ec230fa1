/*
 * Checks that Sign in connects only when the device has a Google account and then shows the online
 * screen. It also checks that Sign out returns to the main screen, from where signing in works
 * again.
 */
package com.gardanex.quertett_lite;

import static com.gardanex.quertett_lite.GameTestSupport.addGoogleAccount;
import static com.gardanex.quertett_lite.GameTestSupport.click;
import static com.gardanex.quertett_lite.GameTestSupport.shown;
import static com.gardanex.quertett_lite.GameTestSupport.startApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Test
	public void signingInReachesTheOnlineScreen() {
		// The games client signs in as the first Google account on the device.
		addGoogleAccount("alice@example.com");
		CardGameActivity activity = startApp();
		click(activity, "Sign in");

		assertTrue(activity.isSignedIn());
		assertTrue(shown(activity, R.id.onlineSetup));
		assertTrue(shown(activity, R.id.getpro));
	}

	@Test
	public void withoutAnAccountTheMainScreenStays() {
		CardGameActivity activity = startApp();
		// No account was added, so the client finds none and the sign-in fails.
		click(activity, "Sign in");

		assertFalse(activity.isSignedIn());
		assertFalse(shown(activity, R.id.onlineSetup));
		assertTrue(shown(activity, R.id.sign_in_button));
	}

	@Test
	public void signingOutReturnsToTheMainScreenWhereSignInWorksAgain() {
		addGoogleAccount("alice@example.com");
		CardGameActivity activity = startApp();
		click(activity, "Sign in");
		click(activity, "Sign out");

		assertFalse(activity.isSignedIn());
		assertTrue(shown(activity, R.id.sign_in_button));
		// The account is still on the device, so a second sign-in succeeds.
		click(activity, "Sign in");
		assertTrue(activity.isSignedIn());
		assertTrue(shown(activity, R.id.onlineSetup));
	}
}
