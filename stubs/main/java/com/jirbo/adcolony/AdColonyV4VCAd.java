// Stand-in for the AdColony video ad SDK's rewarded video (an ad service, not rebuilt): a
// configured zone with views left plays and rewards; otherwise the attempt just finishes.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyV4VCAd extends AdColonyAd {
	private AdColonyAdListener mListener;
	private boolean mResultsDialog;

	public AdColonyV4VCAd(String zone) {
		super(zone);
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		mListener = listener;
		return this;
	}

	public AdColonyV4VCAd withResultsDialog() {
		mResultsDialog = true;
		return this;
	}

	public int getAvailableViews() {
		Integer views = AdColony.sViewsLeft.get(mZone);
		return views == null ? 0 : views;
	}

	public void show() {
		int views = getAvailableViews();
		if (views > 0) {
			AdColony.sViewsLeft.put(mZone, views - 1);
			Log.d(AdColony.TAG, "playing " + mZone + (mResultsDialog ? " with results dialog" : ""));
			if (mListener != null)
				mListener.onAdColonyAdStarted(this);
			for (AdColonyV4VCListener listener : AdColony.sV4VCListeners)
				listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true, AdColony.REWARD_AMOUNT));
		} else {
			Log.d(AdColony.TAG, "no video for " + mZone);
		}
		if (mListener != null)
			mListener.onAdColonyAdAttemptFinished(this);
	}
}
