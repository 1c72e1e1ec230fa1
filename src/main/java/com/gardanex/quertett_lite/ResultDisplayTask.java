package com.gardanex.quertett_lite;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the outcome of one round on the card game screen: values, images, scores and colours, then
 * the demo message. Later on the same thread, it schedules a return to the main layout.
 */
class ResultDisplayTask implements Runnable {
	final GameHolder holder;

	ResultDisplayTask(GameHolder holder) {
		this.holder = holder;
	}

	/**
	 * Moves one matching entry of card from source to destination. A card that source does not
	 * hold is not moved.
	 */
	private void transferCard(ArrayList destination, ArrayList source, int card) {
		for (int i2 = 0; i2 < source.size(); i2++) {
			if (card == (int) source.get(i2)) {
				destination.add(card);
				source.remove(i2);
				break;
			}
		}
	}

	@Override
	public void run() {
		String whoWon;
		// whoWon also picks the sound played further down, so it must stay exactly "WIN" or
		// "LOST".
		if (holder.game.screen.cardGame.playerWon) {whoWon = "WIN";} else {whoWon = "LOST";}
		((TextView)holder.game.screen.cardGame.findViewById(R.id.comparetext)).setText("YOU "+whoWon);
		// A failure anywhere in this block is only printed. The layout switch and the demo reset
		// below still run.
		try {
			((TextView)holder.game.screen.cardGame.findViewById(R.id.yourwert)).setText(holder.game.screen.cardGame.cardTable[holder.game.screen.cardGame.ownPlayedCard-1][holder.game.screen.cardGame.ownPlayedValue+1]);
			((TextView)holder.game.screen.cardGame.findViewById(R.id.mywert)).setText(holder.game.screen.cardGame.cardTable[holder.game.screen.cardGame.opponentCard-1][holder.game.screen.cardGame.opponentValue+1]);
			((TextView)holder.game.screen.cardGame.findViewById(R.id.compbeschreib1)).setText(holder.game.screen.cardGame.getValueName(holder.game.screen.cardGame.opponentValue));
			((TextView)holder.game.screen.cardGame.findViewById(R.id.compbeschreib2)).setText(holder.game.screen.cardGame.getValueName(holder.game.screen.cardGame.opponentValue));

			// The top image is the card played second (ownPlayedCard) and the bottom image the card
			// played first (opponentCard), whatever the mode.
			holder.game.screen.cardGame.setCardImage(holder.game.screen.cardGame.findViewById(R.id.oberkarte),holder.game.screen.cardGame.ownPlayedCard);
			holder.game.screen.cardGame.setCardImage(holder.game.screen.cardGame.findViewById(R.id.unterkarte),holder.game.screen.cardGame.opponentCard);
			((TextView)holder.game.screen.cardGame.findViewById(R.id.cardcomparetext1)).setText(holder.game.screen.cardGame.cardTable[holder.game.screen.cardGame.ownPlayedCard-1][0]);
			((TextView)holder.game.screen.cardGame.findViewById(R.id.cardcomparetext2)).setText(holder.game.screen.cardGame.cardTable[holder.game.screen.cardGame.opponentCard-1][0]);
			// Only offline mode checks whose turn it is. Every other mode uses the same labels as
			// the offline computer-turn case.
			if(holder.game.screen.cardGame.gameMode.equals("offline")) {
				// After the computer's turn (computerTurn is false again) the player's card is on top
				// and the player is shown in slot 1. After the player's turn the slots swap, and so
				// do the colours and the transfer direction.
				if(!holder.game.screen.cardGame.computerTurn) {
					((TextView)holder.game.screen.cardGame.findViewById(R.id.player1)).setText("You");
					((TextView)holder.game.screen.cardGame.findViewById(R.id.cards1)).setText(""+holder.game.screen.cardGame.playerScore);
					((TextView)holder.game.screen.cardGame.findViewById(R.id.player2)).setText("KI");
					((TextView)holder.game.screen.cardGame.findViewById(R.id.cards2)).setText(""+holder.game.screen.cardGame.computerScore);
					if (holder.game.screen.cardGame.playerWon) {
						holder.game.screen.cardGame.findViewById(R.id.yourwert).setBackgroundColor(Color.GREEN);
						holder.game.screen.cardGame.findViewById(R.id.mywert).setBackgroundColor(Color.RED);
						// Here a win moves the computer's card (opponentCard) into myCardList, and a loss
						// moves the player's card (ownPlayedCard) into opponentCards.
						transferCard(holder.game.screen.cardGame.myCardList, holder.game.screen.cardGame.opponentCards, holder.game.screen.cardGame.opponentCard);
					} else {
						holder.game.screen.cardGame.findViewById(R.id.yourwert).setBackgroundColor(Color.RED);
						holder.game.screen.cardGame.findViewById(R.id.mywert).setBackgroundColor(Color.GREEN);
						transferCard(holder.game.screen.cardGame.opponentCards, holder.game.screen.cardGame.myCardList, holder.game.screen.cardGame.ownPlayedCard);
					}
				} else {
					((TextView)holder.game.screen.cardGame.findViewById(R.id.player1)).setText("KI");
					((TextView)holder.game.screen.cardGame.findViewById(R.id.cards1)).setText(""+holder.game.screen.cardGame.computerScore);
					((TextView)holder.game.screen.cardGame.findViewById(R.id.player2)).setText("You");
					((TextView)holder.game.screen.cardGame.findViewById(R.id.cards2)).setText(""+holder.game.screen.cardGame.playerScore);
					// With the slots swapped, a player win paints yourwert (the computer's value) red
					// and moves the computer's card (ownPlayedCard) into myCardList.
					if (holder.game.screen.cardGame.playerWon) {
						holder.game.screen.cardGame.findViewById(R.id.yourwert).setBackgroundColor(Color.RED);
						holder.game.screen.cardGame.findViewById(R.id.mywert).setBackgroundColor(Color.GREEN);
						transferCard(holder.game.screen.cardGame.myCardList, holder.game.screen.cardGame.opponentCards, holder.game.screen.cardGame.ownPlayedCard);
					} else {
						holder.game.screen.cardGame.findViewById(R.id.yourwert).setBackgroundColor(Color.GREEN);
						holder.game.screen.cardGame.findViewById(R.id.mywert).setBackgroundColor(Color.RED);
						transferCard(holder.game.screen.cardGame.opponentCards, holder.game.screen.cardGame.myCardList, holder.game.screen.cardGame.opponentCard);
					}
				}
			}
			else {
				((TextView)holder.game.screen.cardGame.findViewById(R.id.player1)).setText("You");
				((TextView)holder.game.screen.cardGame.findViewById(R.id.cards1)).setText(""+holder.game.screen.cardGame.playerScore);
				((TextView)holder.game.screen.cardGame.findViewById(R.id.player2)).setText("KI");
				((TextView)holder.game.screen.cardGame.findViewById(R.id.cards2)).setText(""+holder.game.screen.cardGame.computerScore);
				if(holder.game.screen.cardGame.playerWon) {
					holder.game.screen.cardGame.findViewById(
							R.id.yourwert).setBackgroundColor(
							Color.GREEN);
					holder.game.screen.cardGame.findViewById(
							R.id.mywert).setBackgroundColor(
							Color.RED);
					transferCard(holder.game.screen.cardGame.myCardList, holder.game.screen.cardGame.opponentCards, holder.game.screen.cardGame.opponentCard);
				} else {
					holder.game.screen.cardGame.findViewById(
							R.id.yourwert).setBackgroundColor(
							Color.RED);
					holder.game.screen.cardGame.findViewById(
							R.id.mywert).setBackgroundColor(
							Color.GREEN);
					transferCard(holder.game.screen.cardGame.opponentCards, holder.game.screen.cardGame.myCardList, holder.game.screen.cardGame.ownPlayedCard);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();	
		}

		// Switches from setup or message views to the comparison view.
		holder.game.screen.cardGame.findViewById(R.id.onlineSetup).setVisibility(View.GONE);
		holder.game.screen.cardGame.findViewById(R.id.card2Layout).setVisibility(View.GONE);
		holder.game.screen.cardGame.findViewById(R.id.messageLayout).setVisibility(View.GONE);
		holder.game.screen.cardGame.findViewById(R.id.compareLayout).setVisibility(View.VISIBLE);

		// A new MediaPlayer is created for every round and released when its sound ends. The sound
		// played depends on the result text.
		if(whoWon.equals("WIN")) {MediaPlayer mpWonRound = MediaPlayer.create(holder.game.screen.cardGame, R.raw.applause); mpWonRound.setOnCompletionListener(MediaPlayer::release); mpWonRound.start();}
		else { MediaPlayer mpWonRound = MediaPlayer.create(holder.game.screen.cardGame, R.raw.ooooh); mpWonRound.setOnCompletionListener(MediaPlayer::release); mpWonRound.start();}

		System.out.println("DEMO");
		// Beside the comparison, the demo status message is shown.
		holder.game.screen.cardGame.statusText = "Play more Rounds or Online in Pro Version";
		((TextView) holder.game.screen.cardGame.findViewById(R.id.statustext)).setText(holder.game.screen.cardGame.statusText);
		holder.game.screen.cardGame.findViewById(R.id.onlineSetup).setVisibility(View.GONE);
		holder.game.screen.cardGame.findViewById(R.id.card2Layout).setVisibility(View.GONE);
		holder.game.screen.cardGame.findViewById(R.id.messageLayout).setVisibility(View.VISIBLE);
		// Assigns the computer a fixed score at the end of each demo round.
		holder.game.screen.cardGame.computerScore = 16;
		//return to the main screen after six seconds
		new Handler().postDelayed(new DemoResetTask(this), 6000);
	}
}
