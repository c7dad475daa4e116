// Stand-in for the Geosophic leaderboard SDK and its server (a game's server, not rebuilt): it
// keeps each board's best score; an id below 1 is a bad request.
package com.geosophic.service;

import android.util.Log;

import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;

import java.util.HashMap;
import java.util.Map;

public class Geosophic_ServiceController {
	static final String TAG = "Geosophic_ServiceController";
	/** Whether the server can be reached; cleared to model an unreachable server. */
	public static volatile boolean sActive = true;
	private static final Map<Integer, Integer> sBest = new HashMap<Integer, Integer>();

	public static boolean isServiceActive() {
		return sActive;
	}

	public static synchronized Geosophic_ScoreResponse postScore(int leaderboardId, int score)
			throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
		checkId("leaderboard", leaderboardId);
		Integer best = sBest.get(leaderboardId);
		boolean highScore = best == null || score > best;
		if (highScore)
			sBest.put(leaderboardId, score);
		Log.d(TAG, "posted " + score + " to " + leaderboardId + (highScore ? ": high score" : ""));
		return new Geosophic_ScoreResponse(highScore, leaderboardId);
	}

	public static void showLeaderboardView(int leaderboardId)
			throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
		checkId("leaderboard", leaderboardId);
		Log.d(TAG, "showing leaderboard " + leaderboardId + ", best " + sBest.get(leaderboardId));
	}

	public static void showLeaderboardView(int scoreId, int leaderboardId)
			throws Geosophic_BadRequestException, Geosophic_ResponseFormatingErrorException {
		checkId("score", scoreId);
		checkId("leaderboard", leaderboardId);
		Log.d(TAG, "showing leaderboard " + leaderboardId + " at score " + scoreId);
	}

	private static void checkId(String what, int id) throws Geosophic_BadRequestException {
		if (id < 1)
			throw new Geosophic_BadRequestException("bad " + what + " id " + id);
	}
}
