/*
 * Dialog click listener that calls clearMatch on its CardGameActivity for any button clicked.
 */
package com.gardanex.quertett_lite;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
	final CardGameActivity activity;

	PositiveClickListener(CardGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.clearMatch();
	}
}
