/*
 * Receives the result of consuming an owned item found by an inventory query; it only logs a
 * failure and reports nothing to native code either way.
 */
package com.ixnerio.plugins;

import android.util.IabHelper;
import android.util.IabResult;
import android.util.Log;
import android.util.Purchase;

class ConsumeListener implements IabHelper.OnConsumeFinishedListener {

	final InventoryListener outer;
	
	ConsumeListener(InventoryListener o) {
		this.outer = o;
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		
		if (result.isFailure()) {
			Log.d ( StorekitWrapper.TAG, "Error on purchasing... " + result.getMessage() );
		}
		
	
		
	}
}
