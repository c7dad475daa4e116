// Stand-in for the AdColony video ad SDK (an ad service, not rebuilt): configured zones, each with
// a few views, and the V4VC reward listeners.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdColony {
	static final String TAG = "AdColony";
	static final int VIEWS_PER_ZONE = 3;
	static final int REWARD_AMOUNT = 10;
	static final Map<String, Integer> sViewsLeft = new HashMap<String, Integer>();
	static final List<AdColonyV4VCListener> sV4VCListeners = new ArrayList<AdColonyV4VCListener>();

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		sViewsLeft.clear();
		sV4VCListeners.clear();
		for (String zone : zoneIds)
			sViewsLeft.put(zone, VIEWS_PER_ZONE);
		Log.d(TAG, "configured " + appId + " (" + clientOptions + ") zones " + sViewsLeft.keySet());
	}

	public static void pause() {
		Log.d(TAG, "pause");
	}

	public static void resume(Activity activity) {
		Log.d(TAG, "resume");
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		sV4VCListeners.add(listener);
	}
}
