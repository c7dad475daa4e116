/*
 * Handles the end of the inventory query started by QueryInventoryRunnable. For each requested SKU
 * it collects those the store described, with prices, and consumes any owned purchase that native
 * code marks as consumable; the lists then go to native code on the UI thread. A failed query is
 * only logged.
 */
package com.ixnerio.plugins;

import android.util.IabHelper;
import android.util.IabResult;
import android.util.Inventory;
import android.util.Log;
import android.util.Purchase;
import android.util.SkuDetails;

import java.util.ArrayList;

class InventoryListener implements IabHelper.QueryInventoryFinishedListener
{

	final QueryInventoryRunnable outer;
	private final ArrayList<String> additionalSkuList;
	
	InventoryListener(QueryInventoryRunnable o, ArrayList<String> additionalSkuList) {
		this.outer = o;
		this.additionalSkuList = additionalSkuList;
	}
	
	
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inv) {
		
		// Runs on success and failure alike, so the loading dialog closes either way.
		StorekitWrapper.HideProgressDialog();
		
		if (!result.isFailure())
		{
					
			final ArrayList<String> arrivedSkus = new ArrayList<String>();
			final ArrayList<String> skuPrices = new ArrayList<String>();

			for (String prod : additionalSkuList)
			{
				Log.d(StorekitWrapper.TAG, "Trying to get data for: " + prod);
				
				SkuDetails det = inv.getSkuDetails(prod);
				
				// Ids and prices are added together, keeping both lists index-aligned: request 3
				// SKUs with one unknown and 2 ids with 2 prices arrive.
				if (det != null) {					
					arrivedSkus.add(det.getSku());
					skuPrices.add(det.getPrice());

					Log.d(StorekitWrapper.TAG, "Product arrived: " + det.getSku() + " " + det.getTitle());
				}
				else Log.d(StorekitWrapper.TAG, "Product error for: " + prod );
				
				
				Purchase p = inv.getPurchase(prod);
				
				if (p != null)
				{
					Log.d (StorekitWrapper.TAG, "Must consume purchase " + p.getSku());
					if (StorekitWrapper.ShouldConsumeItem( p.getSku() ) ) {
						StorekitWrapper.mHelper.consumeAsync(p, new ConsumeListener( this ) );
					}
					
				}
				
			} 
							
			StorekitWrapper.mActivity.runOnUiThread( new ArrivedItemsNotifier(this, arrivedSkus, skuPrices) );
			
		} 
		else Log.d(StorekitWrapper.TAG, "ERROR! " + result.getMessage());
		
	}
}
