package com.evvario.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import permissiondialog.RootPermissionDialog;

/**
 * Asks for runtime permissions: when some are missing, RootPermissionDialog explains them and its
 * confirm button starts PermissionsActivity, which reports to the callback. When all are already
 * granted the callback hears success at once.
 */
public class PermissionRequester2 {

    private static final PermissionRequester2 INSTANCE = new PermissionRequester2();

    public static PermissionRequester2 getInstance() {
        return INSTANCE;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the system request through PermissionsActivity on the given activity.
     */
    public static void request(Activity activity, int requestCode, PermissionCallback callback, String... permissions) {
        if (permissions.length == 0 || isGranted(activity, permissions)) {
            if (callback != null) {
                callback.requestPermissionsSuccess();
            }
            return;
        }
        PermissionsActivity.start(activity, requestCode, callback, permissions);
    }

    public static void request(Context context, PermissionCallback callback, String... permissions) {
        if (isGranted(context, permissions)) {
            if (callback != null) {
                callback.requestPermissionsSuccess();
            }
            return;
        }
        RootPermissionDialog.showWithCallback(context, callback, permissions);
    }

    public static void request(Context context, boolean isFullDialog, PermissionCallback callback, String... permissions) {
        if (isGranted(context, permissions)) {
            if (callback != null) {
                callback.requestPermissionsSuccess();
            }
            return;
        }
        RootPermissionDialog.showFullDialog(context, isFullDialog, callback, permissions);
    }

    public static void requestPermissions(Context context, PermissionCallback callback, String... permissions) {
        request(context, callback, permissions);
    }

    public static void requestPermissions(Context context, boolean isFullDialog, PermissionCallback callback, String... permissions) {
        request(context, isFullDialog, callback, permissions);
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Results that reach an activity for PermissionsActivity's request code go to the callback
     * still pending there.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = PermissionsActivity.callback;
        if (requestCode != PermissionsActivity.REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> notRemind = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    notRemind.add(permissions[i]);
                }
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            callback.requestPermissionsSuccess();
        } else if (!notRemind.isEmpty()) {
            callback.denyNotRemindPermission(notRemind.toArray(new String[0]));
        } else {
            callback.denyPermission(denied.toArray(new String[0]));
        }
    }
}
