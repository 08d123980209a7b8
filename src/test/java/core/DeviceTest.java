/*
 * Checks that Device.getWakeLock returns a wake lock that is already acquired and can be released.
 */
package core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the application context and a PowerManager, so this runs without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /** AppActionReceiver runs a handler under the lock and then releases it. */
    @Test
    public void wakeLockComesBackHeldAndReleases() {
        PowerManager.WakeLock lock = Device.getWakeLock(RuntimeEnvironment.getApplication());
        // Held on return, so callers release it and never acquire it.
        assertTrue(lock.isHeld());
        lock.release();
        assertFalse(lock.isHeld());
    }
}
