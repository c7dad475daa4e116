// Stand-in for the Chartboost ad SDK (an ad service, not rebuilt): a cache of interstitials by
// location, shown as a plain dialog over the activity.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	static final String TAG = "Chartboost";
	private static Activity sActivity;
	private static final Set<String> sCached = new HashSet<String>();
	private static Dialog sShown;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		sActivity = activity;
		sCached.clear();
		sShown = null;
		Log.d(TAG, "started " + appId);
	}

	public static void setImpressionsUseActivities(boolean useActivities) {
		Log.d(TAG, "impressions use activities: " + useActivities);
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	public static void cacheInterstitial(String location) {
		sCached.add(location);
		Log.d(TAG, "cached " + location);
	}

	public static boolean hasInterstitial(String location) {
		return sCached.contains(location);
	}

	/** Shows the cached interstitial, or loads one first when none is cached. */
	public static void showInterstitial(final String location) {
		Log.d(TAG, (sCached.remove(location) ? "showing cached " : "loading and showing ") + location);
		sActivity.runOnUiThread(new Runnable() {
			public void run() {
				sShown = new AlertDialog.Builder(sActivity).setTitle("Ad").setMessage(location).show();
			}
		});
	}

	/** Closes a shown interstitial and returns true; false when none is on screen. */
	public static boolean onBackPressed() {
		if (sShown == null || !sShown.isShowing())
			return false;
		sShown.dismiss();
		Log.d(TAG, "closed interstitial");
		return true;
	}
}
