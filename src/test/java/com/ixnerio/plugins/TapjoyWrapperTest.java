/*
 * Checks TapjoyWrapper against the Tapjoy SDK classes and ShadowTapjoyImpl. It covers: calls made
 * before init doing nothing, video and points callbacks, offers and actions, and the banner's size
 * and position inside the activity's banner frame. It also covers interstitials that end when the
 * activity resumes. @Before clears the static mImpl so that every test starts uninitialised, since
 * the field survives from one test to the next.
 */
package com.ixnerio.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixnerio.Stontrix.Stontrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TapjoyWrapperTest {
	private ActivityController<Stontrix> controller;

	@Before
	public void launch() {
		controller = Game.launch();
		TapjoyWrapper.mImpl = null;
	}

	@Test
	public void callsBeforeInitDoNothing() {
		TapjoyWrapper.getPoints();
		TapjoyWrapper.addVirtualCurrency(5);
		TapjoyWrapper.enableAds();
		// While mImpl is null, each call is expected to return quietly, with no game callbacks and
		// no banner view added.
		TapjoyWrapper.showVideo();

		assertEquals(Collections.emptyList(), Game.calls());
		assertEquals(0, controller.get().getBannerFrame().getChildCount());
	}

	@Test
	public void connectedVideoEarnsPointsThatTheGameIsTold() {
		TapjoyWrapper.init("CLIENT", "KEY");
		TapjoyWrapper.showVideo();
		TapjoyWrapper.getPoints();

		// OnCoinsEarned(10) is expected before OnVideoStart(), and getPoints then reports a
		// balance of 10.
		assertEquals(Arrays.asList("OnCoinsEarned(10)", "OnVideoStart()", "OnCoinsUpdated(10)"), Game.calls());
	}

	@Test
	public void pointsAreAddedAndSpentButNotBeyondTheBalance() {
		TapjoyWrapper.init("CLIENT", "KEY");
		TapjoyWrapper.addVirtualCurrency(30);
		TapjoyWrapper.spendVirtualCurrency(20);
		TapjoyWrapper.getPoints();
		TapjoyWrapper.spendVirtualCurrency(11);
		TapjoyWrapper.getPoints();

		// From a balance of 0, adding 30 and spending 20 leaves 10. Spending 11 then fails because
		// 10 is below 11, so both getPoints calls report 10.
		assertEquals(Arrays.asList("OnCoinsUpdated(10)", "OnCoinsUpdated(10)"), Game.calls());
		assertTrue(Game.messages("TapjoyWrapper").contains("getSpendPointsResponseFailed balance 10 is below 11"));
	}

	@Test
	public void offersAndActionsReachTheService() {
		TapjoyWrapper.init("CLIENT", "KEY");
		TapjoyWrapper.showOffers();
		TapjoyWrapper.actionComplete("tutorial");

		// subList(1, 3) skips the entry the service logs at init.
		assertEquals(Arrays.asList("showing offers", "action complete tutorial"),
				Game.messages("TapjoyConnect").subList(1, 3));
	}

	@Test
	public void bannerFitsTheFrameAndMoves() {
		Stontrix game = controller.get();
		TapjoyWrapper.init("CLIENT", "KEY");
		TapjoyWrapper.enableAds();
		// Idling runs the work posted to the main looper, and the banner checks below depend on it
		// having run.
		Game.idle();

		RelativeLayout frame = game.getBannerFrame();
		assertEquals(320, frame.getMeasuredWidth());
		assertEquals(View.VISIBLE, frame.getVisibility());
		RelativeLayout.LayoutParams ad = (RelativeLayout.LayoutParams) frame.getChildAt(0).getLayoutParams();
		assertEquals(320, ad.width);
		assertEquals(50, ad.height);
		assertEquals(RelativeLayout.TRUE, ad.getRule(RelativeLayout.ALIGN_PARENT_TOP));

		TapjoyWrapper.setBannerPosition(TapjoyImpl.TJBannerPos.BottomCenter);
		ad = (RelativeLayout.LayoutParams) frame.getChildAt(0).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, ad.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		// Moving the banner to BottomCenter must also remove the top rule, which then reads 0, and
		// not only add the bottom rule.
		assertEquals(0, ad.getRule(RelativeLayout.ALIGN_PARENT_TOP));

		TapjoyWrapper.disableAds();
		assertEquals(View.INVISIBLE, frame.getVisibility());
		// Disabling ads hides the frame but keeps the banner view as its only child.
		assertEquals(1, frame.getChildCount());
	}

	@Test
	public void interstitialEndsWhenTheActivityResumesAndFailsWhenNoneIsLeft() {
		TapjoyWrapper.init("CLIENT", "KEY");
		TapjoyWrapper.showInterstitial();
		assertEquals("tapjoy://fullscreen", shadowOf(controller.get()).getNextStartedActivity().getDataString());
		// The first pause and resume pair ends the interstitial with OnVideoEnd(). The second pair
		// finds none showing and adds no call.
		controller.pause().resume().pause().resume();
		TapjoyWrapper.showInterstitial();
		TapjoyWrapper.showInterstitial();
		// Of these three shows, two start. The third gets OnVideoError(3), which is expected once
		// no interstitial is left.
		TapjoyWrapper.showInterstitial();

		assertEquals(Arrays.asList("OnVideoStart()", "OnVideoEnd()", "OnVideoStart()", "OnVideoStart()", "OnVideoError(3)"),
				Game.calls());
	}
}
