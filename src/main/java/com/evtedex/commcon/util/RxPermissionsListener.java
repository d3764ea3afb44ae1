package com.evtedex.commcon.util;

/**
 * Result of MyRxPermission.checkPermissionRequest: success when every permission is granted,
 * refuse otherwise.
 */
public interface RxPermissionsListener {
    void success();

    void refuse();
}
