/*
 * Turns sensor readings and a single location fix into compass angles for the QiblaView.
 * startCalculatingLocation either uses a cached fix from an enabled provider or listens on GPS and
 * network until one update arrives; onLocationChanged then stops the updates, sets qiblaBearing
 * and shows bearing and distance. onSensorChanged keeps the latest accelerometer and magnetic
 * vectors and, once both and the bearing exist, derives the device heading and passes it on.
 * onResume registers the sensors and retries the location; onPause drops every registration and
 * clears listening so the next onResume can ask again.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Drives the qibla compass: the device's heading from the accelerometer and the magnetic sensor,
 * and the bearing to the Kaaba from the device's location, both handed to the QiblaView.
 */
class QiblaPresenter implements SensorEventListener, LocationListener {

    /**
     * Kaaba position in degrees, north and east positive; the destination for both the bearing and
     * the distance.
     */
    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;

    private final QiblaView view;
    private final Context context;
    private final SensorManager sensorManager;
    private final LocationManager locationManager;
    private final BasicCalculation calculation = new BasicCalculation();

    /**
     * Latest accelerometer and magnetic vectors, each kept until a newer event of the same sensor
     * replaces it.
     */
    private float[] gravity;
    private float[] geomagnetic;
    /**
     * Null until the first location arrives; the compass turns only once the bearing is known.
     */
    private Float qiblaBearing;
    /**
     * True while location updates are requested, so a second startCalculatingLocation call does
     * not register this listener twice.
     */
    private boolean listening = false;
    /**
     * Limits the providers-off notice to once per presenter, although every onResume checks again.
     */
    private boolean gpsNotified = false;

    QiblaPresenter(QiblaView view, Context context) {
        this.view = view;
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks for a location fix. Without the permission it does nothing yet: onResume tries again
     * once the permission dialog has closed.
     */
    @SuppressLint("MissingPermission")
    void startCalculatingLocation() {
        // Returns early when the bearing is already known, updates are pending, or fine location
        // permission is missing.
        if (qiblaBearing != null || listening || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With both providers off, listening stays false, so the next onResume runs this check
        // again.
        if (!gps && !network) {
            if (!gpsNotified) {
                gpsNotified = true;
                view.notifyNotEnabledGPS();
            }
            return;
        }
        // With only the network provider on, being offline is reported but the request still goes
        // ahead.
        if (!gps && !isOnline())
            view.notifyNoInternetConnection();

        // The first enabled provider that has a cached fix wins, newest or not; it is used
        // directly and no updates are requested.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
                return;
            }
        }
        // Both providers may be asked; whichever answers first calls onLocationChanged, which
        // removes this listener from both.
        listening = true;
        if (gps)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        if (network)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
    }

    void onResume() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Without either sensor the compass cannot turn, but the location is still requested so
        // the bearing and distance text appear.
        if (accelerometer == null || magnetometer == null) {
            view.showSensorNotAvailable();
        } else {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
        startCalculatingLocation();
    }

    /**
     * Clearing listening lets the next startCalculatingLocation request again when no fix arrived
     * before the pause.
     */
    void onPause() {
        sensorManager.unregisterListener(this);
        locationManager.removeUpdates(this);
        listening = false;
    }

    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onLocationChanged(Location location) {
        // One fix is enough: the bearing barely changes while the screen is open.
        locationManager.removeUpdates(this);
        listening = false;
        qiblaBearing = (float) calculation.bearing(location.getLatitude(), location.getLongitude(),
                KAABA_LATITUDE, KAABA_LONGITUDE);
        // The distance is divided by 1000 in integer arithmetic, so 12,345,678 m shows as 12345
        // km.
        int distanceKm = calculation.getDistanceBetween(location.getLatitude(), location.getLongitude(),
                KAABA_LATITUDE, KAABA_LONGITUDE) / 1000;
        // The bearing is rounded for display only; 151.6 shows as "152°" while the compass keeps
        // the exact float.
        view.setQiblaInfo(Math.round(qiblaBearing) + "°", distanceKm + " km");
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Values are cloned, so later events cannot change the stored vectors.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            gravity = event.values.clone();
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            geomagnetic = event.values.clone();
        // Sensor events that arrive before the first location fix are ignored, apart from storing
        // their vectors.
        if (gravity == null || geomagnetic == null || qiblaBearing == null)
            return;

        float[] rotation = new float[9];
        // getRotationMatrix returns false when the two vectors give no usable matrix, for example
        // in free fall, and that event is skipped.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic))
            return;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // Azimuth of the device's top edge, clockwise from north, 0..360.
        float northPos = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        // An azimuth of -90° becomes 270 above; with a bearing of 150 and a heading of 200, the
        // relative angle is (150 - 200 + 360) % 360 = 310, measured clockwise from the device's
        // top edge.
        view.changeCompassDirection(northPos, (qiblaBearing - northPos + 360) % 360, qiblaBearing);
    }

    /**
     * Accuracy changes do not alter the computation and are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * The LocationListener callbacks below are required by the interface and do nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
