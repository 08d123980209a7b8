package ixlezo.ismailaga.ezanvakti.permission;

import java.util.ArrayList;

/**
 * A pending permission request. Requests are equal when their request codes are, so a probe made
 * from a result's code finds the request it answers.
 */
public class PermissionRequest {
  /**
   * FragmentActivity accepts only request codes that fit in 16 bits.
   */
  private static int nextRequestCode = 1;

  private int requestCode;
  private ArrayList<String> permissions;
  private PermissionCallback permissionCallback;

  public PermissionRequest(int requestCode) {
    this.requestCode = requestCode;
  }

  public PermissionRequest(ArrayList<String> permissions, PermissionCallback permissionCallback) {
    this.requestCode = nextRequestCode++ & 0xffff;
    this.permissions = permissions;
    this.permissionCallback = permissionCallback;
  }

  public int getRequestCode() {
    return requestCode;
  }

  public PermissionCallback getPermissionCallback() {
    return permissionCallback;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PermissionRequest && ((PermissionRequest) o).requestCode == requestCode;
  }

  @Override
  public int hashCode() {
    return requestCode;
  }
}
