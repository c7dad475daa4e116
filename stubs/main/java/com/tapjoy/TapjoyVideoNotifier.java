// Stand-in for the Tapjoy SDK's TapjoyVideoNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

public interface TapjoyVideoNotifier {
	void videoStart();

	void videoComplete();

	void videoError(int statusCode);
}
