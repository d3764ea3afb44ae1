/*
 * Static helpers that read the current runtime grant state of permissions and start the system
 * request. Both denied-list methods reduce their input to the names not yet granted, keeping input
 * order, and return null rather than an empty array when nothing is missing. needsRequest relies
 * on that null. requestPermissionsFor hands the array to Activity.requestPermissions, and the
 * result comes back through the activity's callback with the same request code.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import com.evvario.permission.PermissionItem;

public class PermissionChecker {
    /**
     * The context must really be an Activity, because any other Context makes the cast throw
     * ClassCastException.
     */
    public static boolean shouldShowRationale(Context context, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    /**
     * Duplicates are kept, so an item listed twice is returned twice. An empty list also gives
     * null.
     */
    public static String[] getDeniedPermissions(Context context, List<PermissionItem> permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (PermissionItem permissionItem : permissions) {
            if (context.checkSelfPermission(permissionItem.permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissionItem.permission);
            }
        }

        if (deniedPermissions.size() > 0) {
            return deniedPermissions.toArray(new String[deniedPermissions.size()]);
        }

        return null;
    }

    public static String[] getDeniedPermissionArray(Context context, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        if (deniedPermissions.size() > 0) {
            return deniedPermissions.toArray(new String[deniedPermissions.size()]);
        }

        return null;
    }

    /**
     * True when at least one of the permissions is not granted yet.
     */
    public boolean needsRequest(Context context, String[] permissions) {
        return getDeniedPermissionArray(context, permissions) != null;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionsFor(Activity context, String[] permissionGroup, int requestCode) {
        context.requestPermissions(permissionGroup, requestCode);
    }
}
