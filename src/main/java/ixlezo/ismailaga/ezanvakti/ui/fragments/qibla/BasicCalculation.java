package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import android.location.Location;

/**
 * <h1>BasicCalculation</h1> Latitude and longitude values with simple calculations.
 */
public class BasicCalculation {

    /**
     * Finds the distance between the point A and the point B using the
     * given parameters (Latitude Longitude)
     * @param  lat_a  a latitude for the point A
     * @param  lng_a  a longitude for the point A
     * @param  lat_b  a latitude for the point B
     * @param  lng_b  a longitude for the point B
     * @return The distance of the location from the point A to the point B
     */
    public int getDistanceBetween(double lat_a, double lng_a, double lat_b, double lng_b) {
        Location locationA = new Location("point A");
        locationA.setLatitude(lat_a);
        locationA.setLongitude(lng_a);

        Location locationB = new Location("point B");
        locationB.setLatitude(lat_b);
        locationB.setLongitude(lng_b);

        // distanceTo returns metres as a float; the int cast truncates, so 1234.9 m becomes 1234.
        return (int) locationA.distanceTo(locationB);
    }

    /**
     * Calculates the initial bearing from point A to point B using the given parameters (Latitude, Longitude),
     * normalized to the range 0 - 360 degrees.
     * @param  latitudeA a latitude for the point A
     * @param  longitudeA a longitude for the point A
     * @param  latitudeB  a latitude for the point B
     * @param  longitudeB a longitude for the point B
     * @return The position angle of the point B according to the North Pole.
     */
    public double bearing(double latitudeA, double longitudeA, double latitudeB, double longitudeB)
    {
        double latA = Math.toRadians(latitudeA);
        double latb = Math.toRadians(latitudeB);

        // Only the longitude difference enters the formula, so a shift applied to both longitudes
        // leaves the bearing unchanged.
        double lon = Math.toRadians(longitudeB - longitudeA);

        double y = Math.sin(lon) * Math.cos(latb);
        double x = Math.cos(latA) * Math.sin(latb) - Math.sin(latA) * Math.cos(latb) * Math.cos(lon);

        // atan2 yields -180 to 180 degrees; adding 360 and taking % 360 maps it into [0, 360), so
        // -90 becomes 270 and 90 stays 90.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

}
