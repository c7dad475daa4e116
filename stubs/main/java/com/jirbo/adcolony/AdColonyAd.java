// Stand-in for the AdColony video ad SDK's ad (an ad service, not rebuilt).
package com.jirbo.adcolony;

public class AdColonyAd {
	final String mZone;

	AdColonyAd(String zone) {
		mZone = zone;
	}
}
