/*
 * Static calls for the "Default" Chartboost interstitial location; showCachedInterstitial shows an
 * ad only if one is already cached, otherwise it does nothing.
 */
package com.ixnerio.plugins;

import com.chartboost.sdk.Chartboost;

public class ChartboostWrapper 
{
	public static void cacheInterstitial()
	{
		Chartboost.cacheInterstitial("Default");		
	}
	
	public static void showCachedInterstitial()
	{
		if (Chartboost.hasInterstitial("Default"))
			Chartboost.showInterstitial("Default");
	}
	
	public static void showInterstitial()
	{
		Chartboost.showInterstitial("Default");
	}		
}
