package com.google.android.gms.ads;

/** Stand-in for AdMob's banner size (the ad service is not rebuilt). */
public class AdSize {
	/** As wide as the screen, as high as the screen size calls for. */
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String name;

	private AdSize(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
