/*
 * Posts scores to and opens leaderboards of the Geosophic service, doing nothing while
 * isServiceActive reports false. Posting runs off the UI thread and reports back through the
 * native OnHighscorePosted, while the two showScore overloads run on the caller's thread. Each
 * method catches the service's two exception types and only prints their stack traces.
 */
package com.ixnerio.plugins;

import android.os.AsyncTask;
import android.util.Log;

import com.geosophic.error.Geosophic_BadRequestException;
import com.geosophic.error.Geosophic_ResponseFormatingErrorException;
import com.geosophic.service.Geosophic_ScoreResponse;
import com.geosophic.service.Geosophic_ServiceController;

public class GeosophicWrapper 
{
	public static void postScore(int highScore, int leaderBoardId) 
	{
	   	 // The service call happens in doInBackground, so OnHighscorePosted is invoked on an
	   	 // AsyncTask worker thread, not on the thread that called postScore.
	   	 new AsyncTask<Void,Void,Void>(){
	   		 @Override
		     protected Void doInBackground(Void... params) {
	   		 		
	   			 try 
	   			 {
	   				 if(Geosophic_ServiceController.isServiceActive())
	   				 {	    					
	   					 Geosophic_ScoreResponse sr = Geosophic_ServiceController.postScore(leaderBoardId,highScore);
	   					 
	   					 // Reached only after a post returns; an inactive service or a caught
	   					 // exception leaves native code without any callback.
	   					 OnHighscorePosted(sr.isHighScore(), sr.getLeaderboardId());
	   				 }
	   			 }
	   			 catch (Geosophic_BadRequestException e) 
	   			 {
	   				 e.printStackTrace();
	   			 }
	   			 catch (Geosophic_ResponseFormatingErrorException e) 
	   			 {
	   				 e.printStackTrace();
	   			 }
	   			 return null;	
	   		 }
	   	 }.execute();
     }

	 public static void showScore(int leaderBoardId) 
	 {	   	     
	   	 if(Geosophic_ServiceController.isServiceActive())
	   	 {
	   		 try
	   		 {
	   			 Log.d("Geosophic", "Geosophic from java");
   			 
	   			 Geosophic_ServiceController.showLeaderboardView(leaderBoardId);
	    	 }
	    	 catch (Geosophic_BadRequestException e) 
	    	 {
	    		 e.printStackTrace();
	    	 } 
	    	 catch (Geosophic_ResponseFormatingErrorException e) 
	    	 {
	    		 e.printStackTrace();
	    	 }
	    }
    	 
	}
	 
    public static void showScore(int leaderBoardId, int scoreId) 
    {
    	if(Geosophic_ServiceController.isServiceActive())
    	{
    		try 
    		{
    			// Here the score id is passed before the leaderboard id.
    			Geosophic_ServiceController.showLeaderboardView(scoreId,leaderBoardId);
    		} 
    		catch (Geosophic_BadRequestException e) 
    		{
    			e.printStackTrace();
    		} 
    		catch (Geosophic_ResponseFormatingErrorException e) 
    		{
    			e.printStackTrace();
    		}	
    	}
    }
	   

    
    private static native void OnHighscorePosted( boolean success, int leaderboardId );
    
}
