package com.gardanex.quertett_lite;

import android.os.Handler;
import android.widget.TextView;

/**
 * Shows that the second player played a card, then hands the round on to the result after 1.5 s.
 */
class PlayCardTask implements Runnable {
	final CardGameActivity cardGame;
	final String card2name;

	PlayCardTask(CardGameActivity cardGame, String card2name) {
		this.cardGame = cardGame;
		this.card2name = card2name;
	}

	@Override
	public void run() {
		CardGameActivity.statusText = card2name + " played Card ...";
		((TextView) cardGame.findViewById(R.id.statustext)).setText(CardGameActivity.statusText);
		// The Handler binds to the looper of the thread running this task, and a thread without a
		// looper makes it throw.
		new Handler().postDelayed(new RoundTask(this), 1500);
	}
}
