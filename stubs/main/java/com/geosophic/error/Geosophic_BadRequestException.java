// Stand-in for the Geosophic leaderboard SDK's bad-request error (a game's server, not rebuilt).
package com.geosophic.error;

public class Geosophic_BadRequestException extends Exception {
	public Geosophic_BadRequestException(String message) {
		super(message);
	}
}
