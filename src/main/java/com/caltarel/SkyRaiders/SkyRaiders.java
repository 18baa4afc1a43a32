/*
 * Main game activity. It loads the native game library, creates the Chartboost, Vungle and billing
 * helpers, and overlays an AdMob banner anchored to the bottom on the cocos2d-x frame layout.
 * Activity lifecycle callbacks are forwarded to those helpers, with the banner paused and resumed
 * around the superclass calls. Static methods for leaderboards, the web view and the banner reach
 * the activity through a static field that onCreate sets, so they depend on onCreate having run.
 * Google Play Games sign-in callbacks set a flag that gates every leaderboard call.
 */
package com.caltarel.SkyRaiders;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SkyRaiders extends BaseGameActivity 
{

	private static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private static final String LOG_TAG = "id_inapp";

	// IN APPS LICENSE KEY
	String inappsLicenseKey = "YOUR_LICENSE_KEY";

	static 
	{
		// Runs once when the class is initialized, before any activity instance is created.
		System.loadLibrary("game");
	}
	
	// Request code codes
	final static int REQUEST_LEADERBOARDS = 2;
	static int currentID;

	/**
	 * Static handle used by every static method; it stays null until onCreate assigns it.
	 */
	private static SkyRaiders _appActiviy;
	private static ChartBoost charboost;
	private static Vungle vungle;

	private static InApps inapp;

	private AdView adView;

	/**
	 * Starts false, so scores are not submitted and the leaderboard UI is not opened until sign-in
	 * succeeds.
	 */
	static boolean gpgAvailable;

	public SkyRaiders() {
	}

	// Implement GameHelper.GameHelperListener interface methods
	@Override
	public void onSignInSucceeded() {
		gpgAvailable = true;
	}

	@Override
	public void onSignInFailed() {
		gpgAvailable = false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		_appActiviy = this;
		// Each helper is constructed here, but its onCreate is called only at the end, after the
		// banner has been attached.
		charboost = new ChartBoost();

		// CREATE VUNGLE INTERSTITIAL
		vungle = new Vungle();

		inapp = new InApps(this, inappsLicenseKey);
		
		// Emulators are registered as test devices, so ads served to them are test ads.
		AdRequest adRequest = new AdRequest.Builder().
		addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
		build();
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.loadAd(adRequest);

		adView.setBackgroundColor(Color.BLACK);
		adView.setBackgroundColor(Color.TRANSPARENT);

		// The banner sits in a LinearLayout with bottom gravity, which is then stacked in the
		// cocos2d-x frame layout above the game view.
		LinearLayout adRootView = new LinearLayout(this);  

		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		adParams.gravity = Gravity.BOTTOM;
		adRootView.addView(adView, adParams);  
		
		Cocos2dxActivity.framelayout.addView(adRootView);
		
		charboost.onCreate(SkyRaiders.this);	

		vungle.onCreate(SkyRaiders.this);	
	}

	   //LEADERBOARDS
	
	public static boolean isGPGSupported()
	{
		return gpgAvailable;
	}
	
	public static void openLeaderboard(int leaderboardID) 
	{
		currentID = leaderboardID;
	}

	public static void submitScoreToLeaderboard(int score) 
	{
		// Always submits to the single LEADERBOARD_ID, using the API client from the sign-in
		// helper.
		if (gpgAvailable)
			Games.Leaderboards.submitScore(_appActiviy.getGameHelper().getApiClient(), LEADERBOARD_ID, score);
	}

	public static void openLeaderboardUI() 
	{
		if (gpgAvailable)
			_appActiviy.runOnUiThread (new Runnable(){
				public void run() {
	
					// Load Leaderboard Activity
					_appActiviy.startActivityForResult(Games.Leaderboards.
							getLeaderboardIntent(_appActiviy.getGameHelper().getApiClient(),
							LEADERBOARD_ID),
							REQUEST_LEADERBOARDS);
				}
			});
	}

	public static void openWebView(String URL) 
	{
	    // An ACTION_VIEW intent hands the URL to whichever installed app handles it.
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(URL));
	    _appActiviy.startActivity(i);
	}
	
	public static void hideBanner() 
	{
		// Hiding both disables the banner and makes it INVISIBLE, which keeps its layout space.
		// The checks make repeated calls no-ops.
		_appActiviy.runOnUiThread (new Runnable(){
			public void run() {
				if (_appActiviy.adView.isEnabled())
					_appActiviy.adView.setEnabled(false);
				if (_appActiviy.adView.getVisibility() != View.INVISIBLE)
					_appActiviy.adView.setVisibility(View.INVISIBLE);
			}});
	}
	
	public static void showBanner() 
	{
		_appActiviy.runOnUiThread (new Runnable(){
			// Reverses hideBanner. Only an INVISIBLE banner is made visible again.
			public void run() {
				if (!_appActiviy.adView.isEnabled())
					_appActiviy.adView.setEnabled(true);
				if (_appActiviy.adView.getVisibility() == View.INVISIBLE)
					_appActiviy.adView.setVisibility(View.VISIBLE);
			}});
	}
    
    @Override
    public void onStart() 
    {
        super.onStart();			
	    charboost.onStart();
		vungle.onStart();
    }

    @Override
	  protected void onPause() 
    {
		// The banner pauses before the superclass and the ad helpers pause after it; onResume runs
		// these steps in reverse order.
		if (adView != null) 
			adView.pause();
	
		super.onPause();

		charboost.onPause();
		vungle.onPause();
	}
    
    @Override
	  protected void onResume() 
    {	
		charboost.onResume();
		vungle.onResume();
						
		super.onResume();
		
		if (adView != null) 
			adView.resume();
	}
    
	@Override
	public void onStop() 
	{
		super.onStop();

		charboost.onStop();
		vungle.onStop();		
    }

	@Override
	public void onDestroy() 
	{		
		// Billing is released first, then the banner is destroyed, and the ad helpers are shut
		// down last.
		if (inapp != null) 
			inapp.onDestroy();		

		adView.destroy();

		super.onDestroy();
		
		charboost.onDestroy();
		vungle.onDestroy();		
	}  

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.d(LOG_TAG, "onActivityResult");

		if (inapp != null)
		{
			// Billing gets the first chance at each result; anything it does not handle, such as
			// the leaderboard request, goes to the superclass.
			if (!inapp.onActivityResult(requestCode, resultCode, data))
				super.onActivityResult(requestCode, resultCode, data);
		}
		else
			super.onActivityResult(requestCode, resultCode, data);
	}
    
    @Override
    public void onBackPressed() 
    {
    	// A back press that Chartboost reports as handled is not passed on, so the activity does
    	// not go back.
    	if (!charboost.onBackPressed()) 
    	{
    		super.onBackPressed();
    	}    		
    }
}
