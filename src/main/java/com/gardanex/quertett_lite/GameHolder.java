package com.gardanex.quertett_lite;

/**
 * Carries the round to the result display.
 */
class GameHolder {
	/**
	 * Holds a reference to the round itself, not a copy.
	 */
	final RoundTask game;

	GameHolder(RoundTask game) {
		this.game = game;
	}
}
