package com.evvario.permission;

import androidx.annotation.NonNull;

/**
 * Result of a permission request made through PermissionRequester2 / PermissionsActivity.
 */
public interface PermissionCallback {
    void requestPermissionsSuccess();

    void denyPermission(@NonNull String[] permissions);

    void denyNotRemindPermission(@NonNull String[] permissions);
}
