// The start: launches Stontrix under Robolectric on a GLES 2.0 device with the native-game
// stand-in, prints its main frame, then closes it. Run with: mvn -q test -Dtest=StontrixLauncher
package nativegame;

import android.view.ViewGroup;

import com.ixnerio.Stontrix.Stontrix;
import com.ixnerio.plugins.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StontrixLauncher {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		Game.setGlEsVersion(0x20000);

		ActivityController<Stontrix> controller = Robolectric.buildActivity(Stontrix.class).create().start().resume();
		Stontrix game = controller.get();
		ViewGroup frame = game.getMainFrame();
		System.out.println("Stontrix (" + game.getPackageName() + ") main frame:");
		for (int i = 0; i < frame.getChildCount(); i++)
			System.out.println("  " + frame.getChildAt(i).getClass().getName());
		controller.pause().stop().destroy();
	}
}
