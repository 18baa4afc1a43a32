/*
 * Relays Vungle video ad events to native game code. The SDK listener turns each event into a
 * message code and sends it to a Handler created in onCreate. The handler then calls the matching
 * native method, passing an empty string, on the thread it was created on. onCreate must run
 * before any event arrives or playAd is called, because it sets both the handler and vunglePub.
 * Pause and resume are forwarded to the SDK.
 */
package com.caltarel.SkyRaiders;

import android.os.Handler;
import android.os.Message;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class Vungle {
	
	/**
	 * Message codes passed from the listener to the handler; each one selects a single native call
	 * in handleMessage.
	 */
	public final int MSG_VUNGLE_ONSTART = 1;
	public final int MSG_VUNGLE_ONFINISH = 2;
	public final int MSG_VUNGLE_ONCACHED = 3;
	public final int MSG_VUNGLE_ONUNAVAILABLE = 4;
	
	private final static String VungleAppID = "YOUR_VUNGLE_APP_ID";

	private static VunglePub vunglePub;
	private static SkyRaiders app;
	Handler handler;

	private final EventListener vungleListener = new EventListener() 
	{
	    @Override
	    public void onAdEnd(final boolean wasSuccessfulView) 
	    {
	    	// Only the end of the ad is signalled; wasSuccessfulView is not passed on to native
	    	// code.
	    	handler.sendEmptyMessage(MSG_VUNGLE_ONFINISH);
	    }
	
	    @Override
	    public void onAdStart() 
	    {
           	handler.sendEmptyMessage(MSG_VUNGLE_ONSTART);
	    }

	    @Override
	    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) 
	    {
	    }

	    @Override
	    public void onAdPlayableChanged(final boolean isAdPlayable) 
	    {
	    	// Only the change to playable is reported; a change to not playable sends nothing.
	    	if (isAdPlayable)
	    		handler.sendEmptyMessage(MSG_VUNGLE_ONCACHED);
	    }

	    @Override
	    public void onAdUnavailable(String reason) 
	    {
           	handler.sendEmptyMessage(MSG_VUNGLE_ONUNAVAILABLE);
	    }
	};


	public Vungle() 
	{
	}
	
	protected void onCreate(SkyRaiders application) 
	{
		app = application;

		// The no-argument Handler binds to the looper of the creating thread, which here is the
		// activity's onCreate thread.
		handler = new Handler(){
			public void handleMessage(Message msg){
				switch(msg.what){
					case MSG_VUNGLE_ONSTART:
					{
						nativeVungleStart("");	
						break;
					}
					case MSG_VUNGLE_ONFINISH:
					{
						nativeVungleFinished("");
						break;
					}
					case MSG_VUNGLE_ONCACHED:
					{
						nativeVungleCachedAdAvailable("");
						break;
					}
					case MSG_VUNGLE_ONUNAVAILABLE:
					{
						nativeVungleAdUnavailable("");
						break;
					}
					default:
						break;

				}
			}
		};

		// The listener is registered only after the SDK has been initialized with the app id.
		vunglePub = VunglePub.getInstance();

		vunglePub.init(app, VungleAppID);
		vunglePub.setEventListeners(vungleListener);
	}
	
	public void onDestroy() 
	{
	}
	
	protected void onPause() 
	{
		vunglePub.onPause();
	}
	
	protected void onResume() 
	{
		vunglePub.onResume();
	}
	
	protected void onStart() 
	{
	}
	
	protected void onStop() 
	{
	}
	
	/**
	 * The argument is ignored, and vunglePub is null until onCreate has run.
	 */
	public static void playAd(String unuse) 
	{	
		vunglePub.playAd();
	}
	
	// NATIVE CALL FUNCTIONS
	public static native void nativeVungleStart(String data);
	public static native void nativeVungleFinished(String data);
	public static native void nativeVungleCachedAdAvailable(String data);
	public static native void nativeVungleAdUnavailable(String data);
};
