/*
 * Runs a runtime permission request on behalf of another activity and reports the outcome through
 * a statically held callback. start puts the permissions in the intent, stores the callback and
 * launches this activity. onResume asks the platform only if PermissionChecker says a request is
 * needed; otherwise it reports success at once. The system's answer arrives in
 * onRequestPermissionsResult, which sorts the results and calls at most one callback method before
 * finishing. onDestroy clears the callback, so each launch must go through start to set it again.
 */
package com.evvario.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.permission.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionsActivity extends Activity {
    public static final int REQUEST_CODE = 0;
    public static final String EXTRA_PERMISSION = "com.mxxlive.khb.permission.extra_permission";
    /**
     * Static so it carries across the activity launch; each start overwrites it, so it holds only
     * the most recent request's callback.
     */
    public static PermissionCallback callback;
    public boolean created = false;//判断Activity是否真正被创建

    /**
     * reqeustCode is only the activity result code; the runtime permission request always uses
     * REQUEST_CODE.
     */
    public static void start(Activity context, int reqeustCode, PermissionCallback requestPermissionCallback, String... permission) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        callback = requestPermissionCallback;
        ActivityCompat.startActivityForResult(context, intent, reqeustCode, null);
    }

    public final String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSION);
    }

    public final void requestRuntimePermissions(String... permission) {
        ActivityCompat.requestPermissions(this, permission, REQUEST_CODE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launching without the extra, for example from a plain intent, fails at once with a
        // RuntimeException.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSION)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        created = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> denyPermission = new ArrayList<>();
        List<String> denyNotRemindPermission = new ArrayList<>();
        boolean completelySuccess = permissions.length > 0;
        // grantResults is read by the same index as permissions; for example, results [granted,
        // denied] for [A, B] put only B in denyPermission.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                completelySuccess = false;
                denyPermission.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //权限已经被永久拒绝
                    denyNotRemindPermission.add(permissions[i]);
                }
            }
        }
        // Permanently denied ones take precedence: if any exist, only they are reported and the
        // ordinary denials are dropped. An empty result, from an interrupted request, counts as a denial.
        if (callback != null) {
            if (completelySuccess) {
                callback.requestPermissionsSuccess();
            } else {
                if (denyNotRemindPermission.size() > 0) {
                    String[] number = new String[denyNotRemindPermission.size()];
                    denyNotRemindPermission.toArray(number);
                    callback.denyNotRemindPermission(number);
                } else {
                    String[] number = new String[denyPermission.size()];
                    denyPermission.toArray(number);
                    callback.denyPermission(number);
                }
            }
        }
        // Finishes in every case, including when callback is null, so control always returns to
        // the caller.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (created) {
            String[] permissions = getPermissions();
            PermissionChecker permissionPageManager = new PermissionChecker();
            // Runs on each resume while created; when nothing needs asking, success is reported
            // without showing a dialog.
            if (permissionPageManager.needsRequest(this, permissions)) {
                requestRuntimePermissions(permissions);
            } else {
                if (callback != null) {
                    callback.requestPermissionsSuccess();
                }
                finish();
            }
        } else {
            created = true;
        }
    }
}
