// Stand-in for the native game (libgame.so, C++, not here): answers AdColonyWrapper's natives.
package nativegame;

import android.util.Log;

import com.ixnerio.plugins.AdColonyWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdColonyWrapper.class)
public class ShadowAdColonyWrapper {
	@Implementation
	protected static void OnVideoStarted() {
		Log.d("game", "OnVideoStarted()");
	}

	@Implementation
	protected static void OnVideoFinished() {
		Log.d("game", "OnVideoFinished()");
	}

	@Implementation
	protected static void OnVideoRewarded(int amount) {
		Log.d("game", "OnVideoRewarded(" + amount + ")");
	}
}
