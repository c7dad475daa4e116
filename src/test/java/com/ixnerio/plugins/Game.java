package com.ixnerio.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import com.ixnerio.Stontrix.Stontrix;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts Stontrix as Android does and reads what the native game and the services were told. */
public final class Game {
	public static void setGlEsVersion(int version) {
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = version;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
	}

	/** Stontrix created, started, resumed and shown on a GLES 2.0 device. */
	public static ActivityController<Stontrix> launch() {
		setGlEsVersion(0x20000);
		return Robolectric.buildActivity(Stontrix.class).setup();
	}

	/** The callbacks the native game has had, in order. */
	public static List<String> calls() {
		return messages("game");
	}

	public static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
