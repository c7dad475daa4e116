/*
 * Runs on the UI thread after a successful purchase and asks native code whether the bought item
 * must be consumed before it is reported.
 */
package com.ixnerio.plugins;

import android.util.Log;
import android.util.Purchase;

class ConsumeCheckRunnable implements Runnable {

	final PurchaseListener outer;
	
	
	private final Purchase info;
	private final boolean purchased;
	
	
	ConsumeCheckRunnable(PurchaseListener o, Purchase info, boolean purchased) {
		this.outer = o;
		this.info = info;
		this.purchased = purchased;
		
	}
	
	@Override
	public void run() {
		Log.d(StorekitWrapper.TAG, "ShouldConsumeItem?" + info.getSku());
		
		// Consumable items are reported only after consumption finishes, through
		// PurchaseConsumeListener; other items are reported to native code at once.
		if (StorekitWrapper.ShouldConsumeItem(info.getSku()))
		{
			Log.d(StorekitWrapper.TAG, "ShouldConsumeItem in progress: " + info.getSku());
			StorekitWrapper.mHelper.consumeAsync(info, new PurchaseConsumeListener(this, info, purchased));
		}
		else  
		{
			Log.d(StorekitWrapper.TAG, "OnItemPurchased !" + info.getSku());
			StorekitWrapper.OnItemPurchased( purchased, info.getSku() );
		}
		
	}
	
}
