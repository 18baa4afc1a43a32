package com.chartboost.sdk.Model;

/** Stand-in for Chartboost's errors (the ad service is not rebuilt). */
public class CBError {
	public enum CBImpressionError {
		NO_AD_FOUND
	}

	public enum CBClickError {
	}
}
