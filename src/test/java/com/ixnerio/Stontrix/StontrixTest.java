/*
 * Runs the Stontrix activity under Robolectric, mostly through Game.launch, and checks what
 * creation builds, how lifecycle calls reach the ad and billing services, and how the back button
 * behaves. The checks cover the main frame's three children in order and the services started with
 * the configured IDs. Results are read from the Android log by tag through Game.messages, so every
 * expected list depends on the order in which those classes log.
 */
package com.ixnerio.Stontrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnerio.plugins.ChartboostWrapper;
import com.ixnerio.plugins.Game;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StontrixTest {
	@Test
	public void launchWithGles2BuildsTheFrameAndStartsTheServices() {
		Stontrix game = Game.launch().get();

		assertSame(game, Stontrix.GetContext());
		FrameLayout frame = game.getMainFrame();
		assertSame(frame, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(3, frame.getChildCount());
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(frame.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
		assertSame(game.getBannerFrame(), frame.getChildAt(2));
		assertTrue(Game.messages("Chartboost").contains("started YOUR_CHARTBOOST_APP_ID"));
		assertTrue(Game.messages("AdColony").get(0).startsWith("configured YOUR_ADCOLONY_APP_ID"));
		// The expected key is the five key parts joined with no separator, because
		// IabHelper.startSetup logs the key exactly as the constructor received it.
		assertEquals("setup with key YOUR_PLAY_BILLING_PUBLIC_KEY_PART_1YOUR_PLAY_BILLING_PUBLIC_KEY_PART_2"
				+ "YOUR_PLAY_BILLING_PUBLIC_KEY_PART_3YOUR_PLAY_BILLING_PUBLIC_KEY_PART_4YOUR_PLAY_BILLING_PUBLIC_KEY_PART_5",
				Game.messages("IabHelper").get(0));
	}

	@Test
	public void launchWithoutGles2Finishes() {
		// 0x10000 is GLES 1.0 in Android's reqGlEsVersion form, with the major version in the high
		// 16 bits. The activity is expected to finish during create() alone, before any frame is
		// built.
		Game.setGlEsVersion(0x10000);
		Stontrix game = Robolectric.buildActivity(Stontrix.class).create().get();

		assertTrue(game.isFinishing());
		assertNull(game.getMainFrame());
		assertNull(game.getBannerFrame());
	}

	@Test
	public void lifecycleReachesThePlugins() {
		ActivityController<Stontrix> controller = Game.launch();
		controller.pause().resume().pause().stop().destroy();

		// subList(2, 10) skips the two Chartboost entries logged at start-up. setup() gives
		// create, start and resume, and the controller then adds pause, resume, pause, stop and
		// destroy, which makes eight entries in all.
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onResume", "onPause", "onStop", "onDestroy"),
				Game.messages("Chartboost").subList(2, 10));
		// Index 0 holds the configure entry checked in the first test, so indices 1 to 4 are the
		// two resume and pause pairs.
		assertEquals(Arrays.asList("resume", "pause", "resume", "pause"), Game.messages("AdColony").subList(1, 5));
		assertTrue(Game.messages("IabHelper").contains("disposed"));
	}

	@Test
	public void backClosesAShownInterstitialElseLeaves() {
		Stontrix game = Game.launch().get();
		ChartboostWrapper.showInterstitial();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());

		// The first press is expected to reach Chartboost.onBackPressed, which dismisses the
		// showing dialog and returns true, so the activity stays open. On the second press no
		// dialog is showing and the activity finishes.
		game.onBackPressed();
		assertFalse(ad.isShowing());
		assertFalse(game.isFinishing());

		game.onBackPressed();
		assertTrue(game.isFinishing());
	}
}
