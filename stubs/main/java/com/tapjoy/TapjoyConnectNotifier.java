// Stand-in for the Tapjoy SDK's TapjoyConnectNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectSuccess();

	void connectFail();
}
