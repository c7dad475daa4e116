// Stand-in for the Tapjoy SDK's TapjoyNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
