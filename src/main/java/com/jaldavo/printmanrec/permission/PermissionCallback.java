package com.jaldavo.printmanrec.permission;

/**
 * Told when every permission asked for has been granted.
 */
public interface PermissionCallback {
    void onPermissionGranted();
}
