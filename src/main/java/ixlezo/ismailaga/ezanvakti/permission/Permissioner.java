/*
 * Runs runtime permission requests and routes each result to the callback that asked for it.
 * checkPermission filters out permissions already granted. It then either reports success at once,
 * or records a PermissionRequest in the static list and asks the system using that request's code.
 * onRequestPermissionResult later finds the request by its code, calls granted or refused, and
 * removes the entry.
 */
package ixlezo.ismailaga.ezanvakti.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.utility.AndroidUtils;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class Permissioner {
  private static final String TAG = "Permissioner";
  /**
   * Pending requests shared by all callers. An entry lives from askForPermission until its result
   * arrives.
   */
  private static List<PermissionRequest> permissionRequests = new ArrayList<>();

  static boolean hasPermission(Activity activity, String permission) {
    // Before Marshmallow, permissions are granted at install. A null activity is also treated as
    // granted, so filterPermissions then asks for nothing.
    if (AndroidUtils.isPreMarshmallow()) return true;
    if (activity == null) {
      LogUtil.info(TAG, "hasPermission::activity is null");
      return true;
    }
    return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
  }

  static void checkPermission(Activity activity, String permission, PermissionCallback
    permissionCallback) {
    checkPermission(activity, new String[]{permission}, permissionCallback);
  }

  static void checkPermission(Activity activity, String[] permissions, PermissionCallback
    permissionCallback) {
    if(activity==null){
      LogUtil.info(TAG,"checkPermission::Activity is null");
      return;
    }

    if (permissionCallback == null) {
      LogUtil.info(TAG,"checkPermission::permissionCallback is null");
      return;
    }
    String refinedPermissions[] = filterPermissions(activity,permissions);

    // Example: when fine location is already granted, refinedPermissions is empty and
    // permissionGranted runs without a dialog.
    if(refinedPermissions.length==0){
      permissionCallback.permissionGranted();
    }
    else{
      askForPermission(activity,refinedPermissions,permissionCallback);
    }
  }

  private static void askForPermission(Activity activity, String[] permissions, PermissionCallback
    permissionCallback) {
    PermissionRequest permissionRequest = new PermissionRequest(new ArrayList<>(Arrays
      .asList(permissions)), permissionCallback);
    permissionRequests.add(permissionRequest);
      ActivityCompat.requestPermissions(
          activity,
          permissions,
          permissionRequest.getRequestCode());
  }


  public static void onRequestPermissionResult(int requestCode, String[] permissions, int[]
    grantResults) {
    PermissionRequest tempRequest = new PermissionRequest(requestCode);
    // Lookup through a temporary request depends on PermissionRequest equality matching by request
    // code. Results with unknown codes are ignored.
    if (permissionRequests.contains(tempRequest)) {
      PermissionRequest permissionRequest = permissionRequests.get(permissionRequests.indexOf
        (tempRequest));

      // An empty grantResults, which the system can send when a request is interrupted, counts as
      // refused. Every entry must be granted for success.
      if (grantResults != null && grantResults.length > 0 && verifyPermission(grantResults)) {
          permissionRequest.getPermissionCallback().permissionGranted();
      } else {
          permissionRequest.getPermissionCallback().permisionRefused();
      }

      permissionRequests.remove(tempRequest);
    }

  }

  private static boolean verifyPermission(int[] grantResults) {
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  private static String[] filterPermissions(Activity activity, String[] permissions) {
    List<String> refinedPermissions = new ArrayList<>();
    for (String permission : permissions) {
      if (!hasPermission(activity,permission))
        refinedPermissions.add(permission);
    }
    return refinedPermissions.toArray(new String[refinedPermissions.size()]);
  }
}
