// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): only what Stontrix uses.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	protected Cocos2dxGLSurfaceView mGLView;
	private String mPackageName;

	protected void setPackageName(String packageName) {
		mPackageName = packageName;
		Log.d("Cocos2dxActivity", "package " + mPackageName);
	}
}
