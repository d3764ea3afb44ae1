/*
 * Shows a permission prompt listing PermissionItem entries and, from either button, requests the
 * selected permissions. Static factories turn permission strings into selected items, merge them
 * through PermissionGroups and attach the given callback or a default toast callback. They then
 * show a new dialog after dismissing the one held in the static instance field. initView sizes a
 * vertical RecyclerView to the item count, and requestPermissions hands the selected strings to
 * PermissionRequester2 before dismissing. The static instance is the shared state: dismiss and
 * dismissDialog clear it, and isShow reads it.
 */
package permissiondialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.base.widget.dialog.BaseDialog;
import com.evvario.permission.R;
import com.evvario.permission.adapter.RootPermissionAdapter;

import java.util.ArrayList;
import java.util.List;

import com.lib.base.stack.ActivityStack;
import com.evvario.permission.PermissionItem;
import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;
import app.permission.DimenUtils;
import app.permission.PermissionGroups;

public class RootPermissionDialog extends BaseDialog {

    /**
     * The one dialog currently tracked; each show factory dismisses it before replacing it, and
     * dismiss clears it.
     */
    public static RootPermissionDialog instance;

    public Context context;

    public RecyclerView recyclerView;

    public List<PermissionItem> items;

    public PermissionCallback callback;

    public RootPermissionAdapter adapter;

