/*
 * Dialog click listener that takes no action of its own, whichever button is pressed.
 */
package com.gardanex.quertett_lite;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final CardGameActivity activity;

	DismissClickListener(CardGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
