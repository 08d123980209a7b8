/*
 * Narrows Permissioner to fine location for one activity, which is held weakly so the manager does
 * not keep it alive.
 */
package ixlezo.ismailaga.ezanvakti.permission;

import android.Manifest;
import android.app.Activity;

import java.lang.ref.WeakReference;

public class PermissionManager {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private WeakReference<Activity> activity;

    public PermissionManager(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public boolean isLocationAccessed(Activity activity) {
        return Permissioner.hasPermission(activity, LOCATION);
    }

    public void getLocationPermission(PermissionCallback permissionCallback) {
        // If the activity has been collected, get returns null, and Permissioner logs and returns
        // without calling the callback.
        Permissioner.checkPermission(activity.get(),
                LOCATION,
                permissionCallback);
    }

    /**
     * The owning activity must forward its permission results here, or pending callbacks never
     * fire.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Permissioner.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

}
