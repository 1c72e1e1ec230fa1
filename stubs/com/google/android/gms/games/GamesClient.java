// Stand-in for Google Play games services (not rebuilt here): sign-in with the device's Google account,
// the player, the leaderboard and achievements screens' intents, and a plain in-memory turn-based match
// server that every games client in the process shares.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchCanceledListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchInitiatedListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchLeftListener;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GamesClient {
    public static final int STATUS_OK = 0;
    public static final int STATUS_INTERNAL_ERROR = 1;
    public static final int STATUS_CLIENT_RECONNECT_REQUIRED = 2;
    public static final int STATUS_NETWORK_ERROR_OPERATION_DEFERRED = 5;
    public static final int STATUS_NETWORK_ERROR_OPERATION_FAILED = 6;
    public static final int STATUS_MULTIPLAYER_ERROR_NOT_TRUSTED_TESTER = 6001;
    public static final int STATUS_MATCH_ERROR_INACTIVE_MATCH = 6501;
    public static final int STATUS_MATCH_ERROR_ALREADY_REMATCHED = 6505;
    public static final int STATUS_MATCH_ERROR_LOCALLY_MODIFIED = 6507;

    private static final Map<String, Match> MATCHES = new LinkedHashMap<String, Match>();
    private static final Map<String, Long> SCORES = new HashMap<String, Long>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String playerId;

    public GamesClient(Context context) {
        this.context = context;
    }

    /** Signs in as the device's first Google account; false when the device has none. */
    public boolean connect() {
        // Answers at once with a boolean; the real GamesClient.connect returns nothing and reports
        // the outcome later through its connection callbacks.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        playerId = accounts.length == 0 ? null : accounts[0].name;
        return playerId != null;
    }

    public boolean isConnected() {
        return playerId != null;
    }

    public void signOut() {
        playerId = null;
    }

    /** The signed-in player's id. */
    public String getCurrentPlayerId() {
        return playerId;
    }

    /** The signed-in player, whose display name is the account name. */
    public Player getCurrentPlayer() {
        return playerId == null ? null : new Player(playerId);
    }

    /** Keeps a score submitted to a leaderboard. */
    public void submitScore(String leaderboardId, long score) {
        // Kept only in this process's memory, unlike the real client, which sends the score to the
        // leaderboard.
        SCORES.put(leaderboardId, score);
    }

    /** The leaderboard screen's intent. */
    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
    }

    /** The achievements screen's intent. */
    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    /** The player picker's intent; the picker answers with the chosen ids in the extra "players". */
    public Intent getSelectPlayersIntent(int minPlayers, int maxPlayers, boolean allowAutoMatch) {
        // minPlayers, maxPlayers and allowAutoMatch are ignored in this stub, while the real
        // picker intent carries them to bound the choice.
        return new Intent("com.google.android.gms.games.SELECT_PLAYERS");
    }

    /** The inbox's intent, carrying the player's newest match that waits for their turn as if it were picked there. */
    public Intent getMatchInboxIntent() {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_INBOX");
        for (Match match : MATCHES.values()) {
            TurnBasedMatch view = match.viewFor(playerId);
            if (view.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
                intent.putExtra("turn_based_match", view);
            }
        }
        return intent;
    }

    /** Starts a match, or joins another player's match whose turn went to an open auto-match slot. */
    public void createTurnBasedMatch(final OnTurnBasedMatchInitiatedListener listener, TurnBasedMatchConfig config) {
        if (config.autoMatchPlayers() > 0) {
            for (Match match : MATCHES.values()) {
                if (match.status == TurnBasedMatch.MATCH_STATUS_ACTIVE && match.autoMatchSlots > 0
                        && match.pendingParticipantId == null && !match.playerIds.contains(playerId)) {
                    match.autoMatchSlots--;
                    match.playerIds.add(playerId);
                    match.pendingParticipantId = match.participantIdOf(playerId);
                    final TurnBasedMatch view = match.viewFor(playerId);
                    mainHandler.post(() -> listener.onTurnBasedMatchInitiated(STATUS_OK, view));
                    return;
                }
            }
        }
        ArrayList<String> players = new ArrayList<String>();
        players.add(playerId);
        players.addAll(config.invitedPlayerIds());
        final TurnBasedMatch view = newMatch(players, config.autoMatchPlayers());
        mainHandler.post(() -> listener.onTurnBasedMatchInitiated(STATUS_OK, view));
    }

    /** Takes a turn: keeps the data and hands the turn on; a null participant is the open auto-match slot. */
    public void takeTurn(final OnTurnBasedMatchUpdatedListener listener, String matchId, byte[] data, String pendingParticipantId) {
        Match match = MATCHES.get(matchId);
        final int status = match.activeStatus();
        if (status == STATUS_OK) {
            match.data = data;
            match.pendingParticipantId = pendingParticipantId;
        }
        final TurnBasedMatch view = match.viewFor(playerId);
        mainHandler.post(() -> listener.onTurnBasedMatchUpdated(status, view));
    }

    /** Finishes the match. */
    public void finishTurnBasedMatch(final OnTurnBasedMatchUpdatedListener listener, String matchId) {
        Match match = MATCHES.get(matchId);
        final int status = match.activeStatus();
        if (status == STATUS_OK) {
            match.status = TurnBasedMatch.MATCH_STATUS_COMPLETE;
        }
        final TurnBasedMatch view = match.viewFor(playerId);
        mainHandler.post(() -> listener.onTurnBasedMatchUpdated(status, view));
    }

    /** Cancels the match. */
    public void cancelTurnBasedMatch(final OnTurnBasedMatchCanceledListener listener, final String matchId) {
        Match match = MATCHES.get(matchId);
        final int status = match.activeStatus();
        if (status == STATUS_OK) {
            match.status = TurnBasedMatch.MATCH_STATUS_CANCELED;
        }
        mainHandler.post(() -> listener.onTurnBasedMatchCanceled(status, matchId));
    }

    /** Leaves the match during the player's turn, handing the turn on. */
    public void leaveTurnBasedMatchDuringTurn(final OnTurnBasedMatchLeftListener listener, String matchId, String pendingParticipantId) {
        Match match = MATCHES.get(matchId);
        final int status = match.activeStatus();
        if (status == STATUS_OK) {
            match.leftParticipantIds.add(match.participantIdOf(playerId));
            match.pendingParticipantId = pendingParticipantId;
        }
        final TurnBasedMatch view = match.viewFor(playerId);
        mainHandler.post(() -> listener.onTurnBasedMatchLeft(status, view));
    }

    /** Starts a new match with the same players, the player who asks for it taking the first turn. */
    public void rematchTurnBasedMatch(final OnTurnBasedMatchInitiatedListener listener, String matchId) {
        Match match = MATCHES.get(matchId);
        if (match.rematched) {
            final TurnBasedMatch view = match.viewFor(playerId);
            mainHandler.post(() -> listener.onTurnBasedMatchInitiated(STATUS_MATCH_ERROR_ALREADY_REMATCHED, view));
            return;
        }
        match.rematched = true;
        ArrayList<String> players = new ArrayList<String>(match.playerIds);
        players.remove(playerId);
        players.add(0, playerId);
        final TurnBasedMatch view = newMatch(players, match.autoMatchSlots);
        mainHandler.post(() -> listener.onTurnBasedMatchInitiated(STATUS_OK, view));
    }

    private TurnBasedMatch newMatch(ArrayList<String> players, int autoMatchSlots) {
        Match match = new Match("match_" + (MATCHES.size() + 1), players, autoMatchSlots);
        match.pendingParticipantId = match.participantIdOf(playerId);
        MATCHES.put(match.id, match);
        return match.viewFor(playerId);
    }

    /** A match as the server keeps it; participant i is "p_" + (i + 1), in the order the players joined. */
    private static final class Match {
        final String id;
        final ArrayList<String> playerIds;
        final Set<String> leftParticipantIds = new HashSet<String>();
        int autoMatchSlots;
        int status = TurnBasedMatch.MATCH_STATUS_ACTIVE;
        byte[] data;
        String pendingParticipantId;
        boolean rematched;

        Match(String id, ArrayList<String> playerIds, int autoMatchSlots) {
            this.id = id;
            this.playerIds = playerIds;
            this.autoMatchSlots = autoMatchSlots;
        }

        String participantIdOf(String playerId) {
            int index = playerIds.indexOf(playerId);
            return index < 0 ? null : "p_" + (index + 1);
        }

        int activeStatus() {
            return status == TurnBasedMatch.MATCH_STATUS_ACTIVE ? STATUS_OK : STATUS_MATCH_ERROR_INACTIVE_MATCH;
        }

        TurnBasedMatch viewFor(String playerId) {
            String participantId = participantIdOf(playerId);
            int turnStatus;
            if (status != TurnBasedMatch.MATCH_STATUS_ACTIVE || leftParticipantIds.contains(participantId)) {
                turnStatus = TurnBasedMatch.MATCH_TURN_STATUS_COMPLETE;
            } else if (participantId != null && participantId.equals(pendingParticipantId)) {
                turnStatus = TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN;
            } else {
                turnStatus = TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN;
            }
            ArrayList<String> participantIds = new ArrayList<String>();
            for (int i = 0; i < playerIds.size(); i++) {
                participantIds.add("p_" + (i + 1));
            }
            int shownStatus = status == TurnBasedMatch.MATCH_STATUS_ACTIVE && autoMatchSlots > 0
                    ? TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING : status;
            return new TurnBasedMatch(id, data, new ArrayList<String>(playerIds), participantIds, autoMatchSlots,
                    shownStatus, turnStatus, status == TurnBasedMatch.MATCH_STATUS_COMPLETE && !rematched);
        }
    }
}
