/*
 * Holds the shared in-app billing state (helper, activity, key and wait dialog) used by this
 * package's listeners and runnables, and declares the native callbacks they report to. onCreate
 * must run first, since it stores the activity and key and creates the helper; RequestProducts and
 * BuyProduct only post work to the UI thread.
 */
package com.ixnerio.plugins;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.IabHelper;
import android.util.IabResult;
import android.util.Log;

import java.util.ArrayList;

public class StorekitWrapper 
{
	static String TAG = "StorekitWrapper";
	
	static IabHelper mHelper;
	
	static Activity mActivity;
	
	private static ProgressDialog mDialog;
	
	private static String mKey;
	
	protected static void ShowProgressDialog() {
		// Each call makes a new dialog and drops the reference to any earlier one, so
		// HideProgressDialog can dismiss only the latest.
		mDialog = new ProgressDialog(StorekitWrapper.mActivity);
		
		mDialog.setMessage("Please wait...");
		mDialog.setCancelable(false);
		
		mDialog.show();
	}
	
	protected static void HideProgressDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		 	mDialog = null;	
		}
	}
	
	/**
	 * Setup is asynchronous and only logs a failure; callers use mHelper right after this returns,
	 * without waiting for setup to finish.
	 */
	protected static void CreateHelper() {
		mHelper = new IabHelper(mActivity, mKey);
		
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						// Oh noes, there was a problem.
						Log.d(TAG, "Problem setting up In-app Billing: " + result);
					}
				}
		});
	}
	
	public static void onCreate(Activity ctx, String encodedKey)
	{
		mActivity = ctx;
		mKey = encodedKey;
		
		CreateHelper();
	}
	
	public static void onDestroy()
	{
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
		Log.d(TAG, "StorekitWrapper::OnDestroy");
	}
	
	/**
	 * Dereferences mHelper directly, so it requires that onDestroy has not cleared the helper.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
	public static void RequestProducts( final String[] itemIds, boolean showLoading ) 
	{
		Log.d (TAG, "Request products... ");
		
		// The array is copied into a list because the helper's inventory query takes a List of
		// SKUs.
		final ArrayList<String> additionalSkuList = new ArrayList<String>();
		
		for (String prod : itemIds)
		{
			Log.d(TAG, "Requesting product: " + prod);
			additionalSkuList.add(prod);
		}
		
		StorekitWrapper.mActivity.runOnUiThread(new QueryInventoryRunnable(showLoading, additionalSkuList));
				
		return;
	}
	
	
	public static void BuyProduct( String sku )
	{
		Log.d(TAG, "[BuyProduct] " + sku);

		mActivity.runOnUiThread( new PurchaseRunnable( sku ) );
		
		return;
	}
	
	// Callbacks
	native static void OnItemsArrived( String[] ids, String [] prices );
	native static void OnItemPurchased( boolean success, String itemId );
	
	/**
	 * The arguments are ignored; any handled billing result just closes the wait dialog.
	 */
	public static void OnStoreResult(int requestCode, int resultCode, Intent data)
	{
		HideProgressDialog();				
	}
	
	// -- Consumables
	native static boolean ShouldConsumeItem( String itemId );
	
}
