/*
 * Drives turn-based matches between two players in one process, each with a freshly started
 * activity. The games client keeps every match in a shared in-memory map, so the second player
 * sees what the first one stored. Helpers sign a player in, start a match with a chosen opponent
 * or take one from the inbox, and check the second player's result screen. idle(0) runs the
 * listener callbacks that the client posts to the main looper.
 */
package com.gardanex.quertett_lite;

import static com.gardanex.quertett_lite.GameTestSupport.addGoogleAccount;
import static com.gardanex.quertett_lite.GameTestSupport.click;
import static com.gardanex.quertett_lite.GameTestSupport.idle;
import static com.gardanex.quertett_lite.GameTestSupport.removeGoogleAccount;
import static com.gardanex.quertett_lite.GameTestSupport.shown;
import static com.gardanex.quertett_lite.GameTestSupport.startApp;
import static com.gardanex.quertett_lite.GameTestSupport.text;
import static com.gardanex.quertett_lite.GameTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Two players on one device, one after the other, each signed in with their own account and activity. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMatchTest {

	private static CardGameActivity signIn(String account) {
		// The client signs in as the first Google account on the device. Removing the account
		// right after leaves the next signIn with only the next player's account.
		addGoogleAccount(account);
		CardGameActivity activity = startApp();
		click(activity, "Sign in");
		removeGoogleAccount(account);
		return activity;
	}

	private static int shownCard() {
		return CardGameActivity.myCards[CardGameActivity.currentCardIndex - 1];
	}

	/** The second player's result screen compares their own card with the first player's card on value. */
	private static void assertComparison(CardGameActivity second, int firstCard, int value) {
		// Two 1.5 s steps let the second player's card be announced and the result appear.
		idle(1500);
		idle(1500);
		int ownCard = CardGameActivity.ownPlayedCard;
		assertEquals(firstCard, CardGameActivity.opponentCard);
		assertEquals(String.valueOf(value(firstCard, value)), text(second, R.id.mywert));
		assertEquals(String.valueOf(value(ownCard, value)), text(second, R.id.yourwert));
		// A tie counts as a loss for the second player.
		boolean won = value(ownCard, value) > value(firstCard, value);
		assertEquals(won ? "YOU WIN" : "YOU LOST", text(second, R.id.comparetext));
	}

	/** Player one starts a match with player two chosen in the picker; player one's card is then shown. */
	private static CardGameActivity startMatchWith(String account, String opponent) {
		CardGameActivity first = signIn(account);
		click(first, "Start match");
		Intent picker = shadowOf(first).getNextStartedActivityForResult().intent;
		ArrayList<String> players = new ArrayList<String>();
		players.add(opponent);
		// Answers the picker as the games client expects, with the chosen ids in the extra
		// players.
		shadowOf(first).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("players", players));
		idle(0);
		assertTrue(shown(first, R.id.cardviewLayout));
		return first;
	}

	/** Player two picks the match that waits for their turn in the inbox. */
	private static CardGameActivity checkGames(String account) {
		CardGameActivity second = signIn(account);
		click(second, "Check games");
		Intent inbox = shadowOf(second).getNextStartedActivityForResult().intent;
		// The inbox intent already carries the newest match waiting for this player's turn, so it
		// is passed back as the picked result.
		shadowOf(second).receiveResult(inbox, Activity.RESULT_OK, inbox);
		return second;
	}

	@Test
	public void quickMatchSecondPlayerSeesTheValueTheFirstPlayed() {
		CardGameActivity first = signIn("anna@example.com");
		// The second player's quick match below joins this match through its open auto-match slot
		// once the turn has been handed on.
		click(first, "Quick match");
		idle(0);
		int firstCard = shownCard();
		assertEquals(CardGameActivity.cardTable[firstCard - 1][0], text(first, R.id.pkarte));
		click(first, "Weight");
		idle(0);
		assertTrue(text(first, R.id.statustext).startsWith("You played Card " + firstCard));

		CardGameActivity second = signIn("ben@example.com");
		click(second, "Quick match");
		idle(0);
		// The Weight button is checked as value 3.
		assertComparison(second, firstCard, 3);
	}

	@Test
	public void chosenOpponentPlaysThroughCheckGames() {
		CardGameActivity first = startMatchWith("carl@example.com", "dora@example.com");
		// Card 32, the last of the deck, is played as it is.
		CardGameActivity.myCards[CardGameActivity.currentCardIndex - 1] = 32;
		int firstCard = shownCard();
		click(first, "Tank");
		idle(0);

		CardGameActivity second = checkGames("dora@example.com");
		// The Tank button is checked as value 5, the last column.
		assertComparison(second, firstCard, 5);
	}

	@Test
	public void doneHandsTheTurnOnWithoutACard() {
		CardGameActivity first = startMatchWith("emil@example.com", "fay@example.com");
		first.onDoneClicked(null);
		idle(0);

		CardGameActivity second = checkGames("fay@example.com");
		assertTrue(shown(second, R.id.cardviewLayout));
		// No card was played, so no value came with the turn and opponentValue stays 0.
		assertEquals(0, CardGameActivity.opponentValue);
	}

	@Test
	public void finishingOffersARematchThatDealsANewCard() {
		CardGameActivity first = startMatchWith("gina@example.com", "hugo@example.com");
		// Kept to show that the rematch is a new match and not the finished one.
		String finished = first.currentMatch.getMatchId();
		click(first, "Finish");
		idle(0);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button asks for the rematch; the games client creates a match with a new
		// id, and the player who asked takes the first turn.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertNotEquals(finished, first.currentMatch.getMatchId());
		assertTrue(shown(first, R.id.cardviewLayout));
	}

	@Test
	public void cancelingEndsTheMatchAndASecondCancelFindsItInactive() {
		CardGameActivity first = startMatchWith("ida@example.com", "jan@example.com");
		click(first, "Cancel");
		idle(0);
		assertEquals("Match This match is canceled.  All other players will have their game ended.",
				ShadowToast.getTextOfLatestToast());

		// This second cancel reaches a match that is already canceled, and the games client
		// answers with the inactive-match status.
		first.onCancelClicked(null);
		idle(0);
		assertEquals(first.getString(R.string.match_error_inactive_match), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingHandsTheTurnToTheOpponent() {
		CardGameActivity first = startMatchWith("kai@example.com", "lea@example.com");
		click(first, "Leave");
		idle(0);
		assertEquals("Left You've left this match.", ShadowToast.getTextOfLatestToast());
		// Leaving hands the turn on, so it is no longer this player's turn.
		assertFalse(first.myTurn);

		CardGameActivity second = checkGames("lea@example.com");
		assertTrue(shown(second, R.id.cardviewLayout));
	}
}
