package com.ixnerio.plugins;

import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.ixnerio.Stontrix.Stontrix;

public class AdColonyWrapper 
{
	static AdColonyWrapperDelegate mDelegate = null;
	
	/**
	 * The delegate is registered as a reward listener, and showVideo hands it to each ad for the
	 * start and finish callbacks.
	 */
	public static void init()
	{
		mDelegate = new AdColonyWrapperDelegate();
		AdColony.addV4VCListener(mDelegate);
	}
	
	public static void showVideo()
	{
		// Runs on the UI thread, so this returns before the ad is shown.
		Stontrix.GetContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {		
				AdColonyV4VCAd v4vc = new AdColonyV4VCAd( "YOUR_ADCOLONY_ZONE_ID" ).withListener(mDelegate).withResultsDialog(); 
		        Log.d("AdColony", "Available views: " + v4vc.getAvailableViews());
		        v4vc.show();
		    }
		});
				
        return;
	}
		
	/**
	 * Implemented in the native "game" library.
	 */
	public native static void OnVideoStarted();
	public native static void OnVideoFinished();
	public native static void OnVideoRewarded( int amount );

}
