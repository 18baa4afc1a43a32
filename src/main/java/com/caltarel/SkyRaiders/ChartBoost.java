package com.caltarel.SkyRaiders;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

/**
 * Wraps the Chartboost SDK for the activity. The delegate logs every callback and allows every
 * request and display. The lifecycle methods pass through to the SDK with the activity stored by
 * onCreate.
 */
public class ChartBoost {
	private static final String TAG = "Chartboost";
	private ChartboostDelegate delegate;

	/**
	 * Static so the static show and query methods can reach it. It is set only in onCreate, so
	 * every lifecycle call must come after onCreate.
	 */
	private static SkyRaiders app;

	public ChartBoost() {
		this.delegate = new ChartboostDelegate()
		{
			// SHOULD REQUEST INTERSTITIAL
			// Whether we should initiate the request for an interstitial from the Chartboost API.
			// @param location: the location for the Chartboost impression type
			// @return boolean: return false to prevent the request
			public boolean shouldRequestInterstitial(String location)
			{
				Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '" + ((location != null) ? location : "null"));
				// Returning true lets the SDK go ahead. Returning false from any should...
				// callback would block that request or display.
				return true;
			}

			// SHOULD DISPLAY INTERSTITIAL
			// @return boolean: return false to prevent the display
			public boolean shouldDisplayInterstitial(String location)
			{
				Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + ((location != null) ? location : "null"));
				return true;
			}

			// Called when an interstitial has finished caching.
				public void didCacheInterstitial(String location)
				{
					Log.i(TAG, "DID CACHE INTERSTITIAL '" + ((location != null) ? location : "null"));
				}

				// didFailToLoadInterstitial
			// Called when an interstitial could not be loaded.
			public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
			{
				Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '" + ((location != null) ? location : "null") + " Error: " + error.name());
			}

			// DID DISMISS INTERSTITIAL
			// Called when an interstitial is dismissed by the user and control returns to the application.
			public void didDismissInterstitial(String location)
			{
				Log.i(TAG, "DID DISMISS INTERSTITIAL: " + ((location != null) ? location : "null"));
			}

			// DID CLOSE INTERSTITIAL
			// Called when an interstitial was closed.
			public void didCloseInterstitial(String location)
			{
				Log.i(TAG, "DID CLOSE INTERSTITIAL: " + ((location != null) ? location : "null"));
			}

			// DID CLICK INTERSTITIAL
			// Called when the user clicks on the interstitial.
			public void didClickInterstitial(String location)
			{
				Log.i(TAG, "DID CLICK INTERSTITIAL: " + ((location != null) ? location : "null"));
			}

			// DID DISPLAY INTERSTITIAL
			// Called when the interstitial has become visible.
			public void didDisplayInterstitial(String location)
			{
				Log.i(TAG, "DID DISPLAY INTERSTITIAL: " + ((location != null) ? location : "null"));
			}

			// MORE APPS
			// Whether we should initiate the request for a more-apps page from the Chartboost API.
			public boolean shouldRequestMoreApps(String location)
			{
				Log.i(TAG, "SHOULD REQUEST MORE APPS: " + ((location != null) ? location : "null"));

				return true;
			}

			// Whether we should display a more-apps page.
			public boolean shouldDisplayMoreApps(String location)
			{
				Log.i(TAG, "SHOULD DISPLAY MORE APPS: " + ((location != null) ? location : "null"));

				return true;
			}

			// didFailToLoadMoreApps
			// Called when a more-apps page could not be loaded.
			public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error)
			{
				Log.i(TAG, "DID FAIL TO LOAD MOREAPPS " + ((location != null) ? location : "null") + " Error: " + error.name());
			}

			// Called when the "more apps" screen has finished caching.
			public void didCacheMoreApps(String location)
			{
				Log.i(TAG, "DID CACHE MORE APPS: " + ((location != null) ? location : "null"));
			}

			// didDismissMoreApps
			// Called when the "more applications" view is dismissed by the user and control returns to the application.
			public void didDismissMoreApps(String location)
			{
				Log.i(TAG, "DID DISMISS MORE APPS " + ((location != null) ? location : "null"));
			}

			// didCloseMoreApps
			// Called when the "more applications" view is closed by the user.
			public void didCloseMoreApps(String location)
			{
				Log.i(TAG, "DID CLOSE MORE APPS: " + ((location != null) ? location : "null"));
			}

			// didClickMoreApps
			// Called when the user clicks in the "more applications" view.
			public void didClickMoreApps(String location)
			{
				Log.i(TAG, "DID CLICK MORE APPS: " + ((location != null) ? location : "null"));
			}

			// didDisplayMoreApps
			// Called when the "more applications" view is shown to the user.
			public void didDisplayMoreApps(String location)
			{
				Log.i(TAG, "DID DISPLAY MORE APPS: " + ((location != null) ? location : "null"));
			}

