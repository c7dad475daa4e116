/*
 * Starts an asynchronous store query for the given SKUs on the UI thread, optionally showing the
 * wait dialog that InventoryListener hides when the query finishes.
 */
package com.ixnerio.plugins;

import android.util.Log;

import java.util.ArrayList;

class QueryInventoryRunnable implements Runnable {

	private final boolean showLoading;
	private final ArrayList<String> additionalSkuList;
	
	QueryInventoryRunnable(boolean showLoading, ArrayList<String> additionalSkuList)
	{
		this.showLoading = showLoading;
		this.additionalSkuList = additionalSkuList;
	}
	
	@Override
	public void run() {
		
       	if (this.showLoading) 
       		StorekitWrapper.ShowProgressDialog();
       	
       	Log.d(StorekitWrapper.TAG, "Inside runnable...");
       	
       	for (String prod : additionalSkuList)
       		Log.d(StorekitWrapper.TAG, "Requesting product: " + prod);
       	
       	
       	if (StorekitWrapper.mHelper == null) StorekitWrapper.CreateHelper();
		
		// The true argument asks for product details as well as owned purchases, which
		// InventoryListener needs for prices.
		StorekitWrapper.mHelper.queryInventoryAsync(true, additionalSkuList, 
													new InventoryListener( this, additionalSkuList));
	}

}
