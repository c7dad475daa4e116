/*
 * Receives the outcome of a purchase flow started by PurchaseRunnable and either reports failure
 * to native code at once or hands the purchase on for the consumable check.
 */
package com.ixnerio.plugins;

import android.util.IabHelper;
import android.util.IabResult;
import android.util.Log;
import android.util.Purchase;

class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

	final PurchaseRunnable outer;
	private final String sku;
	
	PurchaseListener(PurchaseRunnable outer, String sku) {
		this.outer = outer;
		this.sku = sku;
	}
	
	 @Override
	 public void onIabPurchaseFinished(IabResult result, Purchase info) {
			
				boolean purchased = result.isSuccess();
					
					// On failure the SKU given at launch is reported, not one taken from info.
					if (result.isFailure()) 
					{
								Log.d (StorekitWrapper.TAG, "Error on purchasing... " + result.getMessage());
								
								Log.d (StorekitWrapper.TAG, "OnItemPurchased ERROR" + sku);
								StorekitWrapper.OnItemPurchased (false, sku);
								
								return;
					}			
								
					Log.d (StorekitWrapper.TAG, "Bought done!" );

					// The purchase moves to the UI thread, where ConsumeCheckRunnable decides
					// whether to consume it before reporting.
					StorekitWrapper.mActivity.runOnUiThread( new ConsumeCheckRunnable( this, info, purchased ) ); 

	 }
}
