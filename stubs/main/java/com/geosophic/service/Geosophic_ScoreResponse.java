// Stand-in for the Geosophic leaderboard SDK's answer to a posted score (a game's server, not rebuilt).
package com.geosophic.service;

public class Geosophic_ScoreResponse {
	private final boolean mHighScore;
	private final int mLeaderboardId;

	Geosophic_ScoreResponse(boolean highScore, int leaderboardId) {
		mHighScore = highScore;
		mLeaderboardId = leaderboardId;
	}

	public boolean isHighScore() {
		return mHighScore;
	}

	public int getLeaderboardId() {
		return mLeaderboardId;
	}
}
