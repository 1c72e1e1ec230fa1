// Stand-in for Google Play games services (not rebuilt here): listener for a canceled match.
package com.google.android.gms.games.multiplayer.turnbased;

public interface OnTurnBasedMatchCanceledListener {
    void onTurnBasedMatchCanceled(int statusCode, String matchId);
}
