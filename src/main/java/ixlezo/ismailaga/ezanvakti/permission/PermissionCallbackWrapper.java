/*
 * Empty default bodies for every callback, so subclasses override only the outcomes they need.
 */
package ixlezo.ismailaga.ezanvakti.permission;

public abstract class PermissionCallbackWrapper implements PermissionCallback {

  public void permissionGranted() {

  }

  public void permissionRationalized() {

  }

  public void permisionRefused() {

  }
}
