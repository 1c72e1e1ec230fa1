/*
 * Shows the rules screen by setting its layout when created; it keeps no state and handles no
 * input.
 */
package com.gardanex.quertett_lite;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the rules of the game.
 */
public class InstructionsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instructions);
	}
}
