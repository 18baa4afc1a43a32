package com.anjlab.android.iab.v3;

/** Stand-in for the billing library's purchase record (the billing service is not rebuilt): Play's data and signature. */
public class PurchaseInfo {
	public final String responseData;
	public final String signature;

	PurchaseInfo(String responseData, String signature) {
		this.responseData = responseData;
		this.signature = signature;
	}
}
