package ixlezo.ismailaga.ezanvakti.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known position. The caller must hold the location permission.
 */
public class GPSHelper {
    private final LocationManager locationManager;
    private double latitude;
    private double longitude;

    public GPSHelper(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isGPSenabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Takes the newest last known fix of the enabled providers and keeps its coordinates. Without
     * any fix, the coordinates stay as they were and null is returned.
     */
    @SuppressLint("MissingPermission")
    public Location getMyLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
        return best;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
