/*
 * Forwards AdColony ad callbacks to native code: a started ad calls OnVideoStarted, a finished
 * attempt calls OnVideoFinished, and a reward calls OnVideoRewarded with its amount only when it
 * succeeded.
 */
package com.ixnerio.plugins;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class AdColonyWrapperDelegate implements AdColonyV4VCListener, AdColonyAdListener {

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		if (reward.success())
			AdColonyWrapper.OnVideoRewarded(reward.amount());
		
		
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		AdColonyWrapper.OnVideoFinished();
		
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		AdColonyWrapper.OnVideoStarted();
		
	}

}
