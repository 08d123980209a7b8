/*
 * Static helper that asks the system LocationManager whether the GPS provider is currently
 * enabled.
 */
package ixlezo.locationmanager;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * True when the GPS provider is switched on.
     */
    public static boolean checkGpsStatus(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Network-based positioning is not considered; only GPS counts.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
