// Stand-in for the Tapjoy SDK's TapjoyEarnedPointsNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
