/*
 * Robolectric tests of the qibla screen and of the bearing calculation behind it. The first test
 * fixes the clock, sets the app up by hand for a district, and puts a GPS location and two sensors
 * into the Robolectric shadows before the qibla tab is opened. It then refuses the location
 * permission and later grants it, sends one accelerometer reading and one magnetometer reading,
 * and reads the screen's text. The second test calls BasicCalculation.bearing directly with fixed
 * coordinates.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.answerPermissionPausing;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.shownScreen;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static ixlezo.ismailaga.ezanvakti.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import ixlezo.ismailaga.ezanvakti.service.AlarmSteps;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.BasicCalculation;

@RunWith(RobolectricTestRunner.class)
public class QiblaJobsTest {
    @Rule public UserSteps user = new UserSteps();
    @Rule public AlarmSteps device = new AlarmSteps();

    @Test
    public void theQiblaTabAsksForTheLocationThenTurnsTheCompassToTheQibla() {
        // About 14:00, when öğle is the current prayer in Ankara all year.
        device.clock(LocalDate.now(ZoneOffset.UTC).getDayOfWeek(), 14, 0);
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        Location ankara = new Location(LocationManager.GPS_PROVIDER);
        ankara.setLatitude(39.9334);
        ankara.setLongitude(32.8597);
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow returns this fix from getLastKnownLocation for GPS, so the screen has a
        // position without any location updates being sent.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, ankara);
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are registered so a lookup of either type finds one; the events sent below
        // go to listeners registered on this SensorManager.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);

        tap(main, R.id.qiblaFragment);
        answerPermissionPausing(main, false);
        assertEquals(main.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // Going to another tab and back opens the qibla screen again, where the permission is
        // asked a second time and this time granted.
        tap(main, R.id.moreFragment);
        tap(main, R.id.qiblaFragment);
        answerPermissionPausing(main, true);

        // Flat on a table, its top towards 159°: the field's north lies 159° anticlockwise.
        double heading = Math.toRadians(159);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{(float) (-30 * Math.sin(heading)), (float) (30 * Math.cos(heading)), -40}).build());
        // The remaining time counts down once a second, named after the prayer in progress.
        until("the remaining time shows", () -> texts(shownScreen(main).getView()).contains("Öğle Vaktinin Çıkmasına"));
        String shown = texts(shownScreen(main).getView());
        // With the device turned to 159°, the test expects the screen to show 160° along with the
        // text for a heading that is on target.
        assertTrue(shown, shown.contains("160°\n"));
        assertTrue(shown, shown.contains(main.getString(R.string.compass_degree_ok)));
        assertTrue(shown, shown.contains("Ankara, Çankaya"));
    }

    @Test
    public void theBearingOfTheKaabaFromTwoKnownPlaces() {
        BasicCalculation calculation = new BasicCalculation();
        assertEquals(58.48, calculation.bearing(40.7128, -74.0060, 21.4225, 39.8262), 0.01);
        // Each call passes a start point and the same target pair. The expected bearings, 58.48°
        // and 295.15°, lie east and west of north, so both halves of the 0–360° range are checked,
        // each to within 0.01°.
        assertEquals(295.15, calculation.bearing(-6.2088, 106.8456, 21.4225, 39.8262), 0.01);
    }
}
