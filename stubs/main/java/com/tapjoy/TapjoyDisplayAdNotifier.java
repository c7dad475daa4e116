// Stand-in for the Tapjoy SDK's TapjoyDisplayAdNotifier (an ad and currency service, not rebuilt).
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View adView);

	void getDisplayAdResponseFailed(String error);
}
