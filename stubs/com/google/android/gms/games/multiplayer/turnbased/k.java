// Stand-in for Google Play games services (not rebuilt here): listener for every match event, a left match too.
package com.google.android.gms.games.multiplayer.turnbased;

public interface k extends b, c, e {
    void b(int statusCode, TurnBasedMatch match);
}
