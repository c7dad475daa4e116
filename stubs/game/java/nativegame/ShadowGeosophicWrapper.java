// Stand-in for the native game (libgame.so, C++, not here): answers GeosophicWrapper's natives.
package nativegame;

import android.util.Log;

import com.ixnerio.plugins.GeosophicWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GeosophicWrapper.class)
public class ShadowGeosophicWrapper {
	@Implementation
	protected static void OnHighscorePosted(boolean success, int leaderboardId) {
		Log.d("game", "OnHighscorePosted(" + success + ", " + leaderboardId + ")");
	}
}
