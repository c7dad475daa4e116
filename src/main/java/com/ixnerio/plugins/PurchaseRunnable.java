/*
 * Starts a purchase flow for one SKU on the UI thread, showing the wait dialog and recreating the
 * billing helper if onDestroy cleared it.
 */
package com.ixnerio.plugins;

class PurchaseRunnable implements Runnable {

	private final String sku;
	
	PurchaseRunnable(String sku)  {
		this.sku = sku;
	}
	
	@Override
	public void run()
	{
		StorekitWrapper.ShowProgressDialog();
    	final int RC_REQUEST = 100; // request code
		
    	if (StorekitWrapper.mHelper == null) StorekitWrapper.CreateHelper();
    	
    	StorekitWrapper.mHelper.launchPurchaseFlow(StorekitWrapper.mActivity, sku, RC_REQUEST,
				   new PurchaseListener(this,sku));

	}	
	
}
