package com.gardanex.quertett_lite;

/**
 * Hands the played round on to the result display on the main thread.
 */
class RoundTask implements Runnable {
	final PlayCardTask screen;

	RoundTask(PlayCardTask screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		// runOnUiThread keeps the result's view updates on the main thread.
		screen.cardGame.runOnUiThread(new ResultDisplayTask(new GameHolder(this)));
	}
}
