package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the in-app billing library (the billing service is not rebuilt: the real one talks only
 * to Play's billing). The store answers unpaid: it lists no product until a test's own call lists one,
 * and a product is owned only when a paid result, with Play's purchase data and signature, is delivered.
 */
public class BillingProcessor {
	public interface IBillingHandler {
		void onProductPurchased(String productId, TransactionDetails details);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
	public static final String EXTRA_PRODUCT_ID = "productId";
	public static final int PURCHASE_FLOW_REQUEST_CODE = 2061;
	// Play billing's result extras and response codes
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

	private static final Map<String, SkuDetails> listed = new HashMap<>();
	private static final Set<String> owned = new HashSet<>();

	private final IBillingHandler handler;

	/** Lists a product in the store; nothing but a test's own call does. */
	public static void listProduct(SkuDetails details) {
		listed.put(details.productId, details);
	}

	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
		this.handler = handler;
		handler.onBillingInitialized();
	}

	public SkuDetails getPurchaseListingDetails(String productId) {
		return listed.get(productId);
	}

	/** Starts the store's purchase screen, whose result comes back through the activity. */
	public boolean purchase(Activity activity, String productId) {
		if (owned.contains(productId)) {
			handler.onBillingError(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, null);
			return false;
		}
		activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(EXTRA_PRODUCT_ID, productId),
				PURCHASE_FLOW_REQUEST_CODE);
		return true;
	}

	public boolean consumePurchase(String productId) {
		return owned.remove(productId);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != PURCHASE_FLOW_REQUEST_CODE)
			return false;
		String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		String signature = data == null ? null : data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
		if (resultCode != Activity.RESULT_OK || purchaseData == null || signature == null) {
			handler.onBillingError(resultCode == Activity.RESULT_CANCELED
					? BILLING_RESPONSE_RESULT_USER_CANCELED : BILLING_RESPONSE_RESULT_ERROR, null);
			return true;
		}
		try {
			TransactionDetails details = new TransactionDetails(new PurchaseInfo(purchaseData, signature));
			owned.add(details.productId);
			handler.onProductPurchased(details.productId, details);
		} catch (JSONException e) {
			handler.onBillingError(BILLING_RESPONSE_RESULT_ERROR, e);
		}
		return true;
	}

	public void release() {}
}
