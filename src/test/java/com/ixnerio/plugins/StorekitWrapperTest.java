/*
 * Drives StorekitWrapper's product query and purchase flow against IabHelper and
 * ShadowStorekitWrapper. The shadow's CONSUMABLES set decides which SKUs the game wants consumed.
 * Queries and consumes are posted to the main looper and run only on Game.idle. The purchase
 * screen's result is fed back by receiving the started activity's result. The static PAID flag and
 * CONSUMABLES set are reset around each test because they outlive it.
 */
package com.ixnerio.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.IabHelper;

import com.ixnerio.Stontrix.Stontrix;

import nativegame.ShadowStorekitWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorekitWrapperTest {
	private ActivityController<Stontrix> controller;
	private Stontrix game;

	@Before
	public void launch() {
		ShadowStorekitWrapper.CONSUMABLES.clear();
		controller = Game.launch();
		game = controller.get();
	}

	@After
	public void unpaid() {
		IabHelper.PAID = false;
	}

	/** The purchase screen was started with code 100 and ends with RESULT_OK. */
	private void finishPurchaseScreen() {
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		// The request code must match the one IabHelper stored in launchPurchaseFlow, otherwise
		// handleActivityResult returns false and the purchase never completes.
		assertEquals(100, started.requestCode);
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void requestProductsSendsTheKnownSkusWithTheirPrices() {
		StorekitWrapper.RequestProducts(new String[] { "coins_500", "unknown", "coins_100" }, true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// The query runs only once the looper idles. "unknown" is not in the catalogue and is
		// dropped. This leaves coins_500 and coins_100 in request order, with the prices $3.99 and
		// $0.99.
		Game.idle();
		assertEquals(Arrays.asList("OnItemsArrived([coins_500, coins_100], [$3.99, $0.99])"), Game.calls());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void failedQuerySendsNothingAndClosesTheDialog() {
		// With no active network IabHelper's query fails, so the game hears nothing, yet the
		// loading dialog must still close.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		StorekitWrapper.RequestProducts(new String[] { "coins_100" }, true);
		Game.idle();

		assertEquals(Collections.emptyList(), Game.calls());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unpaidPurchaseIsReportedFailedAndOtherResultsAreOnlyLogged() {
		StorekitWrapper.BuyProduct("coins_100");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// PAID is false, so handleActivityResult reports the purchase as failed straight away,
		// with no idling needed.
		finishPurchaseScreen();
		assertEquals(Arrays.asList("OnItemPurchased(false, coins_100)"), Game.calls());
		assertFalse(dialog.isShowing());

		// Request code 7 is not the purchase's, so the activity only logs it. The -1 in the
		// message is RESULT_OK.
		shadowOf(game).callOnActivityResult(7, Activity.RESULT_OK, null);
		assertTrue(Game.messages("activity").contains("onActivityResult not handled by StoreKit (7, -1)"));
		assertEquals(1, Game.calls().size());
	}

	@Test
	public void paidConsumableIsConsumedBeforeItIsReported() {
		IabHelper.PAID = true;
		ShadowStorekitWrapper.CONSUMABLES.add("coins_500");
		StorekitWrapper.BuyProduct("coins_500");
		finishPurchaseScreen();
		// A consumable purchase is not reported until the consume, which is posted to the main
		// looper, has run.
		assertEquals(Collections.emptyList(), Game.calls());

		Game.idle();
		assertTrue(Game.messages("IabHelper").contains("consumed coins_500"));
		assertEquals(Arrays.asList("OnItemPurchased(true, coins_500)"), Game.calls());
	}

	@Test
	public void failedConsumeReportsNothing() {
		IabHelper.PAID = true;
		ShadowStorekitWrapper.CONSUMABLES.add("coins_500");
		StorekitWrapper.BuyProduct("coins_500");
		finishPurchaseScreen();
		// Destroying the activity disposes the helper before the posted consume runs. consumeAsync
		// then fails, and the game is told nothing.
		controller.pause().stop().destroy();
		Game.idle();

		assertTrue(Game.messages("IabHelper").contains("not consumed coins_500"));
		assertEquals(Collections.emptyList(), Game.calls());
	}

	@Test
	public void paidItemsAreReportedAtOnceAndOwnedOnesConsumedOnlyWhenTheGameSaysSo() {
		IabHelper.PAID = true;
		StorekitWrapper.BuyProduct("remove_ads");
		finishPurchaseScreen();
		StorekitWrapper.BuyProduct("coins_100");
		finishPurchaseScreen();
		// Neither SKU is in CONSUMABLES yet, so both are reported at once and both stay owned by
		// IabHelper.
		assertEquals(Arrays.asList("OnItemPurchased(true, remove_ads)", "OnItemPurchased(true, coins_100)"), Game.calls());

		ShadowStorekitWrapper.CONSUMABLES.add("coins_100");
		// coins_100 is now consumable, so the query finds it owned and it gets consumed, while
		// remove_ads stays owned. get(2) is the entry after the two purchase reports.
		StorekitWrapper.RequestProducts(new String[] { "remove_ads", "coins_100" }, false);
		Game.idle();
		List<String> store = Game.messages("IabHelper");
		assertEquals("consumed coins_100", store.get(store.size() - 1));
		assertFalse(store.contains("consumed remove_ads"));
		assertEquals("OnItemsArrived([remove_ads, coins_100], [$1.99, $0.99])", Game.calls().get(2));
	}
}
