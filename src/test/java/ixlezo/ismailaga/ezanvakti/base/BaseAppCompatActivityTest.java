/*
 * Checks that a permission answer delivered to the activity reaches the callback given with the
 * request. A WelcomeActivity is taken through its full lifecycle, its permission manager asks for
 * location, and the request that Robolectric recorded is answered with a grant through
 * onRequestPermissionsResult.
 */
package ixlezo.ismailaga.ezanvakti.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ixlezo.ismailaga.ezanvakti.permission.PermissionCallback;
import ixlezo.ismailaga.ezanvakti.ui.activities.welcome.WelcomeActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

    @Test
    public void aGrantReachesTheCallbackOfTheRequest() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Each callback appends its word, so one assertion shows both that the grant arrived
        // exactly once and that no refusal came.
        StringBuilder answers = new StringBuilder();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void permissionGranted() {
                answers.append("granted ");
            }

            @Override
            public void permissionRationalized() {
            }

            @Override
            public void permisionRefused() {
                answers.append("refused ");
            }
        };

        activity.getPermissionManager().getLocationPermission(callback);
        // The recorded request carries the request code the manager chose, so the answer is routed
        // back to this request as a device would route it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A single grant is given for the single permission requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals("granted ", answers.toString());
    }
}
