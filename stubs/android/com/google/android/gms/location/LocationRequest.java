package com.google.android.gms.location;

/**
 * Stand-in for Play services location, which can't run here (written for this project from its
 * callers): how often and how exactly locations are wanted.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** One hour unless set. */
    long interval = 3600000;
    /** No preference (network) unless set. */
    int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
