/*
 * Launches the game, asks the billing stub for products and purchases through the native side's
 * InApps calls, and answers for the store's screen by delivering an activity result for the intent
 * it started. The outcome is read from the game's log as the native calls it triggers.
 */
package com.caltarel.SkyRaiders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;

/** Billing, with the store's answers delivered to the activity as Android delivers them. */
@RunWith(RobolectricTestRunner.class)
public class InAppsTest {
	private ShadowActivity game;

	@Before
	public void launch() throws Exception {
		game = shadowOf(Launch.launch().get());
	}

	@Test
	public void detailsOfListedAndUnlistedProducts() {
		BillingProcessor.listProduct(new SkuDetails("gems", "Gems", "A bag of gems", "USD", 0.99, "$0.99"));
		InApps.requestDetails("gems");
		InApps.requestDetails("coins");
		// A listed product is expected back with its fields, and an unlisted one with false, a
		// 0.00 price and empty strings.
		assertTrue(Launch.logged("game", "nativeResultDetails(true, 0.99, \"$0.99\", \"gems\", \"A bag of gems\", \"Gems\", \"USD\")"));
		assertTrue(Launch.logged("game", "nativeResultDetails(false, 0.00, \"\", \"coins\", \"\", \"\", \"\")"));
	}

	@Test
	public void purchasePaidCancelledAndOtherResults() {
		pay("sword");
		// The time is formatted with Date's own toString, so the expected text matches in any
		// default time zone.
		assertTrue(Launch.logged("game", "nativeResultPurchase(\"result:ok,id:sword,productId:sword,orderId:GPA.sword,"
				+ "purchaseToken:token-sword,purchaseTime:" + new Date(1700000000000L) + ",purchaseInfo.signature:signed\")"));

		InApps.purchase("shield");
		game.receiveResult(game.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		// The stub turns a cancelled result into code 1.
		assertTrue(Launch.logged("game", "nativeResultPurchase(\"result:fail,errorcode:1\")"));

		SkyRaiders.openLeaderboardUI();
		// This result's request code is not the purchase flow's, so it must add no purchase
		// result: the count stays at two, the sword's and the shield's.
		game.receiveResult(game.getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(2, ShadowLog.getLogsForTag("game").stream().filter(log -> log.msg.startsWith("nativeResultPurchase")).count());
	}

	@Test
	public void consumedProductCanBeBoughtAgain() {
		pay("potion");
		InApps.purchase("potion");
		// Still owned, so the stub reports code 7 and starts no store screen.
		assertNull(game.getNextStartedActivity());
		assertTrue(Launch.logged("game", "nativeResultPurchase(\"result:fail,errorcode:7\")"));
		InApps.consume("potion");
		InApps.purchase("potion");
		assertEquals(BillingProcessor.ACTION_PURCHASE, game.getNextStartedActivity().getAction());
	}

	/** Buys the product, the store answering paid with Play billing's purchase data and signature. */
	private void pay(String productId) {
		InApps.purchase(productId);
		// Carries the fields the stub's purchase details read; the stub takes any signature that
		// is present.
		Intent paid = new Intent()
				.putExtra(BillingProcessor.RESPONSE_INAPP_PURCHASE_DATA, "{\"productId\":\"" + productId + "\",\"orderId\":\"GPA."
						+ productId + "\",\"purchaseToken\":\"token-" + productId + "\",\"purchaseTime\":1700000000000}")
				.putExtra(BillingProcessor.RESPONSE_INAPP_SIGNATURE, "signed");
		game.receiveResult(game.getNextStartedActivity(), Activity.RESULT_OK, paid);
	}
}
