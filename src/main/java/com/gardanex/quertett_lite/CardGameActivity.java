/*
 * Runs a two-player card comparison game, either against a built-in computer opponent ("offline")
 * or as a turn-based match through the Google Play games client ("online"). onCreate loads 32
 * cards from string-array resources into cardTable, and startMode then deals a 16-card hand and
 * calls startMatch, which hands off to refreshTurnView and startRound. In each round one card from
 * the hand is shown, the player picks one of five value categories, and sendTurn (offline) or
 * playCardOnline (online) compares or transmits the card. Turns travel as a text string
 * "card/cardlist/value" held in turnData.data and parsed by the parse* helpers. The gameMode
 * string, the static card fields and the view visibility flags are shared state that every step
 * reads and rewrites.
 */
package com.gardanex.quertett_lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchCanceledListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchInitiatedListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchLeftListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdatedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public class CardGameActivity extends BaseGameActivity implements View.OnClickListener, OnTurnBasedMatchInitiatedListener,
		OnTurnBasedMatchCanceledListener, OnTurnBasedMatchUpdatedListener, OnTurnBasedMatchLeftListener {
	
	/**
	 * One row per card, indexed by card number minus one; column 0 holds the name, column 1 the
	 * description and columns 2 to 6 the five category values, so category v (1 to 5) is read from
	 * column v+1.
	 */
	public static String[][] cardTable = new String[32][7];
	public boolean myTurn = false;
	public TextView dataView;
	public TextView turnCounterView;
    private Handler handler;
    /**
     * The current 16-card hand as card numbers 1 to 32, filled from myCardList in startRound; the
     * entry at currentCardIndex-1 is the card shown and played.
     */
    public static int[] myCards = new int [16];
	private boolean gameStarted =false;
	public static int[] spareCards = new int[16];
	/**
	 * A 1-based position into myCards; each place that sets it clamps the random value to at least
	 * 1 before it is used as currentCardIndex-1.
	 */
	public static int currentCardIndex=0;
	/**
	 * Card numbers held by the other side: in offline play the complement of the player's hand,
	 * and online the list parsed from the received turn string.
	 */
	ArrayList opponentCards = new ArrayList();
	/**
	 * The player's hand as a list of Integer card numbers; startRound copies its first 16 entries
	 * into myCards, so it needs at least 16 entries.
	 */
	ArrayList myCardList = new ArrayList();
	/**
	 * The cards and categories of the last comparison, written by startRound and showPlayedCard;
	 * they are static, so they outlive this activity instance.
	 */
	public static int opponentCard;
	public static int opponentValue;
	public static int ownPlayedCard;
	public static int ownPlayedValue;
	public static String statusText;

	/**
	 * Returns a uniform random integer from 0 to bis inclusive, as a string; callers parse it back
	 * and most raise 0 to 1, e.g. randomNumber(16) becomes an index from 1 to 16 once clamped.
	 */
	public static String randomNumber(int bis) {
			Random generator = new Random(); 
			int intIndiceAleatorio = generator.nextInt(bis+1);
		
	        return String.valueOf(intIndiceAleatorio); 
			
		}
    public static boolean playerWon = false;
  
    
 
	public TurnData turnData;
    public TurnBasedMatch currentMatch;
	/**
	 * Offline alternation flag: sendTurn sets it to true so the next "continue" click lets the
	 * computer lead, and computerPlay sets it back to false.
	 */
	boolean computerTurn=true;

	/**
	 * Offline scores start at 16 each and every comparison moves one point from the loser to the
	 * winner, so their sum stays 32.
	 */
	int playerScore = 16;
	int computerScore = 16;
	/**
	 * Static mode switch, compared against "online" and "offline" throughout; startRound gets its
	 * own parameter of the same name that hides this field.
	 */
	public static String gameMode="offline";
	
	
    /**
     * Builds the sorted list of card numbers from 1 to 32 that are not in cards; for a 16-card
     * hand, 32 - size equals size, so the inner loop scans the whole hand, e.g. a hand of 1..16
     * yields 17..32.
     */
    private ArrayList complementCards (ArrayList cards) {
    	ArrayList complementCards = new ArrayList();
    	boolean cardUsed=false;
    	int counter=0;
    
    	// Walks the 32 card numbers in ascending order, so the result comes out sorted without a
    	// separate sort step.
    	for (int i=0;i<32;i++) {
    		for (int j=0;j<32-cards.size();j++) {
    			if ((i+1) ==(Integer)cards.get(j)) {
    					
    				cardUsed = true;
    				break;
    			} 
    			
    		}
    		if(cardUsed==false) {
    			// The counter caps the result at 32 - size numbers, which for a 16-card hand is
    			// exactly the 16 missing cards.
    			if (counter < 32-cards.size()) {
    				complementCards.add(i+1);
    			}
    			counter++;
    		}
    		cardUsed = false;
    	}
    	
    	return complementCards;
    } 
    /**
     * Maps card number 1 to 32 to its drawable; any other number leaves the image unchanged, and
     * requestLayout asks the view to be measured again for the new picture.
     */
    void setCardImage (ImageView im, int nr) {
    	System.out.println("Set PIC Nr: " +nr);
    	switch (nr) {
    	
    		case 1: im.setImageResource(R.drawable.ic_01_pic);
    		break;
    		case 2: im.setImageResource(R.drawable.ic_02_pic);
    		break;
    		case 3: im.setImageResource(R.drawable.ic_03_pic);
    		break;
    		case 4: im.setImageResource(R.drawable.ic_04_pic);
    		break;
    		case 5: im.setImageResource(R.drawable.ic_05_pic);
    		break;
    		case 6: im.setImageResource(R.drawable.ic_06_pic);
    		break;
    		case 7: im.setImageResource(R.drawable.ic_07_pic);
    		break;
    		case 8: im.setImageResource(R.drawable.ic_08_pic);
    		break;
    		case 9: im.setImageResource(R.drawable.ic_09_pic);
    		break;
    		case 10: im.setImageResource(R.drawable.ic_10_pic);
    		break;
    		case 11: im.setImageResource(R.drawable.ic_11_pic);
    		break;
    		case 12: im.setImageResource(R.drawable.ic_12_pic);
    		break;
    		case 13: im.setImageResource(R.drawable.ic_13_pic);
    		break;
    		case 14: im.setImageResource(R.drawable.ic_14_pic);
    		break;
    		case 15: im.setImageResource(R.drawable.ic_15_pic);
    		break;
    		case 16: im.setImageResource(R.drawable.ic_16_pic);
    		break;
    		case 17: im.setImageResource(R.drawable.ic_17_pic);
    		break;
    		case 18: im.setImageResource(R.drawable.ic_18_pic);
    		break;
    		case 19: im.setImageResource(R.drawable.ic_19_pic);
    		break;
    		case 20: im.setImageResource(R.drawable.ic_20_pic);
    		break;
    		case 21: im.setImageResource(R.drawable.ic_21_pic);
    		break;
    		case 22: im.setImageResource(R.drawable.ic_22_pic);
    		break;
    		case 23: im.setImageResource(R.drawable.ic_23_pic);
    		break;
    		case 24: im.setImageResource(R.drawable.ic_24_pic);
    		break;
    		case 25: im.setImageResource(R.drawable.ic_25_pic);
    		break;
    		case 26: im.setImageResource(R.drawable.ic_26_pic);
    		break;
    		case 27: im.setImageResource(R.drawable.ic_27_pic);
    		break;
    		case 28: im.setImageResource(R.drawable.ic_28_pic);
    		break;
    		case 29: im.setImageResource(R.drawable.ic_29_pic);
    		break;
    		case 30: im.setImageResource(R.drawable.ic_30_pic);
    		break;
    		case 31: im.setImageResource(R.drawable.ic_31_pic);
    		break;
    		case 32: im.setImageResource(R.drawable.ic_32_pic);
    		break;
    	}
    	im.requestLayout();
    }
    // Shows a message for the games client status code; returns true if the operation can go on
    private boolean handleMatchStatus(TurnBasedMatch match, int status) {
        // Only STATUS_OK and the deferred network status let the caller continue; every other code
        // shows a toast built from a string resource and returns false.
        switch (status) {
          case GamesClient.STATUS_OK:
            return true;
            case GamesClient.STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER:
                showMatchError(match, status,
                    R.string.status_multiplayer_error_not_trusted_tester);
                break;
            // A deferred operation has been stored by the games client for later, so the caller
            // may go on as if it succeeded.
            case GamesClient.STATUS_NETWORK_ERROR_OPERATION_DEFERRED:
                Toast.makeText(
                    this,
                    "Stored action for later.  (Please remove this toast before release.)",
                    2000).show();
                return true;
            case GamesClient.STATUS_CLIENT_RECONNECT_REQUIRED:
                showMatchError(match, status,
                    R.string.client_reconnect_required);
                break;
            case GamesClient.STATUS_INTERNAL_ERROR:
                showMatchError(match, status, R.string.internal_error);
                break;
            case GamesClient.STATUS_MATCH_ERROR_INACTIVE_MATCH:
                showMatchError(match, status,
                    R.string.match_error_inactive_match);
                break;
            case GamesClient.STATUS_MATCH_ERROR_LOCALLY_MODIFIED:
                showMatchError(match, status,
                    R.string.match_error_locally_modified);
                break;
            case GamesClient.STATUS_MATCH_ERROR_ALREADY_REMATCHED:
                showMatchError(match, status,
                    R.string.match_error_already_rematched);
                break;
            case GamesClient.STATUS_NETWORK_ERROR_OPERATION_FAILED:
                showMatchError(match, status,
                    R.string.network_error_operation_failed);
                break;
            default:
                showMatchError(match, status, R.string.unexpected_status);
                Log.d("MainActivity", "Did not have warning or string to deal with: "
                        + status);
        }
 
        // Reached by every error case that breaks out of the switch, including the default branch,
        // which also logs the unknown code.
        return false;
    }
    
	/**
	 * Maps a category index 1 to 5 to its localized label; any other index returns the literal
	 * placeholder string unchanged.
	 */
	String getValueName (int valueIndex) {
		String valueName="nix";
		switch (valueIndex){
		case 1:
		valueName = getString(R.string.Karte_Bez1);
		break;
		case 2:
		valueName = getString(R.string.Karte_Bez2);
		break;
		case 3:
		valueName = getString(R.string.Karte_Bez3);
		break;
		case 4:
		valueName = getString(R.string.Karte_Bez4);
		break;
		case 5:
		valueName = getString(R.string.Karte_Bez5);
		break;
		}
		return valueName;
	}
	/**
	 * Starts a round from turnData.data: online it rebuilds the hand from the received list, reads
	 * the sender's card and category, and when a category was sent compares cards at once;
	 * otherwise it just shows the player's current card.
	 */
	private void startRound (String gameMode) {
		gameStarted=true;
		System.out.println("Gamestring: "+gameMode);
		// randomNumber(16) gives 0 to 16; raising 0 to 1 keeps the index in 1 to 16, valid for the
		// 16-slot myCards array.
		currentCardIndex = Integer.valueOf(randomNumber(16));
		if (currentCardIndex<1) {
			currentCardIndex=1;
		}
		// This tests the parameter, which refreshTurnView passes as "offline" or "myturnonline";
		// offline the hand built in startMode is kept.
		if (!gameMode.equals("offline")) {
			myCardList.clear();
		}
		System.out.println("TurnData  : "+turnData.data);
		if (!gameMode.equals("offline")) {
			myCardList = parseCardList(turnData.data);
		}
		
		// Clamping keeps the parsed card number within 0 to 32 and the category within 0 to 5; a
		// category of 0 means no card was played yet.
		opponentCard = parseCardNumber(turnData.data);
		opponentValue = parseCardValue(turnData.data);
		if (opponentCard >32) {
			opponentCard = 32;
		}
		if (opponentCard <0) {
			opponentCard = 0;
		}
		if (opponentValue >5) {
			opponentValue = 5;
		}
		if (opponentValue <0) {
			opponentValue = 0;
		}
		
		
		// Overwrites myCards from the list, so offline any hand dealt by startMatch is replaced by
		// the one from startMode.
		for(int i=0;i<16;i++) {
			myCards[i]=(Integer) myCardList.get(i);}
		if (!gameMode.equals("offline")) {
			turnData.cards=myCards;
		}
		System.out.println("Meine Karten :"+myCardList);
		System.out.println("Startgame Karte Index aktuell: "+(currentCardIndex-1));
		System.out.println("Startgame Karte Nr.   aktuell: "+myCards[currentCardIndex-1]);
		
		
			// Uses the static mode field, not the parameter; the opening string from startMatch
			// ends in "/" so its category parses to 0 and this branch is skipped in favour of
			// showMyCard.
			if (opponentValue != 0 && !CardGameActivity.gameMode.equals("offline")) {
				
				System.out.println("Gegner Played Card  : "+opponentCard);
				System.out.println("              Value : "+opponentValue);
				System.out.println("Karten Gegner       : "+myCardList);
				// The received list is the sender's hand, so its complement is this player's hand;
				// with 16 cards each, both sides together cover all 32.
				myCardList = complementCards(myCardList);
				
				System.out.println("Karten Eigene       : "+myCardList);
				
				for(int i=0;i<16;i++) {
				myCards[i]=(Integer) myCardList.get(i);}
				
				if (!gameMode.equals("offline")) {
					turnData.cards=myCards;
				}
				System.out.println("I Got Card          : "+myCards[currentCardIndex-1]);
				
					// The sender's card wins only when its value in the chosen category is
					// strictly higher, so a tie counts as a win for this player; e.g. 250 against
					// 250 sets playerWon to true.
					if (Double.valueOf(cardTable[opponentCard-1][opponentValue+1]) > Double.valueOf(cardTable[myCards[currentCardIndex-1]-1][opponentValue+1])) {
						playerWon = false;
					} else {
						playerWon = true;	
					}
				
				if(playerWon==false)  {
					System.out.println(Double.valueOf(cardTable[opponentCard-1][opponentValue+1]) +" > " +Double.valueOf(cardTable[myCards[currentCardIndex-1]-1][opponentValue+1]));	
					System.out.println("You Loose");
					
				}	else  {
					System.out.println(Double.valueOf(cardTable[opponentCard-1][opponentValue+1]) +" < " +Double.valueOf(cardTable[myCards[currentCardIndex-1]-1][opponentValue+1]));
					System.out.println("You Win");
				}
				
			// Online the label comes from the games client's current player; offline it is the
			// fixed "Computer".
			String other="";	
			if(!gameMode.equals("offline")) {
				other = getGamesClient().getCurrentPlayer().getDisplayName();
				} else {
					other="Computer";}
				showPlayedCard(opponentCard, opponentValue, myCards[currentCardIndex-1],opponentValue,playerWon,other,"You");
			} else {
				showMyCard();
			}
			
			
			
		
		
	}
	/**
	 * Takes the text after the last slash and parses it, treating an empty tail as 0; e.g.
	 * "7/1,3,5/4" gives 4 and "7/1,3,5/" gives 0.
	 */
	private int parseCardValue (String data) {
		String temp1 = data.substring(data.indexOf("/")+1, data.length());
		String temp2 = temp1.substring(temp1.lastIndexOf("/")+1, temp1.length());
		if (temp2.equals("")) {
			temp2 = "0";
		}
		return Integer.valueOf(temp2);
	}
	/**
	 * Parses the leading card number before the first slash, e.g. "7/1,3,5/4" gives 7; data
	 * without a slash makes substring throw.
	 */
	private int parseCardNumber (String data) {
		return Integer.valueOf(data.substring(0, data.indexOf("/")));
		
	}
	/**
	 * Returns the comma-separated numbers between the first and second slash, e.g. "7/1,3,5/4"
	 * gives [1, 3, 5]; a second slash is required, as indexOf would otherwise return -1 and
	 * substring would throw.
	 */
	private ArrayList parseCardList (String data) {
		ArrayList cards = new ArrayList();
		System.out.println(data);
		String temp1 = data.substring(data.indexOf("/")+1, data.length());
		System.out.println(temp1);
		String temp2 = temp1.substring(0, temp1.indexOf("/"));
		System.out.println(temp2);
		StringTokenizer st = new StringTokenizer(temp2, ",");
		
		  while (st.hasMoreTokens()) {
			  
			  cards.add(Integer.valueOf(st.nextToken()));
		}
		
		
		return cards;
	}
    /**
     * Joins the numbers with commas and no trailing separator, e.g. {3, 7, 12} gives "3,7,12"; an
     * empty array gives "".
     */
    public String joinCards(int[] cards) {
        String result = "";
        String listsep = "";
        for (int i = 0; i < cards.length; i++) {
            if (i > 0) {
                listsep = ",";
            }
            result += listsep + cards[i];
        }
        return result;
    }
    
    /**
     * Offline turn for the player: records the move in turnData, picks a random computer card,
     * compares both in the player's category, updates the scores and hands the result to
     * showPlayedCard.
     */
    protected void sendTurn (int cardIndex, int cardValue) {
    	computerTurn=true;
		turnData.turnCount=turnData.turnCount+1;
		// The list part here is the ArrayList's own toString form, not the joinCards format used
		// online.
		turnData.data=(cardIndex)+"/"+myCardList+"/"+cardValue;
		System.out.println("Übertrage Karten: " +(cardIndex)+" "+cardValue);
		
		
    	
    	findViewById(R.id.cardviewLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.onlineSetup).setVisibility(View.GONE);
		findViewById(R.id.card2Layout).setVisibility(View.GONE);
		findViewById(R.id.messageLayout).setVisibility(View.GONE);
		findViewById(R.id.compareLayout).setVisibility(View.GONE);
		
		dataView.setText(turnData.data);
		turnCounterView.setText("Turn " + turnData.turnCount);
		System.out.println("Turn Nr.  : "+turnData.turnCount);
		System.out.println("Turn Data : "+turnData.data);
		
		System.out.println("Empfange Karten: "+opponentCards);
		System.out.println("Meine Karten   : "+myCardList);
		
		// randomNumber(size-1) yields 0 to size-1 and 0 is raised to 1, so the computer draws from
		// positions 1 to size-1 of its list.
		int gegnerKarte = Integer.valueOf(randomNumber(opponentCards.size()-1));
		if (gegnerKarte < 1) {
			gegnerKarte=1;
		}
		// The computer wins only with a strictly higher value, so ties go to the player; each
		// outcome moves one point between the two scores.
		if (Double.valueOf(cardTable[(Integer)opponentCards.get(gegnerKarte)-1][cardValue+1]) > Double.valueOf(cardTable[cardIndex-1][cardValue+1])) {
			playerWon = false;
			computerScore++;
			playerScore--;
		} else {
			playerWon = true;	
			playerScore++;
			computerScore--;
		}
		
        showPlayedCard(cardIndex,cardValue,(Integer)opponentCards.get(gegnerKarte),cardValue,playerWon,"You","Computer");
    }

    /**
     * Stores the compared cards in the static fields, shows the message layout with "<card1name>
     * played Card ...", and after 1500 ms runs a PlayCardTask built with this activity and
     * card2name.
     */
    protected void showPlayedCard (int opCard, int opValue, int myCard, int myValue, boolean playerWon, String card1name, String card2name) {
    	
		findViewById(R.id.cardviewLayout).setVisibility(View.GONE);

		opponentCard=opCard;
		opponentValue=opValue;
		ownPlayedCard=myCard;
		ownPlayedValue=myValue;
		statusText = card1name + " played Card ...";
		
		((TextView) findViewById(R.id.statustext)).setText(statusText);
		findViewById(R.id.onlineSetup).setVisibility(View.GONE);
		findViewById(R.id.cardviewLayout).setVisibility(View.GONE);
		findViewById(R.id.card2Layout).setVisibility(View.GONE);
		findViewById(R.id.messageLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.compareLayout).setVisibility(View.GONE);
		// A Handler created without arguments posts to the calling thread's looper, here the main
		// thread that handles clicks and callbacks.
		new Handler().postDelayed(new PlayCardTask(this,card2name), 1500);
    }

	/**
	 * A new match without data is set up by startMatch; one that already carries data resumes
	 * through showMatchState.
	 */
	@Override
	public void onTurnBasedMatchInitiated(int statusCode, TurnBasedMatch match) {
        hideProgress();
        if (handleMatchStatus(match, statusCode)) {
            	if (match.getData() != null) {
                showMatchState(match);
            	} else {
            		startMatch(match);
            	}
        }
    }

	/**
	 * Passes null as the match because only an ID is available; on success the local turn flag is
	 * cleared.
	 */
	@Override
	public void onTurnBasedMatchCanceled(int statusCode, String matchId) {
        hideProgress();
 
        if (handleMatchStatus(null, statusCode)) {
            myTurn = false;
            showMessage("Match", "This match is canceled.  All other players will have their game ended.");
        }
    }

	/**
	 * Deals 16 random cards, builds the opening turn string "card/list/" with an empty category,
	 * and refreshes the turn view; online it first submits that data to the service with this
	 * player as the next participant.
	 */
	public void startMatch(TurnBasedMatch match) {
		turnData = new TurnData();
		myCards = drawRandomCards(16,32);
		// randomNumber(16) gives 0 to 16, and the two clamps narrow it to 1 to 15.
		currentCardIndex = Integer.valueOf(randomNumber(16));
		if (currentCardIndex > 15) {
			currentCardIndex=15;
		}
		
		if (currentCardIndex < 1) {
			currentCardIndex=1;
		}
		
		// The trailing slash leaves the category empty, which parseCardValue reads as 0, marking a
		// turn in which no card has been played yet.
		turnData.cards=myCards;
		// Some basic turn data
		turnData.data = (myCards[currentCardIndex-1])+"/"+joinCards(turnData.cards)+"/";
		turnCounterView.setText(turnData.data);
		System.out.println("Modus: "+gameMode);
		// Passing this player's own participant ID keeps the turn here, so the service stores the
		// dealt hand before the first real move.
		if (gameMode.equals("online")) {
			currentMatch = match;
		String playerId = getGamesClient().getCurrentPlayerId();
		String myParticipantId = currentMatch.getParticipantId(playerId);
		showProgress();
		getGamesClient().takeTurn(this, match.getMatchId(), turnData.toBytes(), myParticipantId);
		}
		refreshTurnView();
  }
	public void showMatchError(TurnBasedMatch match, int errorCode, int resId) {
    
        Toast.makeText(this, getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

	public void showMessage(String head, String message) {
        Toast.makeText(this, head + " " + message, Toast.LENGTH_SHORT).show();
    }		

	/**
	 * Online turn: encodes the card, this player's hand and the category, sends the turn to the
	 * next participant, then drops turnData; nonzero arguments also show a waiting message and run
	 * OnlineLayoutTask after 3000 ms.
	 */
	public void playCardOnline(int cardIndex, int cardValue) {
		showProgress();
		dataView.setText((cardIndex)+"/"+joinCards(turnData.cards)+"/"+cardValue);
		// Get the next participant
		String nextParticipantId = nextParticipantId();
		// Create the next turn
		turnData.turnCount=turnData.turnCount+1;
		turnData.data=dataView.getText().toString();
		// Collapses a doubled slash, which appears when joinCards returns an empty list.
		turnData.data=turnData.data.replace("//","/");
		System.out.println("Übertrage Karten: " +turnData.data);

		getGamesClient().takeTurn(this, currentMatch.getMatchId(), turnData.toBytes(),nextParticipantId);
		// turnData is cleared right after sending, so any later code that reads it needs a new
		// TurnData first, as showMatchState provides when the turn returns.
		turnData = null;
		// onDoneClicked passes 0 and 0, which sends the turn without showing the played-card
		// message.
		if (cardIndex != 0 && cardValue != 0) {
			statusText = "You played Card " + (cardIndex)+" "+cardTable[cardIndex-1][cardValue+1] +" waiting for Opponents turn...";
			((TextView) findViewById(R.id.statustext)).setText(statusText);
			findViewById(R.id.onlineSetup).setVisibility(View.GONE);
			findViewById(R.id.card2Layout).setVisibility(View.GONE);
			findViewById(R.id.cardviewLayout).setVisibility(View.GONE);
			findViewById(R.id.messageLayout).setVisibility(View.VISIBLE);
			findViewById(R.id.compareLayout).setVisibility(View.GONE);
			new Handler().postDelayed(new OnlineLayoutTask(this), 3000);
			
			
		}
	}

	/**
	 * After leaving, the turn flag is refreshed from the match as the service now reports it.
	 */
	@Override
	public void onTurnBasedMatchLeft(int statusCode, TurnBasedMatch match) {
        hideProgress();
        if (handleMatchStatus(match, statusCode)) {
            myTurn = (match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN);
            showMessage("Left", "You've left this match.");
        }
    }


	/**
	 * Stores the match, reports canceled, expired and auto-matching states and stops there; a
	 * completed match only shows a message, and a match where it is this player's turn has its
	 * data parsed and the round started.
	 */
	public void showMatchState(TurnBasedMatch match) {
		
        currentMatch = match;
 
        int status = match.getStatus();
        int turnStatus = match.getTurnStatus();
 
        // Only the complete status falls through to the turn check; the other handled statuses
        // return early.
        switch (status) {
            case TurnBasedMatch.MATCH_STATUS_CANCELED:
                showMessage("Canceled!", "This game was canceled!");
                return;
            case TurnBasedMatch.MATCH_STATUS_EXPIRED:
                showMessage("Expired!", "This game is expired.  So sad!");
                return;
            case TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING:
                showMessage("Waiting for auto-match...",
                    "We're still waiting for an automatch partner.");
                return;
            case TurnBasedMatch.MATCH_STATUS_COMPLETE:
                if (turnStatus == TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE) {
                    showMessage("Complete!",
                        "This game is over; someone finished it, and so did you!  " +
                        "There is nothing to be done.");
                    break;
                }
 
                // The match can still be finished here, so we allow this to continue.
                showMessage("Complete!",
                    "This game is over; someone finished it!  You can only finish " +
                    "it now.");
                break;
        }
 
        // Check on turn status.
        switch (turnStatus) {
            case TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN:
                turnData = TurnData.parse(currentMatch.getData());
                refreshTurnView();
                return;
            case TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN:
                showMessage("Alas...", "It's not your turn.");
                break;
            case TurnBasedMatch.MATCH_TURN_STATUS_INVITED:
                showMessage("Good inititative!",
                    "Still waiting for invitations.\n\nBe patient!");
        }
 
        // When it is not this player's turn, no turn data is kept locally and only the name field
        // is refreshed.
        turnData = null;
        updateNameField();
    }
	/**
	 * Plays the shuffle sound, waits, sets the mode and loads the online layout; offline it also
	 * deals a hand, gives the computer the complement and starts a local match.
	 */
	public void startMode (String mode) {
		try {
		      MediaPlayer mp = MediaPlayer.create(CardGameActivity.this, R.raw.mischen);
		      mp.setOnCompletionListener(MediaPlayer::release);
		      mp.start();
		  } catch(IllegalStateException ex) {
		      ex.printStackTrace();
		  }
		// Thread.sleep pauses the calling thread for two seconds before the layout changes.
		try {  Thread.sleep(2000);  } 
		catch (InterruptedException e) { e.printStackTrace(); }
		gameMode=mode;
		setContentView(R.layout.activity_onlinemain);
		if(mode.equals("online")) {
		findViewById(R.id.sign_out_button_menu).setOnClickListener(this);
		dataView =  findViewById(R.id.data_view);
		turnCounterView =  findViewById(R.id.turn_counter_view);
		} else {
			// The offline hand is parsed from a synthetic "1/list/1" string so it goes through the
			// same parser as online data.
			turnData = new TurnData();
			dataView =  findViewById(R.id.data_view);
			turnCounterView =  findViewById(R.id.turn_counter_view);
			int[] cards = drawRandomCards(16,32);
			myCardList = parseCardList("1/"+joinCards(cards)+"/1");
			turnData.data="1/"+joinCards(cards)+"/1";
			System.out.println("Meine Karten : "+myCardList);
			opponentCards = complementCards(myCardList);
			System.out.println("Compu Karten : "+opponentCards);
			// startMatch(null) is safe only offline, since the online branch is the one that
			// dereferences the match.
			startMatch(null);
		}
	}
	/**
	 * The sign-in button may not exist in the current layout, so any exception from the lookup is
	 * caught and printed.
	 */
	@Override
	public void onSignInFailed() {
		try {
		findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the detail view for a card and highlights the chosen category in red, clearing the
	 * other four first so only one stays marked.
	 */
	public void showCardDetails(int cardIndex, int selectedCardValue) {
		ImageView im = findViewById(R.id.selcardview);
		Resources res = getResources();
		
    	((TextView) findViewById(R.id.karte)).setText(cardTable[cardIndex-1][0])	;
    	 ((TextView) findViewById(R.id.kartebez)).setText(cardTable[cardIndex-1][1])	;
    	// Only card numbers 1 to 5 set an image here; any other number keeps the drawable already
    	// in the view.
    	switch (cardIndex) {
		case 1: im.setImageDrawable(res.getDrawable(R.drawable.ic_01_pic));
		break;
		case 2: im.setImageDrawable(res.getDrawable(R.drawable.ic_02_pic));
		break;
		case 3: im.setImageDrawable(res.getDrawable(R.drawable.ic_03_pic));
		break;
		case 4: im.setImageDrawable(res.getDrawable(R.drawable.ic_04_pic));
		break;
		case 5: im.setImageDrawable(res.getDrawable(R.drawable.ic_05_pic));
		break;
		
	}
    	TextView v1 = findViewById(R.id.wert1);
    	TextView v2 = findViewById(R.id.wert2);
    	TextView v3 = findViewById(R.id.wert3);
    	TextView v4 = findViewById(R.id.wert4);
    	TextView v5 = findViewById(R.id.wert5);
    	v1.setBackgroundColor(Color.TRANSPARENT);;
    	v2.setBackgroundColor(Color.TRANSPARENT);;
    	v3.setBackgroundColor(Color.TRANSPARENT);;
    	v4.setBackgroundColor(Color.TRANSPARENT);;
    	v5.setBackgroundColor(Color.TRANSPARENT);;
    	switch (selectedCardValue) {
		case 1: v1.setBackgroundColor(Color.RED);
		break;
		case 2: v2.setBackgroundColor(Color.RED);
		break;
		case 3: v3.setBackgroundColor(Color.RED);
		break;
		case 4: v4.setBackgroundColor(Color.RED);
		break;
		case 5: v5.setBackgroundColor(Color.RED);
		break;
  	
		
	}
    	// Category values come from columns 2 to 6; a missing view or short row is caught and
    	// printed so the rest of the screen stays as set.
    	try {
    	((TextView) findViewById(R.id.wert1)).setText(""+cardTable[cardIndex-1][2])	;
    	 ((TextView) findViewById(R.id.wert2)).setText(""+cardTable[cardIndex-1][3])	;
    	 ((TextView) findViewById(R.id.wert3)).setText(""+cardTable[cardIndex-1][4])	;
    	 ((TextView) findViewById(R.id.wert4)).setText(""+cardTable[cardIndex-1][5])	;
    	 ((TextView) findViewById(R.id.wert5)).setText(""+cardTable[cardIndex-1][6])	;
    	} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Offers a rematch when the service allows one, then resumes play only if it is now this
	 * player's turn.
	 */
	@Override
	public void onTurnBasedMatchUpdated(int statusCode, TurnBasedMatch match) {
        hideProgress();
 
        if (handleMatchStatus(match, statusCode)) {
            if (match.canRematch()) {
                showRematchDialog();
            }
            myTurn = (match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN);
            if (myTurn) {
                showMatchState(match);
            } else {
                updateNameField();
            }
        }
    }
    private static final byte[] paddingBytes = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0
    };


	/**
	 * A successful sign-in switches straight to online mode.
	 */
	@Override
	public void onSignInSucceeded() {
		startMode("online");
	}
 
 
	/**
	 * Handles results from the match inbox (10001, started in onCheckGamesClicked) and from the
	 * player selection screen (10000, started in onStartMatchClicked); a non-OK result stops
	 * without action.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode,
            Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        switch (requestCode) {
            case 10001:
                // Returning from the 'Select Match' dialog
 
                if (responseCode != Activity.RESULT_OK) {
                    // This can happen if the user hit "cancel" back out of the
                    // select match UI, or if there's an error.  Just stop.
                    return;
                }
 
                TurnBasedMatch match =
                    intent.getParcelableExtra("turn_based_match");
 
                if (match != null) {
                    showMatchState(match);
                }
 
                Log.d("MainActivity", "Match = " + match);
 
                break;
            case 10000:
                // Returning from the 'Create Match' dialog
 
                if (responseCode != Activity.RESULT_OK) {
                    // This can happen if the user hit "cancel" back out of the
                    // select match UI, or if there's an error.  Just stop.
                    return;
                }
 
                ArrayList<String> invitees = intent.getStringArrayListExtra(
                    "players");
					
                Bundle autoMatchCriteria = null;
                int minAutomatchPlayers = intent.getIntExtra(
                    "min_automatch_players", 0);
                int maxAutomatchPlayers = intent.getIntExtra(
                    "max_automatch_players", 0);

                // Auto-match criteria are added only when at least one auto-match player was
                // requested, otherwise null is passed to the builder.
                if (minAutomatchPlayers > 0) {
                	autoMatchCriteria = RoomConfig.createAutoMatchCriteria(
                        minAutomatchPlayers, maxAutomatchPlayers, 0);
                	
                }
                
            	TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder()
                .addInvitedPlayers(invitees)
                .setAutoMatchCriteria( autoMatchCriteria).build();

 
                // Kick the match off
                getGamesClient().createTurnBasedMatch(this, tbmc);
                showProgress();
                break;
        }
    }

	/**
	 * Online the match is canceled with the service; in both modes the local turn ends and the
	 * layout for the current mode is loaded again.
	 */
	public void onCancelClicked(View view) {
		showProgress();
		if (gameMode.equals("online")) {
		getGamesClient().cancelTurnBasedMatch(this, currentMatch.getMatchId());
		}
		myTurn=false;
		updateNameField();
		if (gameMode.equals("online")) {
			setContentView(R.layout.activity_onlinemain);
		} else {
			setContentView(R.layout.activity_main);
		}
		
	}
	/**
	 * Shows the progress indicator while the card browser activity is started, then hides it
	 * again.
	 */
	public void onCardsClicked(View view) {
		findViewById(R.id.cardprog).setVisibility(View.VISIBLE);
		Intent i = new Intent(this, CardActivity.class);
		startActivity(i);
		findViewById(R.id.cardprog).setVisibility(View.GONE);
	}
	public void onCheckGamesClicked(View view) {
		
		Intent intent = getGamesClient().getMatchInboxIntent();
        startActivityForResult(intent, 10001);
	}
	/**
	 * A sign-in click starts the user sign-in flow; for any click the demo notice and upgrade view
	 * are then set, and either sign-out button signs out and returns to the main layout.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.sign_in_button) {
			beginUserInitiatedSignIn();
			}
		
			
			((TextView) findViewById(R.id.yourwert)).setText("DEMO only 5 Cards to show");	
			findViewById(R.id.getpro).setVisibility(View.VISIBLE);
				if (view.getId() == R.id.sign_out_button || view.getId() == R.id.sign_out_button_menu ) {
			// user wants to sign out
			// sign out, then flip buttons to reflect signed-out state
			signOut();
			
			setContentView(R.layout.activity_main);
			}
	}
	/**
	 * Loads all 32 card string arrays into cardTable before any layout is shown, so every later
	 * lookup by card number can rely on it; each array needs at least seven entries.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		handler = new Handler();
		Resources res = getResources();
		String[] aktBlatt = new String[7];
		// Loop index l is card number minus one, so R.array.card1 fills row 0.
		for (int l =0;l<32;l++) {
			switch (l) {
			case 0:
			 aktBlatt=res.getStringArray(R.array.card1);
			break;
			case 1:
				aktBlatt=res.getStringArray(R.array.card2);
			break;
			case 2:
				aktBlatt=res.getStringArray(R.array.card3);
			break;
			case 3:
				aktBlatt=res.getStringArray(R.array.card4);
			break;
			case 4:
				aktBlatt=res.getStringArray(R.array.card5);
			break;
			case 5:
				aktBlatt=res.getStringArray(R.array.card6);
			break;
			case 6:
				aktBlatt=res.getStringArray(R.array.card7);
			break;
			case 7:
				aktBlatt=res.getStringArray(R.array.card8);
			break;
			case 8:
				aktBlatt=res.getStringArray(R.array.card9);
			break;
			case 9:
				aktBlatt=res.getStringArray(R.array.card10);
			break;
			case 10:
				aktBlatt=res.getStringArray(R.array.card11);
			break;
			case 11:
				aktBlatt=res.getStringArray(R.array.card12);
			break;
			case 12:
				aktBlatt=res.getStringArray(R.array.card13);
			break;
			case 13:
				aktBlatt=res.getStringArray(R.array.card14);
			break;
			case 14:
				aktBlatt=res.getStringArray(R.array.card15);
			break;
			case 15:
				aktBlatt=res.getStringArray(R.array.card16);
			break;
			case 16:
				aktBlatt=res.getStringArray(R.array.card17);
			break;
			case 17:
				aktBlatt=res.getStringArray(R.array.card18);
			break;
			case 18:
				aktBlatt=res.getStringArray(R.array.card19);
			break;
			case 19:
				aktBlatt=res.getStringArray(R.array.card20);
			break;
			case 20:
				aktBlatt=res.getStringArray(R.array.card21);
			break;
			case 21:
				aktBlatt=res.getStringArray(R.array.card22);
			break;
			case 22:
				aktBlatt=res.getStringArray(R.array.card23);
			break;
			case 23:
				aktBlatt=res.getStringArray(R.array.card24);
			break;
			case 24:
				aktBlatt=res.getStringArray(R.array.card25);
			break;
			case 25:
				aktBlatt=res.getStringArray(R.array.card26);
			break;
			case 26:
				aktBlatt=res.getStringArray(R.array.card27);
			break;
			case 27:
				aktBlatt=res.getStringArray(R.array.card28);
			break;
			case 28:
				aktBlatt=res.getStringArray(R.array.card29);
			break;
			case 29:
				aktBlatt=res.getStringArray(R.array.card30);
			break;
			case 30:
				aktBlatt=res.getStringArray(R.array.card31);
			break;
			case 31:
				aktBlatt=res.getStringArray(R.array.card32);
			break;
			}
				
			for (int m=0;m<7;m++) {
				
			cardTable[l][m]=aktBlatt[m];
		}
			}
		    // Fullscreen is set before setContentView, so the main layout is laid out without the
		    // status bar.
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		try {
					
			((TextView) findViewById(R.id.yourwert)).setText("DEMO only 5 Cards to show");	
			findViewById(R.id.getpro).setVisibility(View.VISIBLE);
			findViewById(R.id.sign_in_button).setOnClickListener(this);	
		
		} catch(Exception e) {e.printStackTrace();}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		
	}
	/**
	 * Sends the turn on with card and category 0, which playCardOnline treats as a pass without
	 * the waiting message.
	 */
	public void onDoneClicked(View view) {

		
		playCardOnline(0,0);

	}
	/**
	 * Online the match is finished and a fixed score of 1337 submitted to the leaderboard; in both
	 * modes the turn ends and the mode's layout is reloaded.
	 */
	public void onFinishClicked(View view) {
		showProgress();
		if (gameMode.equals("online")) {
		getGamesClient().finishTurnBasedMatch(this, currentMatch.getMatchId());
		}
			if (gameMode.equals("online")) {
			getGamesClient().submitScore(getString(R.string.leaderboard_id), 1337L);
			}
			myTurn=false;
		updateNameField();
		if (gameMode.equals("online")) {
			setContentView(R.layout.activity_onlinemain);
		} else {
			setContentView(R.layout.activity_main);
		}
	}
	public void onGetProClicked(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.gardanex.quertett")));
			}
	public void onInstructionsClicked(View view) {
		
		Intent i = new Intent(this, InstructionsActivity.class);
		startActivity(i);
	}


	/**
	 * Online the player leaves during their turn, handing it to the participant chosen by
	 * nextParticipantId.
	 */
	public void onLeaveClicked(View view) {
		showProgress();
		if (gameMode.equals("online")) {
		String nextParticipantId = nextParticipantId();
        getGamesClient().leaveTurnBasedMatchDuringTurn(this, currentMatch.getMatchId(), nextParticipantId);
		}
        
		updateNameField();
		if (gameMode.equals("online")) {
			setContentView(R.layout.activity_onlinemain);
		} else {
			setContentView(R.layout.activity_main);
		}
	}
	@Override
	protected void onPause() {
		
		super.onPause();
		System.out.println("PAUSE");
	}
	/**
	 * Requests an auto-matched game with exactly one other player and shows progress until the
	 * service calls back.
	 */
	public void onQuickMatchClicked(View view) {

        int minPlayers = 1;
        int maxPlayers = 1;
        Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minPlayers, maxPlayers, 0);
        TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder()
            .setAutoMatchCriteria(autoMatchCriteria).build();
        showProgress();
        getGamesClient().createTurnBasedMatch(this, tbmc);
        if (gameMode.equals("online")) {
			setContentView(R.layout.activity_onlinemain);
		} else {
			setContentView(R.layout.activity_main);
		}
        
	}


	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("RESUME");
	}


	/**
	 * Opens the player picker for exactly one opponent with auto-match allowed; the result comes
	 * back in onActivityResult under 10000.
	 */
	public void onStartMatchClicked(View view) {

		 int requestCode= 10000;
	     Intent intent = getGamesClient().getSelectPlayersIntent( 1, 1, true);
	            startActivityForResult(intent, requestCode);
		}
	
	/**
	 * Continues after a comparison: offline it alternates between a computer-led round and a new
	 * random card for the player, using computerTurn; online it shows the player's current card.
	 */
	public void onWeiterClicked(View view) {
		System.out.println("Weiter");
		try {
		      MediaPlayer mp = MediaPlayer.create(CardGameActivity.this, R.raw.mischen);
		      mp.setOnCompletionListener(MediaPlayer::release);
		      mp.start();
		  } catch(IllegalStateException ex) {
		      ex.printStackTrace();
		  }
		try {  Thread.sleep(2000);  } 
		catch (InterruptedException e) { e.printStackTrace(); }
			if (gameMode.equals("offline")) {
				if (computerTurn==true) {
					System.out.println("PC TURN");
					computerPlay();
				} else {
				System.out.println("YOUR TURN");
				// randomNumber(15)+1 gives 1 to 16, so no clamp is needed for the 1-based index.
				currentCardIndex = Integer.valueOf(randomNumber(15))+1;
				showMyCard();
				}
		 } else {
			showMyCard();
		}
	}
	/**
	 * Marks this player's turn, shows the raw turn data and counter, and starts the round; online
	 * the received list is also stored as opponentCards.
	 */
	public void refreshTurnView() {
    	myTurn=true;
    	updateNameField();
    	dataView.setText(turnData.data);
		turnCounterView.setText("Turn " + turnData.turnCount);
		System.out.println("Turn Nr.  : "+turnData.turnCount);
		System.out.println("Turn Data : "+turnData.data);
		if (!gameMode.equals("offline")) {
			opponentCards=parseCardList(turnData.data);
			
		}
		
		System.out.println("Empfange Karten: "+opponentCards);
		System.out.println("Meine Karten   : "+myCardList);
		
		if (gameMode.equals("offline")) {
		hideProgress();
		}
		if (gameMode.equals("offline")) {
			startRound (gameMode);
		} else {
			startRound ("myturnonline");
		}
	}
	/**
	 * Plays the current card in category 5, online through the games service and offline against
	 * the computer; playOne to playFour do the same for categories 1 to 4.
	 */
	public void playFive(View view) {
		if (gameMode.equals("online")) {
			playCardOnline(myCards[currentCardIndex-1],5);
			} 		
		else {
			sendTurn(myCards[currentCardIndex-1], 5);
            }
	}
	public void playFour(View view) {
		if (gameMode.equals("online")) {
			playCardOnline(myCards[currentCardIndex-1],4);
			} 		
		else {
			sendTurn(myCards[currentCardIndex-1], 4);
            }
	
	}
   
	public void playOne (View view) {
		if (gameMode.equals("online")) {
			playCardOnline(myCards[currentCardIndex-1],1);
			} 		
		else {
			sendTurn(myCards[currentCardIndex-1], 1);
            }
	    
		
	}
	public void playThree (View view) {
		if (gameMode.equals("online")) {
			playCardOnline(myCards[currentCardIndex-1],3);
			} 		
		else {
			sendTurn(myCards[currentCardIndex-1], 3);
            }
	   
	}
	public void playTwo (View view) {
		if (gameMode.equals("online")) {
			playCardOnline(myCards[currentCardIndex-1],2);
			} 		
		else {
			sendTurn(myCards[currentCardIndex-1], 2);
            }			
	}

	/**
	 * The dialog cannot be dismissed by back or outside taps, so the user must choose one of the
	 * two buttons.
	 */
	public void showRematchDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want a rematch?");
        		builder.setCancelable(false)
                .setPositiveButton("Sure, rematch!", new PositiveClickListener(this))
                .setNegativeButton("No.", new DismissClickListener(this));
        builder.show();
    }

	/**
	 * Shuffles 1..max and keeps the first 16 in ascending order, e.g. (16, 32) gives sixteen
	 * distinct sorted numbers from 1 to 32; the copy loop is fixed at 16, so count must be 16 and
	 * max at least 16.
	 */
	public int[] drawRandomCards (int count, int max) {
		List<Integer> list = new ArrayList<Integer>();
		int[] cards = new int[count];
		for (int i=1;i<=max;i++) {
			list.add(i);
		}
		Collections .shuffle(list);
		System.out.println(Arrays.deepToString(list.subList(0, 16).toArray()));
		for (int i=0;i<16;i++) {
			cards[i] = list.get(i);
		
		}
		Arrays.sort(cards);
		return cards;
	}

	public void showErfolge(View view) {
		startActivityForResult(getGamesClient().getAchievementsIntent(), 10002);
	}

	public void showHighscore(View view) {
		startActivityForResult(getGamesClient().getLeaderboardIntent(getString(R.string.leaderboard_id)), 1);
		
	}

	public void startLocal(View view) {
		Log.i("test2", "Starting ");
		gameMode = "offline";
		startMode("offline");
	}

	public void showProgress() {
		findViewById(R.id.progressLayout).setVisibility(View.VISIBLE);
				
	}

	public void hideProgress() {
		findViewById(R.id.progressLayout).setVisibility(View.GONE);
				
	}
	/**
	 * Shows only the card view and fills it with the name, description, picture and five values of
	 * myCards[currentCardIndex-1]; offline the online-only buttons are hidden.
	 */
	public void showMyCard () {
		findViewById(R.id.cardviewLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.onlineSetup).setVisibility(View.GONE);
		findViewById(R.id.card2Layout).setVisibility(View.GONE);
		findViewById(R.id.messageLayout).setVisibility(View.GONE);
		findViewById(R.id.compareLayout).setVisibility(View.GONE);
		if (gameMode.equals("online")) {
		findViewById(R.id.sign_out_button).setOnClickListener(this);
		} else {
			findViewById(R.id.sign_out_button).setVisibility(View.GONE);
			findViewById(R.id.cancelButton2).setVisibility(View.GONE);
			findViewById(R.id.finishButton2).setVisibility(View.GONE);
			findViewById(R.id.leaveButton2).setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.pkarte)).setText(cardTable[myCards[currentCardIndex-1]-1][0])	;
   	 ((TextView) findViewById(R.id.pkartebez)).setText(cardTable[myCards[currentCardIndex-1]-1][1])	;
   	 
   	setCardImage(findViewById(R.id.imageView1),myCards[currentCardIndex-1]);
   	try {
   	((TextView) findViewById(R.id.pwert1)).setText(""+cardTable[myCards[currentCardIndex-1]-1][2])	;
   	 ((TextView) findViewById(R.id.pwert2)).setText(""+cardTable[myCards[currentCardIndex-1]-1][3])	;
   	 ((TextView) findViewById(R.id.pwert3)).setText(""+cardTable[myCards[currentCardIndex-1]-1][4])	;
   	 ((TextView) findViewById(R.id.pwert4)).setText(""+cardTable[myCards[currentCardIndex-1]-1][5])	;
   	 ((TextView) findViewById(R.id.pwert5)).setText(""+cardTable[myCards[currentCardIndex-1]-1][6])	;
   	} catch (Exception e) {e.printStackTrace();}
   	 
		
	}
	/**
	 * Computer-led offline round: picks a random category from 1 to 5, draws one card from each
	 * hand, compares them and reports the result with the computer named as the player who played
	 * first.
	 */
	protected void computerPlay() {
		computerTurn=false;
		turnData.turnCount=turnData.turnCount+1;
		int compValue = Integer.valueOf(randomNumber(5));
		if (compValue < 1) {
			compValue=1;
		}
		// This turn string is only displayed and logged here; the comparison below uses myCardList
		// and opponentCards directly.
		turnData.data=(randomNumber(5))+"/"+joinCards(drawRandomCards(16,32))+"/"+randomNumber(5);
		
		findViewById(R.id.cardviewLayout).setVisibility(View.VISIBLE);
		findViewById(R.id.onlineSetup).setVisibility(View.GONE);
		findViewById(R.id.card2Layout).setVisibility(View.GONE);
		findViewById(R.id.messageLayout).setVisibility(View.GONE);
		findViewById(R.id.compareLayout).setVisibility(View.GONE);
		turnCounterView.setText("Turn " + turnData.turnCount);
		System.out.println("Turn Nr.  : "+turnData.turnCount);
		System.out.println("Turn Data : "+turnData.data);
		
		System.out.println("Empfange Karten: "+myCardList);
		System.out.println("Meine Karten   : "+opponentCards);
		
		
		// Positions come from randomNumber(size-1) and 0 is raised to 1, so both draws use
		// positions 1 to size-1.
		int aKarte = Integer.valueOf(randomNumber(myCardList.size()-1));
		int bKarte = Integer.valueOf(randomNumber(opponentCards.size()-1));
		if (aKarte == 0) {
			aKarte=1;
		}
		if (bKarte == 0) {
			bKarte = 1;
		}
		
		System.out.println("Zufallkarte 1: " + aKarte + " aus " + (myCardList.size()));
		System.out.println("Zufallkarte 2: " + bKarte + " aus " + (opponentCards.size()));
		System.out.println("Kategorie : "+compValue);
		
		// The player wins only with a strictly higher value, so in computer-led rounds a tie goes
		// to the computer.
		if (Double.valueOf(cardTable[(Integer)myCardList.get(aKarte)-1][compValue+1]) > Double.valueOf(cardTable[(Integer)opponentCards.get(bKarte)-1][compValue+1])) {
			playerWon = true;	
			playerScore++;
			computerScore--;
		} else {
			playerWon = false;
			playerScore--;
			computerScore++;
		}
		showPlayedCard((Integer)opponentCards.get(bKarte),compValue,(Integer)myCardList.get(aKarte),compValue,playerWon,"Computer","You");
		
	}
	/**
	 * Online without sign-in only the sign-in button is shown; otherwise the display name is read
	 * from the games client, and any failure there is caught and printed.
	 */
	public void updateNameField() {
		if (isSignedIn() == false && gameMode.equals("online")) {
			
		findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
		} else {
		try {
		String name = getGamesClient().getCurrentPlayer().getDisplayName();
		((TextView) findViewById(R.id.name_field)).setText(name);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	}
	/**
	 * Returns the participant after this player in the match's ID list; when this player is last
	 * it wraps to the first only if no auto-match slot is open, and returns null while one is
	 * open.
	 */
	public String nextParticipantId() {
 
        String myParticipantId = currentMatch.getParticipantId(getGamesClient().getCurrentPlayerId());
 
        ArrayList<String> participantIds = currentMatch.getParticipantIds();
 
        int desiredIndex = -1;
 
        for (int i = 0; i < participantIds.size(); i++) {
            if (participantIds.get(i).equals(myParticipantId)) {
                desiredIndex = i + 1;
                
            }
        }
 
        // E.g. IDs [a, b] with this player as a gives index 1 and returns b; as b the index is 2,
        // which fails this test.
        if (desiredIndex < participantIds.size()) {
            return participantIds.get(desiredIndex);
        }
 
        if (currentMatch.getAvailableAutoMatchSlots() <= 0) {
 
            return participantIds.get(0);
        }
 
        return null;
    }
	/**
	 * Asks the service for a rematch of the current match and then forgets it locally, so
	 * currentMatch is null until a new match arrives.
	 */
	public void clearMatch() {
		showProgress();
        getGamesClient().rematchTurnBasedMatch(this, currentMatch.getMatchId());
        currentMatch = null;
        myTurn=false;
        
	}
}
