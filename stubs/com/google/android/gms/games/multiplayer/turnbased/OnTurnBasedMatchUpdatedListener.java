// Stand-in for Google Play games services (not rebuilt here): listener for an updated match (turn taken or finished).
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchUpdatedListener {
    void onTurnBasedMatchUpdated(int statusCode, TurnBasedMatch match);
}
