/*
 * Carries the product ids and prices found by an inventory query and, when run on the UI thread,
 * passes them to native code as two parallel arrays of equal length.
 */
package com.ixnerio.plugins;

import java.util.ArrayList;

class ArrivedItemsNotifier implements Runnable {


	final InventoryListener outer;
	private final ArrayList<String> arrivedSkus;
	private final ArrayList<String> skuPrices;
	
	ArrivedItemsNotifier(InventoryListener o, ArrayList<String> arrivedSkus, ArrayList<String> skuPrices) {
		this.outer = o;
		this.arrivedSkus = arrivedSkus;
		this.skuPrices = skuPrices;
	}
	
	@Override
	public void run() {
		StorekitWrapper.OnItemsArrived( arrivedSkus.toArray(new String[arrivedSkus.size()]), 
				   					    skuPrices.toArray(new String[skuPrices.size()]) );		
		}
	
}
