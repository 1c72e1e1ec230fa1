// Stand-in for Google Play games services (not rebuilt here): the signed-in player.
package com.google.android.gms.games;

public class Player {
    private final String name;

    Player(String name) {
        this.name = name;
    }

    /** The player's display name. */
    public String getDisplayName() {
        return name;
    }
}
