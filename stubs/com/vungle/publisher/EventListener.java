package com.vungle.publisher;

/** Stand-in for Vungle's event listener (the ad service is not rebuilt). */
public interface EventListener {
	void onAdEnd(boolean wasSuccessfulView);

	void onAdStart();

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onAdUnavailable(String reason);
}
