// Stand-in for the Flurry analytics SDK (an analytics service, not rebuilt): it keeps the session
// and the timed events it was given and logs each event with its parameters.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FlurryAgent {
	static final String TAG = "FlurryAgent";
	private static String sSession;
	private static final Set<String> sTimedEvents = new HashSet<String>();

	public static void setLogEnabled(boolean enabled) {
		Log.d(TAG, "log enabled: " + enabled);
	}

	public static void setLogLevel(int level) {
		Log.d(TAG, "log level " + level);
	}

	public static void onStartSession(Context context, String apiKey) {
		sSession = apiKey;
		sTimedEvents.clear();
		Log.d(TAG, "session started " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "session ended " + sSession);
		sSession = null;
	}

	public static void logEvent(String eventId) {
		logEvent(eventId, null, false);
	}

	public static void logEvent(String eventId, boolean timed) {
		logEvent(eventId, null, timed);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		logEvent(eventId, parameters, false);
	}

	/**
	 * This stub only writes events to the Android log. The Flurry SDK instead records them with
	 * the session and uploads them to its analytics service.
	 */
	public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
		if (timed)
			sTimedEvents.add(eventId);
		Log.d(TAG, (timed ? "timed event " : "event ") + eventId + (parameters == null ? "" : " " + parameters)
				+ " in session " + sSession);
	}

	public static void endTimedEvent(String eventId) {
		Log.d(TAG, (sTimedEvents.remove(eventId) ? "ended timed event " : "no timed event ") + eventId);
	}
}
