// Stand-in for the Geosophic leaderboard SDK's malformed-response error (a game's server, not
// rebuilt); the stand-in's answers are always well formed.
package com.geosophic.error;

public class Geosophic_ResponseFormatingErrorException extends Exception {
}
