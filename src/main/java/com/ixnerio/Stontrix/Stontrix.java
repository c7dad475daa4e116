/*
 * Runs the game in a cocos2d-x activity. onCreate starts the Chartboost, AdColony and billing
 * plugins, then, if the device supports OpenGL ES 2.0, builds a frame stacking a text field, the
 * GL surface and a banner container. Lifecycle callbacks are forwarded to the SDKs that need them,
 * and billing results from onActivityResult go to StorekitWrapper. The static sContext is what
 * plugin wrappers reach through GetContext.
 */
package com.ixnerio.Stontrix;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.ixnerio.plugins.StorekitWrapper;
import com.ixnerio.plugins.TapjoyWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class Stontrix extends Cocos2dxActivity{
	static {
        // Runs once at class load, before any activity code, so the declared native methods can
        // link when first called.
        System.loadLibrary("game");
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Assigned right after super.onCreate, so GetContext returns null until an activity has
        // been created.
        sContext = this;
        
        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.setImpressionsUseActivities(false);
        Chartboost.onCreate(this);
        
        AdColony.configure( this, "1.6,store:google", "YOUR_ADCOLONY_APP_ID", 
        		"YOUR_ADCOLONY_ZONE_ID");        
        
        // The key parts are already set here because instance field initializers run before
        // onCreate.
        StorekitWrapper.onCreate(this, key1+key2+key3+key4+key5);
        
        // Without ES 2.0 no views are built and the activity finishes, so mGLView and both layouts
        // stay null.
        if (detectOpenGLES20()) {
        	// get the package name
            String packageName = getApplication().getPackageName();
            super.setPackageName(packageName);

            // create the framelayout
            final ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(
    				ViewGroup.LayoutParams.FILL_PARENT,
    				ViewGroup.LayoutParams.FILL_PARENT);
    		mainFrame = new FrameLayout(this);
    		mainFrame.setLayoutParams(framelayout_params);

    		// Cocos2dxEditText layout
    		final ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(
    				ViewGroup.LayoutParams.FILL_PARENT,
    				ViewGroup.LayoutParams.WRAP_CONTENT);
    		Cocos2dxEditText edittext = new Cocos2dxEditText(this);
    		edittext.setLayoutParams(edittext_layout_params);

    		// ...add to FrameLayout
    		
    		mainFrame.addView(edittext);

    		// Cocos2dxGLSurfaceView
            mGLView = new Cocos2dxGLSurfaceView(this);
            // Children draw in the order added: the text field lies under the GL surface, and the
            // banner container added later lies above both.
            mainFrame.addView(mGLView);
            
            mGLView.setEGLContextClientVersion(2);
            mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
            mGLView.setTextField(edittext);
            
            // The params give full width, content height and a bottom-alignment rule, and
            // getBannerFrame returns this container.
            bannerLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE); 
            bannerLayout.setLayoutParams(params);
            
            mainFrame.addView(bannerLayout);
    		
    		setContentView(mainFrame);
        } else {
            Log.d("activity", "don't support gles2.0");
            finish();
        } 
    }
    
    @Override
    protected void onPause(){
        super.onPause();
        mGLView.onPause();
        AdColony.pause();
        Chartboost.onPause(this);
        Log.d("Stontrix", "OnPause");
    }

    @Override
    protected void onResume(){
        super.onResume();
        mGLView.onResume();
        AdColony.resume( this );
        Chartboost.onResume(this);
        TapjoyWrapper.onResume();
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
        Chartboost.onStart(this);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
        Chartboost.onStop(this);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// StorekitWrapper clears its helper here, and PurchaseRunnable and QueryInventoryRunnable
    	// recreate it on next use.
    	StorekitWrapper.onDestroy();
	    Chartboost.onDestroy(this);
	}

    /**
     * Chartboost.onBackPressed returns true when it consumed the press, and only otherwise does
     * the activity's own back handling run.
     */
    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it.
        if (Chartboost.onBackPressed())
            return;
        else
        	super.onBackPressed();
    }
    
    /**
     * Only results the billing helper recognizes reach OnStoreResult, which closes the wait
     * dialog; the others are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Pass on the activity result to the helper for handling
        if (!StorekitWrapper.onActivityResult(requestCode, resultCode, data)) {
        	Log.d ("activity", "onActivityResult not handled by StoreKit (" +String.valueOf (requestCode) + ", " + String.valueOf(resultCode) + ")");
        }
        else {
        	Log.d ("activity", "onActivityResult handled by StoreKit (" +String.valueOf (requestCode) + ", " + String.valueOf(resultCode) + ")");
        	StorekitWrapper.OnStoreResult(requestCode, resultCode, data);
        }
    }

    
    // Billing public key, split in parts and joined in order key1..key5
    private String key1 = "YOUR_PLAY_BILLING_PUBLIC_KEY_PART_1";
    /**
     * Declaration order is irrelevant; only the concatenation in onCreate fixes the order of the
     * parts.
     */
    private String key5 = "YOUR_PLAY_BILLING_PUBLIC_KEY_PART_5";
    private String key3 = "YOUR_PLAY_BILLING_PUBLIC_KEY_PART_3";
    private String key2 = "YOUR_PLAY_BILLING_PUBLIC_KEY_PART_2";
    private String key4 = "YOUR_PLAY_BILLING_PUBLIC_KEY_PART_4";
    
    private boolean detectOpenGLES20() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower
        // 16, so 0x20000 is 2.0, and 0x30000 for 3.0 also passes.
        return (info.reqGlEsVersion >= 0x20000);
    }
    
    public FrameLayout getMainFrame() {
    	return mainFrame;
    }
    
    public RelativeLayout getBannerFrame() {
    	return bannerLayout;
    }
    
    /**
     * The running activity, which every plug-in uses.
     */
    public static Activity GetContext() {
    	return sContext;
    }
    
    private static Activity sContext;
    private FrameLayout mainFrame;
    private RelativeLayout bannerLayout;

}