			// DID FAIL TO RECORD CLICK
			// Called if the call to Chartboost that records clicks fails.
			public void didFailToRecordClick(String uri, CBError.CBClickError error)
			{
				Log.i(TAG, "DID FAILED TO RECORD CLICK " + ((uri != null) ? uri : "null") + ", error: " + error.name());
			}

			//////////////// Rewarded Video Delegate Methods ////////////////

			public boolean shouldDisplayRewardedVideo(String location) {
				Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", (location != null) ? location : "null"));
				return true;
			}

			public void didCacheRewardedVideo(String location) {
				Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", (location != null) ? location: "null"));
			}

			public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
				Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", (location != null) ? location : "null", error.name()));
			}

			public void didDismissRewardedVideo(String location) {
				Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", (location != null) ? location : "null"));
			}

			public void didCloseRewardedVideo(String location) {
				Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", (location != null) ? location : "null"));
			}

			public void didClickRewardedVideo(String location) {
				Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", (location != null) ? location : "null"));
			}

			/*
			 * didCompleteRewardedVideo
			 *
			 * Called when a rewarded video view has completed; notifies the native game code.
			 *
			 * @param location:   The name of the location
			 * @param reward:     The reward amount
			 */
			public void didCompleteRewardedVideo(final String location, int reward) {

				Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", (location != null) ? location : "null", reward));
				// The native side gets only the completion event with an empty string. The
				// location and reward amount go to the log only.
				nativeChartBoostDidCompleteRewardedVideo("");
			}

			public void didDisplayRewardedVideo(String location) {
				Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
			}

			// A video is about to be shown.
			public void willDisplayVideo(String location) {
				Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
			}
		};
	}

	protected void onCreate(SkyRaiders application) 
	{
		app = application; 

		String appid = "YOUR_CHARTBOOST_APP_ID";
		String appsig = "YOUR_CHARTBOOST_APP_SIGNATURE";

		// Initialize the Chartboost library
		Chartboost.startWithAppId(app, appid, appsig);

		// ALL sends every SDK message to logcat.
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);

		// Set ourselves as the delegate to receive notification from chartboost
		Chartboost.setDelegate(delegate);

		// The delegate is registered before the SDK's own onCreate, so callbacks from the first
		// lifecycle step reach it.
		Chartboost.onCreate(app);	
	}
	public void onDestroy() 
	{
		Chartboost.onDestroy(app);
	}

	protected void onPause() 
	{
		Chartboost.onPause(app);
	}
	protected void onResume() 
	{
		Chartboost.onResume(app);
	}
	protected void onStart() 
	{
		Chartboost.onStart(app);

		// Caching on every start means an interstitial and a rewarded video can be ready before
		// any show call. "Default" is the same location every has and show method uses.
		Chartboost.cacheInterstitial("Default");	
		Chartboost.cacheRewardedVideo("Default");
	}
	protected void onStop() 
	{
		Chartboost.onStop(app);
	}

	public boolean onBackPressed() 
	{
		// True means the SDK consumed the back press. The activity runs its default back handling
		// only when this is false.
		return Chartboost.onBackPressed();
	}

	/**
	 * The locName argument is not used. Every query and show in this class targets "Default", so
	 * all callers share one slot per ad type.
	 */
	public static boolean hasInterstitial(String locName) 
	{
		return Chartboost.hasInterstitial("Default");
	}

	// Show interstitial at the default location
	public static void showInterstitial(String locName) 
	{
		Chartboost.showInterstitial("Default");
	}

	// Show MoreApps
	public static void showMoreApps(String locName) 
	{
		Chartboost.showMoreApps("Default");
	}

	///////////////// REWARDED VIDEO METHODS ////////////////////

	/*
	 * hasRewardedVideo
	 *
	 * Checks if a rewarded video is available for the default location
	 */
	public static boolean hasRewardedVideo(String locName) {
		return Chartboost.hasRewardedVideo("Default");
	}

	/*
	 * cacheRewardedVideo
	 *
	 * Downloads a rewarded video for the default location that can later be shown with showRewardedVideo.
	 */
	public static void cacheRewardedVideo(String locName) {
		Log.i(TAG, "Preloading Rewarded Interstitial Ad");
		Chartboost.cacheRewardedVideo("Default");
	}

	/*
	 * showRewardedVideo
	 *
	 * Shows a rewarded video for the default location and caches the next one.
	 */
	public static void showRewardedVideo(String locName) {
		String toastStr = "Loading Rewarded Interstitial";
		// The cache check changes only the log text. The show call is made either way.
		if (Chartboost.hasRewardedVideo("Default")) {
			toastStr = "Loading Rewarded Interstitial From Cache";
		}
		Log.i(TAG, toastStr);

		Chartboost.showRewardedVideo("Default");
		// Caching right after showing queues the next video for the same location.
		Chartboost.cacheRewardedVideo("Default");
	}

	// NATIVE CALL
	public static native void nativeChartBoostDidCompleteRewardedVideo(String data);

}
