/*
 * Wraps one billing processor as a shared instance, so that native game code can query product
 * listings, start purchases and consume items through static methods. The constructor stores the
 * activity, license key and itself in static fields, and the static methods act through whichever
 * instance was built last. Results come back to native code in two ways: listing details go
 * through nativeResultDetails, and purchase outcomes and billing errors go through
 * nativeResultPurchase as comma-separated key:value text. The hosting activity must forward
 * onActivityResult and onDestroy to the instance.
 */
package com.caltarel.SkyRaiders;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

public class InApps implements BillingProcessor.IBillingHandler
{	

	/**
	 * Static so the static entry points can reach it; each new InApps replaces it.
	 */
	private static BillingProcessor billingProcessor;
	private static InApps me = null;
	private static Activity app;


	private static String licenseKey;

	private boolean readyToPurchase = false;
	private static final String LOG_TAG = "id_inapp";

	public InApps(Activity application, String license) 
	{
		app = application;
		licenseKey = license;

		// Passing this as the handler routes the processor's callbacks into onProductPurchased and
		// onBillingError below.
		billingProcessor = new BillingProcessor(app, licenseKey, this);

		// The static methods and callbacks check me for null and do nothing until a constructor
		// has run.
		me = this;
	}

	public void onDestroy() 
	{
		if (me != null && billingProcessor != null) 
			if (billingProcessor != null)
				billingProcessor.release();
	}

	public static void requestDetails(String productID)
	{
		try 
		{
			if (me !=null) 
			{  
				// Looks up the listing synchronously and reports it to native code in the same
				// call.
				SkuDetails skuDetails = billingProcessor.getPurchaseListingDetails(productID);
				if (skuDetails != null)
				{
					Log.d(LOG_TAG, "requestDetails OK: " + skuDetails.productId);
					// PROCESS DETAILS: skuDetails.priceValue; priceText; productId; description; title; currency
					nativeResultDetails(true, skuDetails.priceValue.floatValue(), skuDetails.priceText, skuDetails.productId, skuDetails.description, skuDetails.title, skuDetails.currency);
				}
				else
				{
					Log.d(LOG_TAG, "requestDetails FAIL: " + productID);
					// A missing listing is reported as false with price 0 and empty strings, but
					// keeps the requested id so native code can tell which lookup failed.
					nativeResultDetails(false, 0.0f, "", productID, "", "", "");
				}
			}
		}
		catch (Exception e) 
		{
		}
	}


	/**
	 * Only starts the purchase flow from the stored activity; the outcome arrives later through
	 * onProductPurchased or onBillingError, after the activity forwards its result through
	 * onActivityResult.
	 */
	public static void purchase(String producTD)
	{
		if (me !=null  &&  billingProcessor != null) 
		{  
			billingProcessor.purchase(app, producTD);
		}
	}

	public static void consume(String producTD)
	{
		if (me !=null  &&  billingProcessor != null) 
		{  
			billingProcessor.consumePurchase(producTD);
		}
	}

	/************************************************************************************************/

	@Override
	public void onBillingInitialized()
	{
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) 
	{
		if (me != null)
		{
			String message = new String();

			// If either argument is null, native code receives an empty string instead of a
			// result:ok message.
			if (details == null || productId == null )
			{
				message +="";
			}
			else
			{
				// For product gems the message reads
				// "result:ok,id:gems,productId:gems,orderId:…,purchaseToken:…,purchaseTime:…",
				// with the signature field appended only when one is present.
				message +="result:ok";
				message +=",id:" + productId;
				message +=",productId:" + details.productId;
				message +=",orderId:" + details.orderId;
				message +=",purchaseToken:" + details.purchaseToken;
				message +=",purchaseTime:" + details.purchaseTime;

				if (details.purchaseInfo != null && details.purchaseInfo.signature != null)
					message +=",purchaseInfo.signature:" + details.purchaseInfo.signature;
			}
			// PURCHASE RESULT : nativeResultPurchase
			nativeResultPurchase(message);
		}
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) 
	{
		if (me != null)
		{
			String message = new String();

			// Failures share the purchase channel and are told apart by the prefix, e.g.
			// "result:fail,errorcode:N,errormsg:text".
			message +="result:fail";
			message +=",errorcode:" + errorCode;
			if (error != null)
				message +=",errormsg:" + error.getMessage();
			// PURCHASE FAIL
			nativeResultPurchase(message);
		}
	}

	@Override
	public void onPurchaseHistoryRestored() 
	{
		if (me != null)
		{
		}
	}

	/**
	 * Returns true when the billing processor handled the result, so the caller knows whether to
	 * pass it on to the activity's own handling.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if (me != null  &&  billingProcessor != null) 
			return billingProcessor.handleActivityResult(requestCode, resultCode, data);

		return false;
	}

	/************************************************************************************************/
	// NATIVE CALL
	private static native void nativeResultDetails(boolean result,
										float priceValue, String priceText, 
										String productId, String description,
										String title, String currency);

	private static native void nativeResultPurchase(String result);


}
