/*
 * Receives Tapjoy SDK callbacks for points, banner ads and full-screen ads, and forwards the ones
 * the game cares about to native methods. A single banner view is kept in mAdView:
 * getDisplayAdResponse swaps it into the activity's banner frame, then recolocateAd sizes and
 * anchors it and reapplies the visibility stored by SetAdsVisibility. Changes to views are posted
 * to the UI thread, and the posted tasks read the shared fields when they run, so the latest
 * stored values apply. mShowingVideo is set when a full-screen ad is shown and cleared by a
 * failure or by OnActivityResume, which reports the end of the ad.
 */
package com.ixnerio.plugins;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.ixnerio.Stontrix.Stontrix;

public class TapjoyImpl
implements TapjoyNotifier, TapjoyFullScreenAdNotifier, TapjoySpendPointsNotifier, TapjoyDisplayAdNotifier, TapjoyAwardPointsNotifier, TapjoyEarnedPointsNotifier, TapjoyVideoNotifier
{
	static String LOG_TAG = "TapjoyWrapper";
	/**
	 * Current banner view, null until the first display ad response. Visibility and position
	 * changes only touch the frame once it is set.
	 */
	View mAdView = null;
	/**
	 * Stored even while no banner exists, so the next recolocateAd applies it to a newly loaded
	 * ad.
	 */
	boolean mVisibleAd = false;
	/**
	 * True from showing a full-screen ad until the activity resumes or the request fails.
	 */
	boolean mShowingVideo = false;
	
	/**
	 * Any position other than TopCenter is treated as bottom by recolocateAd.
	 */
	public class TJBannerPos
	{
		public static final int TopCenter = 0;
		public static final int BottomCenter = 1;
	}
	/**
	 * Defaults to 0, which is TopCenter.
	 */
	int mBannerPos;
	
    public TapjoyImpl ()
    {
    }
    
	/**
	 * The posted task reads mVisibleAd rather than the parameter, so when calls pile up the last
	 * value stored wins.
	 */
	public void SetAdsVisibility(boolean visible)
	{
		mVisibleAd = visible;
		final Stontrix activity = (Stontrix)Stontrix.GetContext();

        if (mAdView != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (!mVisibleAd)
                        activity.getBannerFrame().setVisibility(View.INVISIBLE);
                    else
                        activity.getBannerFrame().setVisibility(View.VISIBLE);
                }
            });
        }
	}

	/**
	 * Without a banner the value is only stored, and the next display ad response applies it.
	 */
	public void setBannerPosition(int pos)
	{		
		mBannerPos = pos;
		if (mAdView != null) {
	        recolocateAd();
		}
	}
	
	/**
	 * Fits the banner to the frame width without enlarging it, keeps its aspect ratio and anchors
	 * it top or bottom, centred.
	 */
	public void recolocateAd()
	{
		if (mAdView == null)
			return;
		
		final Stontrix activity = ((Stontrix)Stontrix.GetContext());
		activity.runOnUiThread(new Runnable() {
            public void run() {

				int desired_width = activity.getBannerFrame().getMeasuredWidth();
				int ad_width = mAdView.getLayoutParams().width;
		        int ad_height = mAdView.getLayoutParams().height;
				Log.i(LOG_TAG, "adView dimensions: " + ad_width + "x" + ad_height);
				
				if (desired_width > ad_width)
					desired_width = ad_width;
				// Multiplying before dividing keeps integer precision: a 320x50 ad in a 240-wide
				// frame gets 240*50/320 = 37 (from 37.5). In a 480-wide frame the width is clamped
				// to 320, giving 320x50.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(desired_width, desired_width * ad_height / ad_width);
				
				if (mBannerPos == TJBannerPos.TopCenter) {
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				}
				else {				
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				}
				
				mAdView.setLayoutParams(params);

				// An image is stretched to the new bounds. A web view is zoomed by percent
				// instead, so 240/320 gives an initial scale of 75.
				if (mAdView instanceof ImageView) {
				   ImageView iv = (ImageView) mAdView;
				   Log.d(LOG_TAG, "Was an image!");
				   iv.setScaleType(ImageView.ScaleType.FIT_XY);
				} else if (mAdView instanceof WebView) {
					WebView wv = (WebView)mAdView;
					Log.d(LOG_TAG, "Was a webview!");
					
					int scale_perc = (int) (100.0f * desired_width / ad_width);
					wv.setInitialScale(scale_perc);
				}
								
				Log.i(LOG_TAG, "AdLayout dimensions: " + activity.getBannerFrame().getMeasuredWidth() + "x" + activity.getBannerFrame().getMeasuredHeight());
				Log.i(LOG_TAG, "Ad dimensions: " + mAdView.getLayoutParams().width + "x" + mAdView.getLayoutParams().height);
				
				// Reapplied here so an ad that loads while ads are disabled stays hidden.
				if (!mVisibleAd)
					activity.getBannerFrame().setVisibility(View.INVISIBLE);
				else
					activity.getBannerFrame().setVisibility(View.VISIBLE);
				}
        });
	}

    /**
     * Forwards the earned amount to the native side.
     */
    @Override
    public void earnedTapPoints (int amount)
    {
    	Log.d(LOG_TAG, "earnedTapPoints " + String.valueOf(amount));
    	OnCoinsEarned(amount);
    }
    
    /**
     * Award and spend responses are only logged, and no balance reaches the native side from them.
     */
    @Override
    public void getAwardPointsResponse (String reason, int amount)
    {
    	Log.d(LOG_TAG, "getAwardPointsResponse " + reason + ", " + String.valueOf(amount));
    }
    @Override
    public void getAwardPointsResponseFailed (String error)
    {
    	Log.d(LOG_TAG, "getAwardPointsResponseFailed " + error);
    }
        
    @Override
    public void getDisplayAdResponse (final View view)
    {
    	Log.d(LOG_TAG, "getDisplayAdResponse");
    	final Stontrix activity = ((Stontrix)Stontrix.GetContext());
    	
		// The old and new views are captured before reassigning, so the UI task removes the old view
		// and adds this response's view, even when a later response arrives before it runs.
		final View oldAd = mAdView;
		mAdView = view;
		
	    
		activity.runOnUiThread(new Runnable() {
            public void run() {
            	activity.getBannerFrame().removeView(oldAd);
            	activity.getBannerFrame().addView(view);
			}
        });
		// Called after posting the swap, so its UI task runs after the new view is in the frame.
		recolocateAd();
    }
    @Override
    public void getDisplayAdResponseFailed (String error)
    {
    	Log.d(LOG_TAG, "getDisplayAdResponseFailed " + error);
    }
    
    @Override
    public void getSpendPointsResponse (String reason, int amount)
    {
    	Log.d(LOG_TAG, "getSpendPointsResponse " + reason + ", " + String.valueOf(amount));
    }
    @Override
    public void getSpendPointsResponseFailed (String error)
    {
    	Log.d(LOG_TAG, "getSpendPointsResponseFailed " + error);
    }

	/**
	 * The end of the shown ad is not reported here but by OnActivityResume, which sees
	 * mShowingVideo.
	 */
	@Override
	public void getFullScreenAdResponse() {
    	Log.d(LOG_TAG, "getFullScreenAdResponse");
    	final Stontrix activity = ((Stontrix)Stontrix.GetContext());
    
		activity.runOnUiThread(new Runnable() {
            public void run() {
            	TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
            	mShowingVideo = true;
            	OnVideoStart();
			}
        });
	}

	/**
	 * Clears the flag so a later resume does not report an ad end, then passes the SDK error code
	 * to native code.
	 */
	@Override
	public void getFullScreenAdResponseFailed(final int error) {
    	Log.d(LOG_TAG, "getFullScreenAdResponseFailed " + String.valueOf(error));
    	final Stontrix activity = ((Stontrix)Stontrix.GetContext());
	    
		activity.runOnUiThread(new Runnable() {
            public void run() {
            	mShowingVideo = false;
            	OnVideoError(error);
			}
        });
	}

	/**
	 * The video callbacks do nothing, and video start, end and error reach native code through the
	 * full-screen ad paths.
	 */
	@Override
	public void videoComplete() {
	}
	
	@Override
	public void videoError(int statusCode) {
	}

	@Override
	public void videoStart() {		
	}

	// A full screen ad was shown; returning to the activity means it has ended
	public void OnActivityResume() {
		// Cleared before notifying so a second resume reports nothing.
		if (mShowingVideo) {
			mShowingVideo = false;
			OnVideoEnd();
		}
	}	
	
	/**
	 * Implemented in the native library. OnCoinsUpdated receives the balance from getUpdatePoints
	 * and OnCoinsEarned the earned delta.
	 */
	private static native void OnCoinsUpdated(int RealCoins);
	private static native void OnCoinsEarned(int VirtualCoins);
	private static native void OnVideoError(int error);
	private static native void OnVideoStart();
	private static native void OnVideoEnd();
    
    /**
     * Response to TapjoyWrapper.getPoints, and native code is told the amount before it is logged.
     */
    @Override
	public void getUpdatePoints(String reason, int amount) {
    	OnCoinsUpdated(amount);
    	Log.d(LOG_TAG, "getUpdatePoints " + reason + ", " + String.valueOf(amount));
	}

    @Override
	public void getUpdatePointsFailed(String error) {
        Log.d(LOG_TAG, "getUpdatePointsFailed " + error);
	}
}