    // Full screen when the host activity has FLAG_FULLSCREEN or no system bar insets.
    private boolean isFullScreen() {
        // A non-Activity context falls back to the top of ActivityStack; if neither yields an
        // activity with a window, the answer is false.
        Activity activity;
        boolean fullScreen = false;
        if (this.context instanceof Activity) {
            activity = (Activity) this.context;
        } else {
            ActivityStack activityStack = ActivityStack.current();
            if (activityStack != null) {
                activity = activityStack.getTopActivity();
            } else {
                activity = null;
            }
        }
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return true;
        }
        // Null insets, as before the decor view is attached, count as not full screen.
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        if (rootWindowInsets == null) {
            return false;
        }
        // API 30 and up read system bar insets through the Insets API, while older levels use the
        // per-edge system window insets; both treat zero top and bottom insets as full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Insets systemBarInsets = rootWindowInsets.getInsets(WindowInsets.Type.systemBars());
            if (systemBarInsets.top == 0 && systemBarInsets.bottom == 0) {
                fullScreen = true;
            }
            return fullScreen;
        }
        return rootWindowInsets.getSystemWindowInsetTop() == 0 && rootWindowInsets.getSystemWindowInsetBottom() == 0;
    }

    public static RootPermissionDialog showPermissions(Context context, String... permissions) {
        return showWithCallback(context, null, permissions);
    }

    public static RootPermissionDialog showForItems(Context context, List<PermissionItem> items) {
        return showWithItems(context, null, items);
    }

    /**
     * If dismiss throws, the exception is printed and instance stays set, because the assignment
     * is skipped.
     */
    public static void dismissDialog() {
        try {
            if (instance != null) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        super.dismiss();
        // Clearing here keeps isShow and dismissDialog from reaching a dialog closed by any path,
        // not only by dismissDialog.
        instance = null;
    }

    public static boolean isShow() {
        if (instance != null && instance.isShowing()) {
            return true;
        }
        return false;
    }

    public final void requestPermissions() {
        // Only selected items are requested; an empty selection still passes an empty array.
        // Requires ActivityStack.current() to be non-null. The top activity, not this dialog's
        // context, receives the result under request code 101.
        List list = new ArrayList<>();
        for (PermissionItem permissionItem : items) {
            if (permissionItem.selected) {
                list.add(permissionItem.permission);
            }
        }
        new PermissionRequester2().request(ActivityStack.current().getTopActivity(), 101, callback, (String[]) list.toArray(new String[list.size()]));
        // The dialog closes right after the request starts, without waiting for the callback.
        dismissDialog();
    }

    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The back key and outside touches don't close the dialog; both of its buttons go through
        // requestPermissions.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public RootPermissionDialog(Context context) {
        super(context, R.style.dialog_style1);
    }

    public static void handleConfirm(RootPermissionDialog permissionDialog) {
        permissionDialog.requestPermissions();
    }

    public RootPermissionDialog(Context context, boolean isFullDialog) {
        super(context, R.style.dialog_style1);
        // isFullDialog is inherited from the superclass and is set after the super constructor
        // returns.
        this.isFullDialog = isFullDialog;
    }

    public static RootPermissionDialog showWithCallback(Context context, PermissionCallback callback, String... permissions) {
        // Every given permission starts selected; showWithItems then merges the list into groups.
        List<PermissionItem> items = new ArrayList<>();
        int length = permissions.length;
        int i = 0;
        while (i < length) {
            PermissionItem permissionItem = new PermissionItem();
            permissionItem.permission = permissions[i];
            permissionItem.selected = true;
            items.add(permissionItem);
            i++;
        }
        return showWithItems(context, callback, items);
    }

    public static RootPermissionDialog showFullDialog(Context context, boolean isFullDialog, PermissionCallback callback, String... permissions) {
        List<PermissionItem> items = new ArrayList<>();
        int length = permissions.length;
        int i = 0;
        while (i < length) {
            PermissionItem permissionItem = new PermissionItem();
            permissionItem.permission = permissions[i];
            permissionItem.selected = true;
            items.add(permissionItem);
            i++;
        }
        // Builds items the same way as showWithCallback, but shows them through showFullWithItems
        // with the full-dialog flag.
        return showFullWithItems(context, isFullDialog, callback, items);
    }

    public static RootPermissionDialog showWithItems(Context context, PermissionCallback callback, List<PermissionItem> items) {
        // Any tracked dialog is closed first; items and callback are assigned before show().
        dismissDialog();
        instance = new RootPermissionDialog(context);
        instance.context = context;
        instance.items = PermissionGroups.mergePermissions(context, items);
        // With no callback, a default one toasts success, failure, or the denied group names with
        // a prompt to allow them in system settings; it keeps the passed context.
        if (callback == null) {
            instance.callback = new PermissionCallback() {
                public void requestPermissionsSuccess() {
                    Toast.makeText(context, "申请权限成功", Toast.LENGTH_SHORT).show();
                }

                public void denyPermission(@NonNull String[] permissions) {
                    Toast.makeText(context, "申请权限失败", Toast.LENGTH_SHORT).show();
                }

                public void denyNotRemindPermission(@NonNull String[] permissions) {
                    Toast.makeText(context, "您禁止了" + PermissionGroups.joinGroupNames(permissions) + "，请到系统设置页面允许", Toast.LENGTH_LONG).show();
                }
            };
        } else {
            instance.callback = callback;
        }
        instance.show();
        return instance;
    }

    public static RootPermissionDialog showWithItemsAndPermissions(Context context, PermissionCallback callback, List<PermissionItem> items, String... permissions) {
        // Plain permission strings come before the given items, all selected, and showWithItems
        // then merges the combined list.
        List<PermissionItem> allItems = new ArrayList<>();
        int length = permissions.length;
        int i = 0;
        while (i < length) {
            PermissionItem permissionItem = new PermissionItem();
            permissionItem.permission = permissions[i];
            permissionItem.selected = true;
            allItems.add(permissionItem);
            i++;
        }
        allItems.addAll(items);
        return showWithItems(context, callback, allItems);
    }

    public static RootPermissionDialog showFullWithItems(Context context, boolean isFullDialog, PermissionCallback callback, List<PermissionItem> items) {
        // Same flow as showWithItems, but constructs the dialog with isFullDialog.
        dismissDialog();
        instance = new RootPermissionDialog(context, isFullDialog);
        instance.context = context;
        instance.items = PermissionGroups.mergePermissions(context, items);
        if (callback == null) {
            instance.callback = new PermissionCallback() {
                public void requestPermissionsSuccess() {
                    Toast.makeText(context, "申请权限成功", Toast.LENGTH_SHORT).show();
                }

                public void denyPermission(@NonNull String[] permissions) {
                    Toast.makeText(context, "申请权限失败", Toast.LENGTH_SHORT).show();
                }

                public void denyNotRemindPermission(@NonNull String[] permissions) {
                    Toast.makeText(context, "您禁止了" + PermissionGroups.joinGroupNames(permissions) + "，请到系统设置页面允许", Toast.LENGTH_LONG).show();
                }
            };
        } else {
            instance.callback = callback;
        }
        instance.show();
        return instance;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getLayoutId() {
        return R.layout.dialog_root_permission;
    }

    public void initData() {
    }

    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RootPermissionAdapter(items);
        recyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // More than four items caps the list at four 70dp rows plus 20dp, so it scrolls; otherwise
        // the height is the rows plus 10dp. Three items give 220dp and six give 300dp.
        if (items.size() > 4) {
            layoutParams.height = DimenUtils.dipToPx(context, 70.0f) * 4 + DimenUtils.dipToPx(context, 20.0f);
        } else {
            layoutParams.height = (items.size() * DimenUtils.dipToPx(context, 70.0f)) + DimenUtils.dipToPx(context, 10.0f);
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * The close and confirm buttons do the same thing, so closing also requests the selected
     * permissions.
     */
    public void initListener() {

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                handleConfirm(RootPermissionDialog.this);
            }
        });

        findViewById(R.id.iv_know).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                handleConfirm(RootPermissionDialog.this);
            }
        });
    }

}
