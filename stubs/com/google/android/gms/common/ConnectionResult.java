package com.google.android.gms.common;

/** Stand-in for Play services' connection result (the sign-in service is not rebuilt): a failed connection. */
public class ConnectionResult {
}
