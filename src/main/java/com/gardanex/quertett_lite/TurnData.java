package com.gardanex.quertett_lite;

import java.nio.charset.StandardCharsets;

/**
 * The state of a turn: data is "card/cards/value", turnCount counts the turns and cards are the
 * player's cards. The match carries data and turnCount as bytes.
 */
public class TurnData {
	public String data = "";
	public int turnCount = 0;
	public int[] cards;

	public byte[] toBytes() {
		// cards are not written, so a parsed TurnData has cards null.
		return (turnCount + "\n" + data).getBytes(StandardCharsets.UTF_8);
	}

	public static TurnData parse(byte[] bytes) {
		String text = new String(bytes, StandardCharsets.UTF_8);
		// Splits at the first newline, so data may hold more. "3\nA1/16/120" gives turnCount 3 and
		// data "A1/16/120". Without a newline, split is -1 and substring throws.
		int split = text.indexOf('\n');
		TurnData turnData = new TurnData();
		turnData.turnCount = Integer.parseInt(text.substring(0, split));
		turnData.data = text.substring(split + 1);
		return turnData;
	}
}
