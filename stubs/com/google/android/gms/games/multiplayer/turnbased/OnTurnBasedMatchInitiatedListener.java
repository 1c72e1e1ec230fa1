// Stand-in for Google Play games services (not rebuilt here): listener for a started or rematched match.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchInitiatedListener {
    void onTurnBasedMatchInitiated(int statusCode, TurnBasedMatch match);
}
