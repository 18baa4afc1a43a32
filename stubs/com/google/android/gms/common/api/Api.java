package com.google.android.gms.common.api;

/** Stand-in for a Play services API handle (the sign-in service is not rebuilt): one API a client can add. */
public final class Api {
}
