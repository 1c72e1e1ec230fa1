// Stand-in for Google Play games services (not rebuilt here): what a new turn-based match is made of.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public final class TurnBasedMatchConfig {
    private final ArrayList<String> invitedPlayerIds;
    private final int autoMatchPlayers;

    private TurnBasedMatchConfig(Builder builder) {
        invitedPlayerIds = builder.invitedPlayerIds;
        // Keeps only the minimum count, unlike the library, which keeps the whole criteria Bundle.
        autoMatchPlayers = builder.autoMatchCriteria == null ? 0
                : builder.autoMatchCriteria.getInt("min_automatch_players");
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The ids of the invited players. */
    public ArrayList<String> invitedPlayerIds() {
        return invitedPlayerIds;
    }

    /** How many open auto-match slots the match starts with. */
    public int autoMatchPlayers() {
        return autoMatchPlayers;
    }

    public static final class Builder {
        private final ArrayList<String> invitedPlayerIds = new ArrayList<String>();
        private Bundle autoMatchCriteria;

        public Builder addInvitedPlayers(ArrayList<String> playerIds) {
            if (playerIds != null) {
                invitedPlayerIds.addAll(playerIds);
            }
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle criteria) {
            autoMatchCriteria = criteria;
            return this;
        }

        public TurnBasedMatchConfig build() {
            return new TurnBasedMatchConfig(this);
        }
    }
}
