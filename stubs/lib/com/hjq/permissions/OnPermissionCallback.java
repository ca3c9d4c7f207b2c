// Small stand-in for XXPermissions (com.hjq.permissions): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions granted; allGranted when every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions denied; doNotAskAgain when Android will not ask the user again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
