// Stand-in for Google Play games services (not rebuilt here): listener for a match left during the player's turn.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchLeftListener {
    void onTurnBasedMatchLeft(int statusCode, TurnBasedMatch match);
}
