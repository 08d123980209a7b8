package ixlezo.ismailaga.ezanvakti.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.di.ApplicationComponent;
import ixlezo.ismailaga.ezanvakti.permission.PermissionManager;

/**
 * Base of the app's activities: the component for injection and a permission manager that hears
 * the answers to its requests.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    private PermissionManager permissionManager;

    /**
     * Works before super.onCreate, where the subclasses inject themselves.
     */
    protected ApplicationComponent getApplicationComponent() {
        return BaseApplication.getBaseApplication().getApplicationComponent();
    }

    public PermissionManager getPermissionManager() {
        if (permissionManager == null) {
            permissionManager = new PermissionManager(this);
        }
        return permissionManager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests made through the permission manager get their callbacks from here.
        getPermissionManager().handlePermissionResult(requestCode, permissions, grantResults);
    }
}
