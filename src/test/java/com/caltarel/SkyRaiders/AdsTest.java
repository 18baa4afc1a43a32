/*
 * Launches the game before each test, then makes the native side's ad calls on the Chartboost and
 * Vungle stubs and checks the game's log under the tags Chartboost and game. A back press closes
 * whatever ad the stub has on screen, so it plays the player's close.
 */
package com.caltarel.SkyRaiders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chartboost's and Vungle's ads, as the native game calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private SkyRaiders game;

	@Before
	public void launch() throws Exception {
		game = Launch.launch().get();
	}

	@Test
	public void backClosesInterstitialAndMoreAppsThenLeaves() {
		// An interstitial at the empty location is expected to be cached by launch; the stub drops
		// it once shown, hence the false.
		assertTrue(ChartBoost.hasInterstitial(""));
		ChartBoost.showInterstitial("");
		assertFalse(ChartBoost.hasInterstitial(""));
		game.onBackPressed();
		assertTrue(Launch.logged("Chartboost", "DID CLOSE INTERSTITIAL: Default"));
		ChartBoost.showMoreApps("");
		game.onBackPressed();
		assertTrue(Launch.logged("Chartboost", "DID CLOSE MORE APPS: Default"));
		// Both backs so far closed an ad, so the activity stays; only a back with nothing on
		// screen should finish it.
		assertFalse(game.isFinishing());
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	@Test
	public void interstitialWithNothingCachedFailsToLoad() {
		ChartBoost.showInterstitial("");
		game.onBackPressed();
		// The cached interstitial was shown and closed, so this call is expected to find none and
		// report NO_AD_FOUND.
		ChartBoost.showInterstitial("");
		assertTrue(Launch.logged("Chartboost", "DID FAIL TO LOAD INTERSTITIAL 'Default Error: NO_AD_FOUND"));
	}

	@Test
	public void watchedRewardedVideoReachesNativeGame() {
		ChartBoost.showRewardedVideo("");
		// The stub drops a shown video from its cache, so true means another is expected to be
		// cached; completion reaches the native side only when back closes the video.
		assertTrue(ChartBoost.hasRewardedVideo(""));
		assertFalse(Launch.logged("game", "nativeChartBoostDidCompleteRewardedVideo"));
		game.onBackPressed();
		assertTrue(Launch.logged("game", "nativeChartBoostDidCompleteRewardedVideo(\"\")"));
	}

	@Test
	public void vungleVideoEventsReachNativeGame() {
		Vungle.playAd("");
		shadowOf(getMainLooper()).idle();
		assertTrue(Launch.logged("game", "nativeVungleStart(\"\")"));
		assertTrue(Launch.logged("game", "nativeVungleFinished(\"\")"));
		assertFalse(Launch.logged("game", "nativeVungleAdUnavailable"));
	}

	@Test
	public void vunglePlayBeforeNextAdIsCachedIsUnavailable() {
		Vungle.playAd("");
		// Both plays run before the looper does, so the second is expected to find no cached ad.
		Vungle.playAd("");
		shadowOf(getMainLooper()).idle();
		assertTrue(Launch.logged("game", "nativeVungleAdUnavailable(\"\")"));
	}
}
