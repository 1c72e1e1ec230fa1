/*
 * Checks the main screen's start and the two buttons that open other screens: the card table
 * filled at start, the demo card browser and the instructions screen. Each test starts the app
 * through GameTestSupport and reads views by id. It then takes the intent the main activity
 * started and builds the target activity from it.
 */
package com.gardanex.quertett_lite;

import static com.gardanex.quertett_lite.GameTestSupport.click;
import static com.gardanex.quertett_lite.GameTestSupport.startApp;
import static com.gardanex.quertett_lite.GameTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardGameActivityTest {

	@Test
	public void startsOnTheMainScreenWithAllCardsRead() {
		// The table is first replaced with an empty 32 by 7 array, so the checks below pass only
		// if starting the app fills it again.
		CardGameActivity.cardTable = new String[32][7];
		CardGameActivity activity = startApp();

		assertEquals("DEMO only 5 Cards to show", text(activity, R.id.yourwert));
		assertTrue(activity.findViewById(R.id.sign_in_button).isShown());
		assertEquals("A1", CardGameActivity.cardTable[0][0]);
		assertEquals("B1", CardGameActivity.cardTable[4][0]);
		assertEquals("H4", CardGameActivity.cardTable[31][0]);
		// Columns 2 to 6 of every card hold its five values; parsing each as a double fails the
		// test on any entry that is not a number.
		for (String[] card : CardGameActivity.cardTable) {
			for (int value = 2; value < 7; value++) {
				Double.valueOf(card[value]);
			}
		}
	}

	@Test
	public void cardsButtonBrowsesTheDemoCards() {
		CardGameActivity activity = startApp();
		click(activity, "Cards");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CardActivity.class.getName(), started.getComponent().getClassName());

		CardActivity cards = Robolectric.buildActivity(CardActivity.class, started).setup().get();
		assertEquals("A1", text(cards, R.id.karte));
		assertEquals(CardGameActivity.cardTable[0][1], text(cards, R.id.kartebez));
		assertEquals(CardGameActivity.cardTable[0][2], text(cards, R.id.wert1));
		assertEquals(CardGameActivity.cardTable[0][6], text(cards, R.id.wert5));
		// Each click moves on one card, from A1 to B1 as the fifth demo card; from the fifth the
		// browser wraps back to A1.
		for (String name : new String[] {"A2", "A3", "A4", "B1", "A1"}) {
			click(cards, "Next card");
			assertEquals(name, text(cards, R.id.karte));
		}
	}

	@Test
	public void instructionsButtonShowsTheRules() {
		CardGameActivity activity = startApp();
		click(activity, "Instructions");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(InstructionsActivity.class.getName(), started.getComponent().getClassName());
		Robolectric.buildActivity(InstructionsActivity.class, started).setup();
	}
}
