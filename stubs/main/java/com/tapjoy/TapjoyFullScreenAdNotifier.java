// Stand-in for the Tapjoy SDK's TapjoyFullScreenAdNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {
	void getFullScreenAdResponse();

	void getFullScreenAdResponseFailed(int error);
}
