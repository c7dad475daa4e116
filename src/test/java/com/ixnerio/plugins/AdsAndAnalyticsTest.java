/*
 * Checks the Chartboost, AdColony and Flurry wrappers after the full Game.launch that runs in
 * @Before. Dialogs are read through ShadowDialog, and other results through the log tags that the
 * SDK classes and the native-game shadows write. Game.calls lists what reached the native game, so
 * an empty list means nothing was passed on.
 */
package com.ixnerio.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.jirbo.adcolony.AdColonyV4VCReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {
	@Before
	public void launch() {
		Game.launch();
	}

	@Test
	public void chartboostShowsCachedAndDirectInterstitials() {
		// Nothing is cached yet, so the cached-only show is expected to open no dialog. After
		// cacheInterstitial, the same call opens one.
		ChartboostWrapper.showCachedInterstitial();
		assertNull(ShadowDialog.getLatestDialog());

		ChartboostWrapper.cacheInterstitial();
		ChartboostWrapper.showCachedInterstitial();
		Dialog cached = ShadowDialog.getLatestDialog();
		assertTrue(cached.isShowing());
		cached.dismiss();

		ChartboostWrapper.showInterstitial();
		// showInterstitial does not need a cached ad, so a new dialog shows even though the cache
		// is now empty.
		assertNotSame(cached, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void adColonyVideoStartsRewardsAndFinishes() {
		AdColonyWrapper.init();
		AdColonyWrapper.showVideo();

		// The expected order is start, then the reward of 10, then finish, and that is the order
		// the game must be told.
		assertEquals(Arrays.asList("OnVideoStarted()", "OnVideoRewarded(10)", "OnVideoFinished()"), Game.calls());
	}

	@Test
	public void unsuccessfulAdColonyRewardIsNotPassedOn() {
		AdColonyWrapper.init();
		// A reward whose success flag is false must be dropped before it reaches any native
		// callback.
		AdColonyWrapper.mDelegate.onAdColonyV4VCReward(new AdColonyV4VCReward(false, 10));

		assertTrue(Game.calls().isEmpty());
	}

	@Test
	public void flurryGetsTheSessionAndEventsWithTheirParameters() {
		FlurryWrapper.onStartSession("KEY");
		FlurryWrapper.logEvent("start");
		// Both _@_ and _|_ appear as key-value separators, with pairs split by _;_. Each string is
		// expected to decode to the same map, with level 3 and mode hard.
		FlurryWrapper.logEvent("win", "level_@_3_;_mode_@_hard");
		FlurryWrapper.logTimedEvent("play");
		FlurryWrapper.logTimedEvent("boss", "level_|_3_;_mode_|_hard");
		FlurryWrapper.endTimedEvent("boss");
		FlurryWrapper.onEndSession();

		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("level", "3");
		parameters.put("mode", "hard");
		List<String> flurry = Game.messages("FlurryAgent");
		// The expected strings use HashMap.toString, so they match only if the wrapper's map lists
		// the two keys in the same order. subList(2, ...) skips the two entries logged at launch.
		assertEquals(Arrays.asList("session started KEY", "event start in session KEY",
				"event win " + parameters + " in session KEY", "timed event play in session KEY",
				"timed event boss " + parameters + " in session KEY", "ended timed event boss", "session ended KEY"),
				flurry.subList(2, flurry.size()));
	}
}
