package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services client (the sign-in service is not rebuilt): connecting signs in a local
 * player and reports the connection; a client built with no API has nothing to sign in to, and fails.
 */
public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final List<Api> apis;
	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;

	private GoogleApiClient(Builder builder) {
		apis = builder.apis;
		callbacks = builder.callbacks;
		failedListener = builder.failedListener;
	}

	public void connect() {
		if (apis.isEmpty())
			failedListener.onConnectionFailed(new ConnectionResult());
		else
			callbacks.onConnected(null);
	}

	/** The local player has no connection to close. */
	public void disconnect() {
	}

	public static class Builder {
		private final List<Api> apis = new ArrayList<>();
		private final ConnectionCallbacks callbacks;
		private final OnConnectionFailedListener failedListener;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
			this.failedListener = failedListener;
		}

		public Builder addApi(Api api) {
			apis.add(api);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
