package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (the ad service is not rebuilt, and there is no ad server): it caches
 * and shows ads by location, asking the delegate first and telling it each event. The back button
 * closes the ad on screen; a rewarded video closed so was watched to its end.
 */
public class Chartboost {
	private static final String INTERSTITIAL = "interstitial";
	private static final String MORE_APPS = "more apps";
	private static final String REWARDED_VIDEO = "rewarded video";
	/** What a watched rewarded video earns. */
	private static final int REWARD = 1;

	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static final Set<String> interstitials = new HashSet<>();
	private static final Set<String> rewardedVideos = new HashSet<>();
	private static String shownKind;
	private static String shownLocation;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		interstitials.clear();
		rewardedVideos.clear();
		shownKind = null;
	}

	public static void setLoggingLevel(CBLogging.Level level) {}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}

	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!interstitials.contains(location))
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayInterstitial(location)) {
			interstitials.remove(location);
			show(INTERSTITIAL, location);
			delegate.didDisplayInterstitial(location);
		}
	}

	/** More Apps is loaded when it is shown. */
	public static void showMoreApps(String location) {
		if (delegate.shouldRequestMoreApps(location)) {
			delegate.didCacheMoreApps(location);
			if (delegate.shouldDisplayMoreApps(location)) {
				show(MORE_APPS, location);
				delegate.didDisplayMoreApps(location);
			}
		}
	}

	public static void cacheRewardedVideo(String location) {
		rewardedVideos.add(location);
		delegate.didCacheRewardedVideo(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return rewardedVideos.contains(location);
	}

	public static void showRewardedVideo(String location) {
		if (!rewardedVideos.contains(location))
			delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayRewardedVideo(location)) {
			rewardedVideos.remove(location);
			delegate.willDisplayVideo(location);
			show(REWARDED_VIDEO, location);
			delegate.didDisplayRewardedVideo(location);
		}
	}

	private static void show(String kind, String location) {
		shownKind = kind;
		shownLocation = location;
	}

	/** Closes the ad on screen, if there is one, and tells whether it did. */
	public static boolean onBackPressed() {
		if (shownKind == null)
			return false;
		String location = shownLocation;
		switch (shownKind) {
			case INTERSTITIAL:
				delegate.didDismissInterstitial(location);
				delegate.didCloseInterstitial(location);
				break;
			case MORE_APPS:
				delegate.didDismissMoreApps(location);
				delegate.didCloseMoreApps(location);
				break;
			default:
				delegate.didCompleteRewardedVideo(location, REWARD);
				delegate.didDismissRewardedVideo(location);
				delegate.didCloseRewardedVideo(location);
		}
		shownKind = null;
		return true;
	}
}
