// Stand-in for Google Play games services (not rebuilt here): a turn-based match as one player receives it.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TurnBasedMatch implements Parcelable {
    public static final int MATCH_STATUS_AUTO_MATCHING = 0;
    public static final int MATCH_STATUS_ACTIVE = 1;
    public static final int MATCH_STATUS_COMPLETE = 2;
    public static final int MATCH_STATUS_EXPIRED = 3;
    public static final int MATCH_STATUS_CANCELED = 4;
    public static final int MATCH_TURN_STATUS_INVITED = 0;
    public static final int MATCH_TURN_STATUS_MY_TURN = 1;
    public static final int MATCH_TURN_STATUS_THEIR_TURN = 2;
    public static final int MATCH_TURN_STATUS_COMPLETE = 3;

    private final String matchId;
    private final byte[] data;
    private final ArrayList<String> playerIds;
    private final ArrayList<String> participantIds;
    private final int autoMatchSlots;
    private final int status;
    private final int turnStatus;
    private final boolean canRematch;

    /** playerIds and participantIds are parallel: the participant id of playerIds.get(i) is participantIds.get(i). */
    public TurnBasedMatch(String matchId, byte[] data, ArrayList<String> playerIds, ArrayList<String> participantIds,
            int autoMatchSlots, int status, int turnStatus, boolean canRematch) {
        this.matchId = matchId;
        this.data = data;
        this.playerIds = playerIds;
        this.participantIds = participantIds;
        this.autoMatchSlots = autoMatchSlots;
        this.status = status;
        this.turnStatus = turnStatus;
        this.canRematch = canRematch;
    }

    /** The match id. */
    public String getMatchId() {
        return matchId;
    }

    /** The data of the last turn, null before the first one. */
    public byte[] getData() {
        return data;
    }

    /** The participant id of a player, null for a player who is not in the match. */
    public String getParticipantId(String playerId) {
        int index = playerIds.indexOf(playerId);
        return index < 0 ? null : participantIds.get(index);
    }

    /** The participant ids, in turn order. */
    public ArrayList<String> getParticipantIds() {
        return participantIds;
    }

    /** How many auto-match slots are still open. */
    public int getAvailableAutoMatchSlots() {
        return autoMatchSlots;
    }

    /** The match status. */
    public int getStatus() {
        return status;
    }

    /** The turn status of the player who received the match. */
    public int getTurnStatus() {
        return turnStatus;
    }

    /** Whether a rematch can be started. */
    public boolean canRematch() {
        return canRematch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(matchId);
        out.writeByteArray(data);
        out.writeStringList(playerIds);
        out.writeStringList(participantIds);
        out.writeInt(autoMatchSlots);
        out.writeInt(status);
        out.writeInt(turnStatus);
        out.writeInt(canRematch ? 1 : 0);
    }

    public static final Parcelable.Creator<TurnBasedMatch> CREATOR = new Parcelable.Creator<TurnBasedMatch>() {
        @Override
        public TurnBasedMatch createFromParcel(Parcel in) {
            return new TurnBasedMatch(in.readString(), in.createByteArray(), in.createStringArrayList(),
                    in.createStringArrayList(), in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public TurnBasedMatch[] newArray(int size) {
            return new TurnBasedMatch[size];
        }
    };
}
