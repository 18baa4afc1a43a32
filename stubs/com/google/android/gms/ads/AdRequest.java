package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for AdMob's ad request (the ad service is not rebuilt): the test devices it was built with. */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	final Set<String> testDevices;

	AdRequest(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final Set<String> testDevices = new LinkedHashSet<>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(testDevices);
		}
	}
}
