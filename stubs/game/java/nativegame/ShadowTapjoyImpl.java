// Stand-in for the native game (libgame.so, C++, not here): answers TapjoyImpl's natives.
package nativegame;

import android.util.Log;

import com.ixnerio.plugins.TapjoyImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TapjoyImpl.class)
public class ShadowTapjoyImpl {
	@Implementation
	protected static void OnCoinsUpdated(int realCoins) {
		Log.d("game", "OnCoinsUpdated(" + realCoins + ")");
	}

	@Implementation
	protected static void OnCoinsEarned(int virtualCoins) {
		Log.d("game", "OnCoinsEarned(" + virtualCoins + ")");
	}

	@Implementation
	protected static void OnVideoError(int error) {
		Log.d("game", "OnVideoError(" + error + ")");
	}

	@Implementation
	protected static void OnVideoStart() {
		Log.d("game", "OnVideoStart()");
	}

	@Implementation
	protected static void OnVideoEnd() {
		Log.d("game", "OnVideoEnd()");
	}
}
