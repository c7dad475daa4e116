/*
 * Static entry points for Tapjoy features. init creates the shared TapjoyImpl and connects to the
 * SDK, and the other methods issue SDK requests with that object as the callback receiver, so init
 * must run first. Most methods do nothing while mImpl is null, but showOffers and actionComplete
 * call the SDK without that check. Ad requests are posted to the UI thread, and results arrive
 * through TapjoyImpl's callbacks.
 */
package com.ixnerio.plugins;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.ixnerio.Stontrix.Stontrix;

import java.util.Hashtable;

public class TapjoyWrapper {
	/**
	 * Set once by init and shared by every request as its notifier.
	 */
	static TapjoyImpl mImpl = null;
	/**
	 * Currency ID passed with the full-screen ad request in showVideo.
	 */
	static String videoCurrency = "dfsd";
	
	static String LOG_TAG = "TapjoyWrapper";
	
	/**
	 * The earned-points notifier is only registered once the connection succeeds, so earned points
	 * before that are not delivered.
	 */
	public static void init(String CLIENT_ID, String API_KEY) {
		final Activity c = Stontrix.GetContext();
		
	    Log.d(LOG_TAG, "[init] " + CLIENT_ID + "(" + c.hashCode() + ")");
	    
	    // The device ID is read only to be logged.
	    final TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
	    String deviceId = tm.getDeviceId();
	    Log.d(">>>>", "Device ID : "+ deviceId);
	    

	    // Created before connecting so the success callback and later requests can reference it.
	    mImpl = new TapjoyImpl();
	    
		// Create a Hashtable and add the key-value pair, where the key is "enable_logging" and value is true.
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
		connectFlags.put("enable_logging", "true");
		// A failed connection leaves mImpl set, so later calls still reach the SDK.
		TapjoyConnect.requestTapjoyConnect(c, CLIENT_ID, API_KEY, connectFlags,
				 new TapjoyConnectNotifier(){
				     @Override 
				     public void connectSuccess() {
				    	 TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(mImpl);
				     }
				     @Override
				     public void connectFail() {
				    	 
				     }
				 }
				);		
	}
	
	/**
	 * Called from the activity's onResume, which ends a shown full-screen ad.
	 */
	public static void onResume() {
		if (mImpl != null)
		{
			mImpl.OnActivityResume();
		}
	}
	
	/**
	 * The balance arrives in TapjoyImpl.getUpdatePoints.
	 */
	public static void getPoints() {		
		if (mImpl != null)
		{
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(mImpl);
		}
	}
	
	public static void showOffers() {				
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	/**
	 * The response arrives in TapjoyImpl.getAwardPointsResponse or its failure callback, and only
	 * gets logged.
	 */
	public static void addVirtualCurrency(int amount)
    {
		if (mImpl != null)
		{
			TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(amount, mImpl);
		}
    }
	
	/**
	 * As with awards, the spend result is only logged by TapjoyImpl.
	 */
	public static void spendVirtualCurrency(int amount)
    {
		if (mImpl != null)
		{
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(amount, mImpl);
		}
    }
	
	public static void setBannerPosition(int position)
	{
		if (mImpl != null)
		{
			mImpl.setBannerPosition(position);
		}
	}
	
	/**
	 * Visibility is set before requesting, so the banner shows once getDisplayAdResponse places
	 * it. With auto refresh each new response replaces the previous view.
	 */
	public static void enableAds()
	{
		final Activity c = Stontrix.GetContext();
		c.runOnUiThread(new Runnable() {
			public void run() {
				if (mImpl != null)
				{
					mImpl.SetAdsVisibility(true);
					TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(true);
					TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(c, mImpl);
				}
			}
		});
	}
	
	/**
	 * Hides the frame and stops refreshing but keeps the current view, so enabling again shows it
	 * until a new one arrives.
	 */
	public static void disableAds() {
		final Activity c = Stontrix.GetContext();
		c.runOnUiThread(new Runnable() {
			public void run() {
				if (mImpl != null)
				{
					mImpl.SetAdsVisibility(false);
					TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
				}
			}
		});
	}
	
	/**
	 * The ad is shown by TapjoyImpl.getFullScreenAdResponse when it is ready.
	 */
	public static void showInterstitial() {
		final Activity c = Stontrix.GetContext();
		c.runOnUiThread(new Runnable() {
			public void run() {
				if (mImpl != null)
				{
					TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(mImpl);
				}
			}
		});
	}
	
	public static void actionComplete(final String action_id)
	{
		final Activity c = Stontrix.GetContext();
		c.runOnUiThread(new Runnable() {
			public void run() {
				TapjoyConnect.getTapjoyConnectInstance().actionComplete(action_id);
			}
		});
	}
    
    /**
     * Uses the same full-screen callbacks as showInterstitial, but the request names
     * videoCurrency.
     */
    public static void showVideo() {
		final Activity c = Stontrix.GetContext();
		c.runOnUiThread(new Runnable() {
			public void run() {
				if (mImpl != null)
				{
					TapjoyConnect.getTapjoyConnectInstance().getFullScreenAdWithCurrencyID(videoCurrency, mImpl);
				}
			}
		});
	}
}
