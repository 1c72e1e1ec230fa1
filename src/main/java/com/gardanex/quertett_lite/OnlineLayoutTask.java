/*
 * Runnable that switches its activity's content to the online main layout when run.
 */
package com.gardanex.quertett_lite;

class OnlineLayoutTask implements Runnable {
	final CardGameActivity activity;

	OnlineLayoutTask(CardGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setContentView(R.layout.activity_onlinemain);
	}
}
