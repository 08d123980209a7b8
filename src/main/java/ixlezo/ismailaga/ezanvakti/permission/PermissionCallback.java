/*
 * Outcome callbacks. Permissioner invokes permissionGranted or permisionRefused after checking
 * permissions.
 */
package ixlezo.ismailaga.ezanvakti.permission;

public interface PermissionCallback {
  void permissionGranted();

  void permissionRationalized();

  void permisionRefused();
}
