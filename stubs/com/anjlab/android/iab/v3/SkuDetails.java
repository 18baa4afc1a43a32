package com.anjlab.android.iab.v3;

/** Stand-in for the billing library's product details (the billing service is not rebuilt). */
public class SkuDetails {
	public final String productId;
	public final String title;
	public final String description;
	public final String currency;
	public final Double priceValue;
	public final String priceText;

	public SkuDetails(String productId, String title, String description, String currency, double priceValue,
			String priceText) {
		this.productId = productId;
		this.title = title;
		this.description = description;
		this.currency = currency;
		this.priceValue = priceValue;
		this.priceText = priceText;
	}
}
