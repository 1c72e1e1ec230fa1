package com.gardanex.quertett_lite;

import android.os.Bundle;
import android.view.View;

/**
 * Shows the demo cards one at a time, starting on card 1.
 */
public class CardActivity extends CardGameActivity {
	private static final int DEMO_CARDS = 5;
	private int cardIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card);
		showCardDetails(cardIndex, 0);
	}

	public void onNextCardClicked(View view) {
		// Wraps around 1..5: card 5 gives 5 % 5 + 1 = 1, card 2 gives 2 % 5 + 1 = 3.
		cardIndex = cardIndex % DEMO_CARDS + 1;
		showCardDetails(cardIndex, 0);
	}
}
