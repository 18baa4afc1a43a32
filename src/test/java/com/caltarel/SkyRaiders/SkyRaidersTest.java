/*
 * Launches the game with Play Games sign-in on, then checks the window flag, the banner and its
 * life cycle, leaderboards as sign-in changes, the web page intent and banner hiding. The
 * GameHelper client is built with the Games API, so the stub's connect on start signs in during
 * launch.
 */
package com.caltarel.SkyRaiders;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.stream.LongStream;

@RunWith(RobolectricTestRunner.class)
public class SkyRaidersTest {
	private ActivityController<SkyRaiders> controller;
	private SkyRaiders game;

	@Before
	public void launch() throws Exception {
		// Cleared before launching, so the true checked later is set during this launch and not
		// left by an earlier test.
		SkyRaiders.gpgAvailable = false;
		controller = Launch.launch();
		game = controller.get();
	}

	@Test
	public void startsWithLibgameBannerAndSignIn() {
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(Launch.logged("game", "nativeVungleCachedAdAvailable(\"\")"));
		assertSame(Cocos2dxActivity.framelayout, Launch.banner().getParent().getParent());
		// The stub AdView logs the unit id, the size and the request's test devices, which a
		// LinkedHashSet prints as [emulator].
		assertTrue(Launch.logged("AdView", "loadAd YOUR_AD_UNIT_ID SMART_BANNER test devices [emulator]"));
		assertTrue(SkyRaiders.isGPGSupported());
		// Pausing, stopping and destroying the activity is expected to pause and destroy the
		// banner.
		controller.pause().stop().destroy();
		assertTrue(Launch.logged("AdView", "pause") && Launch.logged("AdView", "destroy"));
	}

	@Test
	public void leaderboardWhenSignedInOnly() {
		SkyRaiders.submitScoreToLeaderboard(1200);
		SkyRaiders.openLeaderboardUI();
		IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(SkyRaiders.REQUEST_LEADERBOARDS, screen.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", screen.intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
		assertTrue(LongStream.of(screen.intent.getLongArrayExtra(Games.EXTRA_SCORES)).anyMatch(s -> s == 1200));

		// After a failed sign-in, 1300 is expected neither to reach the stub's scores nor to open
		// a screen, and signing in again does not bring it back, so such a score is dropped, not
		// kept for later.
		game.onSignInFailed();
		SkyRaiders.submitScoreToLeaderboard(1300);
		SkyRaiders.openLeaderboardUI();
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		game.onSignInSucceeded();
		SkyRaiders.openLeaderboardUI();
		Intent scores = shadowOf(game).getNextStartedActivityForResult().intent;
		assertFalse(LongStream.of(scores.getLongArrayExtra(Games.EXTRA_SCORES)).anyMatch(s -> s == 1300));
	}

	@Test
	public void webPageOpensInAView() {
		SkyRaiders.openWebView("https://www.example.com/");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://www.example.com/"), view.getData());
	}

	@Test
	public void bannerHidesAndShows() {
		View banner = Launch.banner();
		SkyRaiders.hideBanner();
		SkyRaiders.hideBanner();
		// Idling runs what the calls posted to the main looper; calling each twice checks that a
		// repeat leaves the same state.
		shadowOf(getMainLooper()).idle();
		assertFalse(banner.isEnabled());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		SkyRaiders.showBanner();
		SkyRaiders.showBanner();
		shadowOf(getMainLooper()).idle();
		assertTrue(banner.isEnabled());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
