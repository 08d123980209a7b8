package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Play services location, which can't run here (written for this project from its
 * callers): hands out the client that passes requests on to android.location.LocationManager.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
