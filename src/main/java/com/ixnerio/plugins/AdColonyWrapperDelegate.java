package com.ixnerio.plugins;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class AdColonyWrapperDelegate implements AdColonyV4VCListener, AdColonyAdListener {

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward arg0) {
		// Only successful rewards reach the native side. A failed reward produces no callback.
		if (arg0.success())
			AdColonyWrapper.OnVideoRewarded(arg0.amount());
		
		
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd arg0) {
		// Called when an attempt ends, whether or not a video actually played.
		AdColonyWrapper.OnVideoFinished();
		
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd arg0) {
		AdColonyWrapper.OnVideoStarted();
		
	}

}
