// Stand-in for the native game (libgame.so, C++, not here): answers StorekitWrapper's natives.
package nativegame;

import android.util.Log;

import com.ixnerio.plugins.StorekitWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@Implements(StorekitWrapper.class)
public class ShadowStorekitWrapper {
	/** The SKUs the game consumes once bought; the launcher or a test fills it. */
	public static final Set<String> CONSUMABLES = new HashSet<String>();

	@Implementation
	protected static void OnItemsArrived(String[] ids, String[] prices) {
		Log.d("game", "OnItemsArrived(" + Arrays.toString(ids) + ", " + Arrays.toString(prices) + ")");
	}

	@Implementation
	protected static void OnItemPurchased(boolean success, String itemId) {
		Log.d("game", "OnItemPurchased(" + success + ", " + itemId + ")");
	}

	@Implementation
	protected static boolean ShouldConsumeItem(String itemId) {
		return CONSUMABLES.contains(itemId);
	}
}
