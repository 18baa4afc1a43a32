package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Vungle's publisher SDK (the ad service is not rebuilt, and there is no ad server): one
 * instance that caches an ad on the main looper after init and after each play, and plays a cached ad
 * whole, telling its listeners each event.
 */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private static final int VIDEO_MILLIS = 15000;

	private EventListener[] listeners = {};
	private boolean adPlayable;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		adPlayable = false;
		cacheAd();
	}

	public void setEventListeners(EventListener... eventListeners) {
		listeners = eventListeners;
	}

	public void onPause() {}

	public void onResume() {}

	public void playAd() {
		if (!adPlayable) {
			for (EventListener listener : listeners)
				listener.onAdUnavailable("No cached ad");
			return;
		}
		adPlayable = false;
		for (EventListener listener : listeners) {
			listener.onAdPlayableChanged(false);
			listener.onAdStart();
			listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
			listener.onAdEnd(true);
		}
		cacheAd();
	}

	private void cacheAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			adPlayable = true;
			for (EventListener listener : listeners)
				listener.onAdPlayableChanged(true);
		});
	}
}
