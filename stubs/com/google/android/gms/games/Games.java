package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Games (the sign-in service is not rebuilt): keeps the submitted scores of each
 * leaderboard, and gives the intent of a leaderboard's screen, carrying its id and its scores.
 */
public final class Games {
	public static final Api API = new Api();
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
	public static final String EXTRA_SCORES = "scores";

	public static final class Leaderboards {
		private static final Map<String, List<Long>> scores = new HashMap<>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			scores.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			long[] kept = scores.getOrDefault(leaderboardId, List.of()).stream().mapToLong(Long::longValue).toArray();
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
					.putExtra(EXTRA_SCORES, kept);
		}
	}
}
