// Stand-in for the Tapjoy SDK's TapjoySpendPointsNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
