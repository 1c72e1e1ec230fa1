/*
 * Plays rounds against the computer through the real screens and checks the result screen: card
 * names, the compared value, the winner, card counts, value colours and where the beaten card
 * goes. The played card and the result are posted with delays, so the main looper is advanced by
 * hand in 1.5 s steps. The first test plays one round and waits for the main screen to return. The
 * other two fix both hands so the outcome of each turn is known in advance.
 */
package com.gardanex.quertett_lite;

import static com.gardanex.quertett_lite.GameTestSupport.click;
import static com.gardanex.quertett_lite.GameTestSupport.colour;
import static com.gardanex.quertett_lite.GameTestSupport.idle;
import static com.gardanex.quertett_lite.GameTestSupport.shown;
import static com.gardanex.quertett_lite.GameTestSupport.startApp;
import static com.gardanex.quertett_lite.GameTestSupport.text;
import static com.gardanex.quertett_lite.GameTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OfflineRoundTest {

	@Test
	public void aRoundAgainstTheComputerShowsTheWinnerThenTheMainScreen() {
		CardGameActivity activity = startApp();
		click(activity, "Play vs computer");
		// currentCardIndex is one-based, so the shown card sits one entry before it in myCards.
		// Card numbers are one-based too, hence the -1 into cardTable.
		int playerCard = CardGameActivity.myCards[CardGameActivity.currentCardIndex - 1];
		assertEquals(CardGameActivity.cardTable[playerCard - 1][0], text(activity, R.id.pkarte));
		// Column 3 is the card's second value, the one Horsepower selects; value(card, 2) reads
		// the same column, as value adds 1.
		assertEquals(CardGameActivity.cardTable[playerCard - 1][3], text(activity, R.id.pwert2));

		click(activity, "Horsepower");
		assertEquals("You played Card ...", text(activity, R.id.statustext));
		// After the first 1500 ms the computer's card has been announced; the second step lets the
		// posted result run.
		idle(1500);
		assertEquals("Computer played Card ...", text(activity, R.id.statustext));
		idle(1500);

		// The player played first: the player's card is at the bottom, the computer's on top.
		assertEquals(CardGameActivity.cardTable[playerCard - 1][0], text(activity, R.id.cardcomparetext2));
		int computerCard = CardGameActivity.ownPlayedCard;
		assertEquals(CardGameActivity.cardTable[computerCard - 1][0], text(activity, R.id.cardcomparetext1));
		assertEquals(String.valueOf(value(playerCard, 2)), text(activity, R.id.mywert));
		assertEquals(String.valueOf(value(computerCard, 2)), text(activity, R.id.yourwert));
		assertEquals("Horsepower", text(activity, R.id.compbeschreib1));
		// A tie counts as a loss here: only a strictly higher value for the player wins.
		boolean won = value(playerCard, 2) > value(computerCard, 2);
		assertEquals(won ? "YOU WIN" : "YOU LOST", text(activity, R.id.comparetext));
		// The computer's card came from the computer's hand and goes to the winner.
		assertTrue((won ? activity.myCardList : activity.opponentCards).contains(computerCard));
		assertEquals("Play more Rounds or Online in Pro Version", text(activity, R.id.statustext));
		assertTrue(shown(activity, R.id.compareLayout));

		// Within a further 6 s the result screen gives way to the main screen.
		idle(6000);
		assertEquals("DEMO only 5 Cards to show", text(activity, R.id.yourwert));
		assertTrue(shown(activity, R.id.sign_in_button));
	}

	@Test
	public void playerWinsOwnTurnThenLosesTheComputersTurn() {
		playBothTurns(true);
	}

	@Test
	public void playerLosesOwnTurnThenWinsTheComputersTurn() {
		playBothTurns(false);
	}

	/** Plays the player's turn, then by Weiter the computer's, with cards where one beats the other in every value. */
	private void playBothTurns(boolean playerWinsFirst) {
		CardGameActivity activity = startApp();
		// strong beats weak in all five values, so whatever value the computer picks on its turn,
		// the outcome depends only on who holds which card.
		int[] pair = dominatingPair();
		int strong = pair[0];
		int weak = pair[1];
		click(activity, "Play vs computer");

		int played = playerWinsFirst ? strong : weak;
		// Overwriting the shown slot makes the chosen card the one that is played.
		CardGameActivity.myCards[CardGameActivity.currentCardIndex - 1] = played;
		// The played card leads the player's hand; neither side holds the other's card.
		ArrayList hand = new ArrayList<Integer>(Collections.singletonList(played));
		// Fills the hand to 16 cards with the lowest card numbers other than the two chosen ones.
		for (int card = 1; hand.size() < 16; card++) {
			if (card != strong && card != weak) hand.add(card);
		}
		activity.myCardList = hand;
		// The computer holds sixteen copies of the other card, so the card it plays can only be
		// that one.
		activity.opponentCards = copies(playerWinsFirst ? weak : strong);
		click(activity, "Length");
		idle(1500);
		idle(1500);
		// After the player's turn the computer is in slot 1, on top.
		assertEquals(playerWinsFirst ? "YOU WIN" : "YOU LOST", text(activity, R.id.comparetext));
		assertEquals("KI", text(activity, R.id.player1));
		assertEquals("You", text(activity, R.id.player2));
		assertEquals(String.valueOf(value(playerWinsFirst ? strong : weak, 4)), text(activity, R.id.mywert));
		// Both sides start with 16 cards and the winner takes the loser's card. Slot 1, the
		// computer, therefore shows 15 after a player win and 17 after a loss.
		assertEquals(playerWinsFirst ? "15" : "17", text(activity, R.id.cards1));
		assertEquals(playerWinsFirst ? "17" : "15", text(activity, R.id.cards2));
		assertEquals(playerWinsFirst ? Color.GREEN : Color.RED, colour(activity, R.id.mywert));
		assertEquals(playerWinsFirst ? Color.RED : Color.GREEN, colour(activity, R.id.yourwert));
		// The loser's card goes to the winner.
		assertEquals(playerWinsFirst, activity.myCardList.contains(weak));
		assertEquals(playerWinsFirst ? 17 : 15, activity.myCardList.size());
		assertEquals(playerWinsFirst ? 15 : 17, activity.opponentCards.size());

		// Both hands are reset to copies of a single card, so the computer's turn is the reverse
		// duel: after a first win the player now holds weak against strong.
		activity.myCardList = copies(playerWinsFirst ? weak : strong);
		activity.opponentCards = copies(playerWinsFirst ? strong : weak);
		click(activity, "Weiter");
		idle(1500);
		idle(1500);
		// After the computer's turn the player is in slot 1, on top; the demo round left the computer at 16.
		String playerName = CardGameActivity.cardTable[(playerWinsFirst ? weak : strong) - 1][0];
		assertEquals(playerName, text(activity, R.id.cardcomparetext1));
		assertEquals(playerWinsFirst ? "YOU LOST" : "YOU WIN", text(activity, R.id.comparetext));
		assertEquals("You", text(activity, R.id.player1));
		assertEquals("KI", text(activity, R.id.player2));
		assertEquals("16", text(activity, R.id.cards1));
		assertEquals(playerWinsFirst ? "17" : "15", text(activity, R.id.cards2));
		assertEquals(playerWinsFirst ? Color.RED : Color.GREEN, colour(activity, R.id.yourwert));
		assertEquals(playerWinsFirst ? Color.GREEN : Color.RED, colour(activity, R.id.mywert));
		assertEquals(playerWinsFirst ? 15 : 17, activity.myCardList.size());
		assertEquals(playerWinsFirst ? 17 : 15, activity.opponentCards.size());
		// opponentValue is the one-based value the computer chose; labels maps it to the text
		// shown under the compared values.
		int chosen = CardGameActivity.opponentValue;
		int[] labels = {R.string.Karte_Bez1, R.string.Karte_Bez2, R.string.Karte_Bez3, R.string.Karte_Bez4, R.string.Karte_Bez5};
		assertEquals(activity.getString(labels[chosen - 1]), text(activity, R.id.compbeschreib1));
		assertEquals(String.valueOf(value(playerWinsFirst ? weak : strong, chosen)), text(activity, R.id.yourwert));
	}

	private static ArrayList copies(int card) {
		return new ArrayList<Integer>(Collections.nCopies(16, card));
	}

	/** Two cards of which the first has the higher number in all five values. */
	private static int[] dominatingPair() {
		// Walks card numbers in order and returns the first pair found. It runs after startApp,
		// since value reads the table that the app fills.
		for (int strong = 1; strong <= 32; strong++) {
			for (int weak = 1; weak <= 32; weak++) {
				// Starting false for equal numbers keeps a card from counting as beating itself.
				boolean beatsAll = strong != weak;
				for (int v = 1; v <= 5; v++) {
					beatsAll &= value(strong, v) > value(weak, v);
				}
				if (beatsAll) {
					return new int[] {strong, weak};
				}
			}
		}
		// Fails the test when no card in the deck beats another in all five values.
		throw new AssertionError("no card beats another in every value");
	}
}
