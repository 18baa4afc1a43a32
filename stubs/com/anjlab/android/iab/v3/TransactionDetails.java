package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/** Stand-in for the billing library's purchase details (the billing service is not rebuilt), read from Play's purchase data. */
public class TransactionDetails {
	public final String productId;
	public final String orderId;
	public final String purchaseToken;
	public final Date purchaseTime;
	public final PurchaseInfo purchaseInfo;

	TransactionDetails(PurchaseInfo info) throws JSONException {
		JSONObject source = new JSONObject(info.responseData);
		productId = source.getString("productId");
		orderId = source.optString("orderId");
		purchaseToken = source.getString("purchaseToken");
		purchaseTime = new Date(source.getLong("purchaseTime"));
		purchaseInfo = info;
	}
}
