/*
 * Completes the purchase of a consumable item: once consumption finishes it reports to native
 * code, using the SKU and flag captured when the purchase succeeded.
 */
package com.ixnerio.plugins;

import android.util.IabHelper;
import android.util.IabResult;
import android.util.Log;
import android.util.Purchase;

	class PurchaseConsumeListener implements IabHelper.OnConsumeFinishedListener {
	
	final ConsumeCheckRunnable outer;
	private final Purchase info;
	private final boolean purchased;
	
	PurchaseConsumeListener(ConsumeCheckRunnable o, Purchase info, boolean purchased) {
		this.outer = o;
		this.info = info;
		this.purchased = purchased;
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		
		// If consumption fails, OnItemPurchased is not called for this purchase, so native code
		// gets no result.
		if (result.isFailure()) {
			Log.d ( StorekitWrapper.TAG, "Error on purchasing... " + result.getMessage() );
		} else {
			Log.d(StorekitWrapper.TAG, "OnItemPurchased !" + info.getSku());
			StorekitWrapper.OnItemPurchased ( purchased, info.getSku() );
		}
		
	
		
	}
}
