// Stand-in for the AdColony video ad SDK's reward (an ad service, not rebuilt).
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
	private final boolean mSuccess;
	private final int mAmount;

	public AdColonyV4VCReward(boolean success, int amount) {
		mSuccess = success;
		mAmount = amount;
	}

	public boolean success() {
		return mSuccess;
	}

	public int amount() {
		return mAmount;
	}
}
