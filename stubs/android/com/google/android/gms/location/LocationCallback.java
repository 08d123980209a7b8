package com.google.android.gms.location;

/**
 * Stand-in for Play services location, which can't run here (written for this project from its
 * callers): receives the locations a request delivers.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
