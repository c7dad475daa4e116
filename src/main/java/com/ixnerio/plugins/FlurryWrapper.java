/*
 * Static bridge to the Flurry analytics agent, with sessions tied to the activity from
 * Stontrix.GetContext. Event parameters arrive as one string and are parsed into a map; the plain
 * and timed variants differ in the timed flag passed to FlurryAgent and in the key-value
 * separator.
 */
package com.ixnerio.plugins;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.ixnerio.Stontrix.Stontrix;

import java.util.HashMap;
import java.util.Map;

public class FlurryWrapper 
{
	public static void onStartSession(String apiKey) 
	{
		Context c = Stontrix.GetContext();
		Log.d("FLURRY_WRAPPER", "[onStartSession] " + apiKey + "(" + c.hashCode()+")" );
		FlurryAgent.setLogEnabled(true);
	    // debug level
	    FlurryAgent.setLogLevel(Log.VERBOSE);
	    
		FlurryAgent.onStartSession(c, apiKey);
	}
	
	public static void onEndSession()
	{
		Context c = Stontrix.GetContext();
		Log.d("FLURRY_WRAPPER", "[onEndSession] (" + c.hashCode()+")" );
		
		FlurryAgent.onEndSession(c);
	}
	
	public static void logEvent( String eventID )
	{
		Log.d("FLURRY_WRAPPER", "[logEvent] " + eventID );
		FlurryAgent.logEvent(eventID);
	}
	
	public static void logEvent( String eventID, String parameters )
	{
		// Input like "level_@_3_;_mode_@_hard" yields {level=3, mode=hard}; every pair must
		// contain "_@_" or param[1] throws, and a repeated key keeps its last value.
		String [] paramsAux = parameters.split("_;_");
		Map<String,String> paramsDict = new HashMap<String,String>();
	
		for (int i=0;i<paramsAux.length;i++)
		{
			String [] param = paramsAux[i].split("_@_");
			paramsDict.put(param[0], param[1]);
		}	
		
		Log.d("FLURRY_WRAPPER", "[logEvent] " + eventID + " -> " + paramsDict );
		FlurryAgent.logEvent(eventID, paramsDict);
	}
	
	public static void logTimedEvent( String eventID )
	{
		Log.d("FLURRY_WRAPPER", "[logTimedEvent] " + eventID );
		FlurryAgent.logEvent(eventID,true);
	}
	
	public static void logTimedEvent( String eventID, String parameters )
	{
		// Pairs are separated by "_;_", as in logEvent, and key and value by the literal "_|_".
		String [] paramsAux = parameters.split("_;_");
		Map<String,String> paramsDict = new HashMap<String,String>();
	
		for (int i=0;i<paramsAux.length;i++)
		{
			// The pipe is escaped because split takes a regex, where an unescaped "_|_" would mean
			// "_" or "_" and split at every underscore.
			String [] param = paramsAux[i].split("_\\|_");
			paramsDict.put(param[0], param[1]);
		}	
		
		Log.d("FLURRY_WRAPPER", "[logTimedEvent] " + eventID + " -> " + paramsDict );
		FlurryAgent.logEvent(eventID, paramsDict, true);
	}

	public static void endTimedEvent( String eventID )
	{
		Log.d("FLURRY_WRAPPER", "[endTimedEvent] " + eventID );
		FlurryAgent.endTimedEvent(eventID);
	}

	
}
