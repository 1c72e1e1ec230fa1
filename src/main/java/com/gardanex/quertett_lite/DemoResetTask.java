/*
 * Runnable that ResultDisplayTask posts with a six-second delay; it reloads the main layout,
 * writes the demo limit into yourwert and shows getpro.
 */
package com.gardanex.quertett_lite;

import android.view.View;
import android.widget.TextView;

class DemoResetTask implements Runnable {
	final ResultDisplayTask resultTask;

	DemoResetTask(ResultDisplayTask resultTask) {
		this.resultTask = resultTask;
	}

	@Override
	public void run() {
		try {
			// Runs before the lookups below, so they find views in the reloaded layout.
			resultTask.holder.game.screen.cardGame.setContentView(R.layout.activity_main);
			((TextView) resultTask.holder.game.screen.cardGame.findViewById(
					R.id.yourwert)).setText("DEMO only 5 Cards to show");
			resultTask.holder.game.screen.cardGame.findViewById(R.id.getpro).setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
