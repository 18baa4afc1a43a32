/*
 * Plays one session with no assertions: each step prints its title, makes its calls, runs the main
 * looper and prints each screen started. With the log streamed to standard output, the game's and
 * the stubs' log lines show under the step that caused them.
 */
package com.caltarel.SkyRaiders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (mvn -B test -Dtest=Start): the host's part, starting the launcher activity under Robolectric,
 * then the native game's part, making each call once in a player's order and printing what follows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private SkyRaiders game;

	@Test
	public void play() throws Exception {
		// Set before launching, so the launch's own log lines print too.
		ShadowLog.stream = System.out;
		ActivityController<SkyRaiders> controller = Launch.launch();
		game = controller.get();
		step("started; signed in: " + SkyRaiders.isGPGSupported(), () -> {});
		step("hideBanner()", SkyRaiders::hideBanner);
		printBanner();
		step("showBanner()", SkyRaiders::showBanner);
		printBanner();
		step("openLeaderboard(1), submitScoreToLeaderboard(1200), openLeaderboardUI()", () -> {
			SkyRaiders.openLeaderboard(1);
			SkyRaiders.submitScoreToLeaderboard(1200);
			SkyRaiders.openLeaderboardUI();
		});
		step("InApps.requestDetails(gems)", () -> InApps.requestDetails("gems"));
		// step returns the last intent started, here the purchase screen's, which the next step
		// answers.
		Intent store = step("InApps.purchase(gems)", () -> InApps.purchase("gems"));
		step("the store's screen answers: cancelled", () -> shadowOf(game).receiveResult(store, Activity.RESULT_CANCELED, null));
		// Nothing was bought, so the stub's consumePurchase finds nothing owned.
		step("InApps.consume(gems)", () -> InApps.consume("gems"));
		// The title, with hasInterstitial's value, is built before step runs the calls, so it
		// shows the state before the show.
		step("ChartBoost.hasInterstitial: " + ChartBoost.hasInterstitial("") + "; showInterstitial, back", () -> {
			ChartBoost.showInterstitial("");
			game.onBackPressed();
		});
		step("ChartBoost.showMoreApps, back", () -> {
			ChartBoost.showMoreApps("");
			game.onBackPressed();
		});
		step("ChartBoost.hasRewardedVideo: " + ChartBoost.hasRewardedVideo("") + "; showRewardedVideo, back", () -> {
			ChartBoost.showRewardedVideo("");
			game.onBackPressed();
		});
		step("ChartBoost.cacheRewardedVideo", () -> ChartBoost.cacheRewardedVideo(""));
		step("Vungle.playAd", () -> Vungle.playAd(""));
		step("openWebView(https://www.example.com/)", () -> SkyRaiders.openWebView("https://www.example.com/"));
		step("back with no ad on screen", game::onBackPressed);
		// isFinishing is read as the title is built: after the back with no ad on screen, before
		// destroy.
		step("finishing: " + game.isFinishing() + "; destroy", () -> controller.pause().stop().destroy());
	}

	private static void printBanner() {
		View banner = Launch.banner();
		// isShown is true only while the view and all its ancestors are visible and it is attached
		// to a window.
		System.out.println("   banner enabled: " + banner.isEnabled() + ", visible: " + banner.isShown());
	}

	/** Prints the step, makes its calls, idles the main looper and prints each activity started; returns the last. */
	private Intent step(String title, Runnable calls) {
		System.out.println("== " + title);
		calls.run();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = null;
		// Each call takes one intent off the shadow's queue, so the loop prints all screens
		// started since the last step and keeps the last in started, or null if none.
		for (IntentForResult next; (next = shadowOf(game).getNextStartedActivityForResult()) != null; started = next.intent)
			System.out.println("   started " + next.intent + " " + next.intent.getExtras() + ", request code " + next.requestCode);
		return started;
	}
}
