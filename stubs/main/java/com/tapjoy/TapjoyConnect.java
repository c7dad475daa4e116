// Stand-in for the Tapjoy SDK's connection (an ad and currency service, not rebuilt): a points
// balance, a plain display ad, and a small stock of full-screen ads per connection.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Hashtable;

public class TapjoyConnect {
	static final String TAG = "TapjoyConnect";
	static final int FULL_SCREEN_ADS = 3;
	static final int NO_FILL = 3;
	static final int VIDEO_POINTS = 10;
	private static TapjoyConnect sInstance;

	private final Activity mActivity;
	/**
	 * Points live only in this object and start at zero on each new connection, unlike the real
	 * Tapjoy SDK, which keeps the balance on Tapjoy's servers.
	 */
	private int mPoints;
	private int mFullScreenAdsLeft = FULL_SCREEN_ADS;
	private String mFullScreenCurrency;
	private boolean mFullScreenReady;
	private TapjoyEarnedPointsNotifier mEarnedNotifier;

	private TapjoyConnect(Activity activity) {
		mActivity = activity;
	}

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
		if (appId == null || appId.isEmpty() || secretKey == null || secretKey.isEmpty()) {
			Log.d(TAG, "connect failed: no app id or key");
			notifier.connectFail();
			return;
		}
		sInstance = new TapjoyConnect((Activity) context);
		Log.d(TAG, "connected " + appId + " " + flags);
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		mEarnedNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("points", mPoints);
	}

	public void awardTapPoints(int amount, TapjoyAwardPointsNotifier notifier) {
		mPoints += amount;
		notifier.getAwardPointsResponse("points", mPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > mPoints) {
			notifier.getSpendPointsResponseFailed("balance " + mPoints + " is below " + amount);
			return;
		}
		mPoints -= amount;
		notifier.getSpendPointsResponse("points", mPoints);
	}

	public void showOffers() {
		Log.d(TAG, "showing offers");
	}

	public void actionComplete(String actionId) {
		Log.d(TAG, "action complete " + actionId);
	}

	public void enableDisplayAdAutoRefresh(boolean enable) {
		Log.d(TAG, "display ad auto refresh " + enable);
	}

	public void getDisplayAd(Context context, TapjoyDisplayAdNotifier notifier) {
		// Instead of fetching an ad from Tapjoy's servers, this stub returns a plain orange 480 by
		// 75 view at once and never calls the failure callback.
		View ad = new View(context);
		ad.setBackgroundColor(Color.rgb(255, 160, 0));
		ad.setLayoutParams(new ViewGroup.LayoutParams(480, 75));
		notifier.getDisplayAdResponse(ad);
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		getFullScreenAdWithCurrencyID(null, notifier);
	}

	public void getFullScreenAdWithCurrencyID(String currencyId, TapjoyFullScreenAdNotifier notifier) {
		if (mFullScreenAdsLeft == 0) {
			Log.d(TAG, "no full-screen ad left");
			notifier.getFullScreenAdResponseFailed(NO_FILL);
			return;
		}
		mFullScreenAdsLeft--;
		mFullScreenCurrency = currencyId;
		mFullScreenReady = true;
		notifier.getFullScreenAdResponse();
	}

	/** Starts the ad's own screen; an ad asked for with a currency id earns points. */
	public void showFullScreenAd() {
		if (!mFullScreenReady)
			return;
		mFullScreenReady = false;
		Log.d(TAG, "showing full-screen ad");
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tapjoy://fullscreen")));
		if (mFullScreenCurrency != null) {
			mPoints += VIDEO_POINTS;
			if (mEarnedNotifier != null)
				mEarnedNotifier.earnedTapPoints(VIDEO_POINTS);
		}
	}
}
