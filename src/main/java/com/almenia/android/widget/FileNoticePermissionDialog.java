/*
 * Shows a non-cancelable notice explaining why storage access is needed, and keeps at most one
 * instance in a static slot. A showDialog overload closes whatever is in the slot, builds a new
 * dialog, stores the context and callback on it, then shows it. initView fills a one-row list and
 * sizes the list to its rows. initListener wires the two buttons, each of which reports to the
 * callback and then clears the slot. The dismiss override also clears the slot, so isShow turns
 * false however the dialog closes.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.base.widget.dialog.BaseDialog;
import com.evvario.permission.adapter.RootPermissionAdapter;
import com.almenia.android.R;

import java.util.ArrayList;
import java.util.List;

import com.evvario.permission.PermissionItem;

import app.permission.DimenUtils;

public class FileNoticePermissionDialog extends BaseDialog {
    /**
     * The dialog most recently opened by showDialog; null once that dialog is dismissed.
     */
    private static FileNoticePermissionDialog sDialog;
    private RecyclerView recyclerView;
    private FileNoticePermissionDialogCallBack callBack;
    private Context mContext;
    private List<PermissionItem> mList;
    private RootPermissionAdapter mAdapter;

    private FileNoticePermissionDialog(Context context) {
        super(context, R.style.fullscreen_dialog);
    }

    /**
     * Both fields are assigned before show() because initView reads mContext and the click
     * handlers call callBack, so callBack must not be null or a button tap throws.
     */
    public static FileNoticePermissionDialog showDialog(Context mContext, boolean isFullDialog, FileNoticePermissionDialogCallBack callBack) {
        dismissDialog();
        sDialog = new FileNoticePermissionDialog(mContext,isFullDialog);
        sDialog.mContext = mContext;
        sDialog.callBack = callBack;
        sDialog.show();
        return sDialog;
    }
    private FileNoticePermissionDialog(Context context,boolean isFullDialog) {
        super(context, R.style.fullscreen_dialog);
        this.isFullDialog = isFullDialog;
        new StringBuilder().append("FileNoticePermissionDialog: ").append(this.isFullDialog);
    }
    public static FileNoticePermissionDialog showDialog(Context mContext, FileNoticePermissionDialogCallBack callBack) {
        dismissDialog();
        sDialog = new FileNoticePermissionDialog(mContext);
        sDialog.mContext = mContext;
        sDialog.callBack = callBack;
        sDialog.show();
        return sDialog;
    }

    /**
     * Does nothing when the slot is empty.
     */
    public static void dismissDialog() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }

    public static boolean isShow() {
        return sDialog != null && sDialog.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        sDialog = null;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // 不能点击外部取消 也不能返回键取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_root_permission;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes, so during it isShow() still reports
                // true.
                callBack.close();
                dismissDialog();
            }
        });
        findViewById(R.id.iv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ok();
                dismissDialog();
            }
        });
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list holds only the single storage entry, so the height branch below resolves to one
        // row.
        mList = new ArrayList<>();
        PermissionItem permissionItem = new PermissionItem();
        permissionItem.name = "存储权限";
        permissionItem.subtitle = "存储权限";
        permissionItem.remarks = "需要访问您的存储权限，以便您能正常使用照片上传，图片保存等服务";
        mList.add(permissionItem);

        mAdapter = new RootPermissionAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // The cast requires the list's parent in dialog_root_permission to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Rows are budgeted at 70dp each and capped at four. One item gives 70dp + 10dp = 80dp,
        // while six items would give 4 × 70dp + 20dp = 300dp, with the rest reached by scrolling.
        if (mList.size() > 4) {
            params.height = DimenUtils.dp2px(mContext, 70) * 4 + DimenUtils.dp2px(mContext, 20);
        } else {
            params.height = DimenUtils.dp2px(mContext, 70) * mList.size() + DimenUtils.dp2px(mContext, 10);

        }
        recyclerView.setLayoutParams(params);



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
