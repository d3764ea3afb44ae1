/*
 * Full-screen, non-cancelable dialog that shows one permission entry in a vertical RecyclerView
 * and reports the user's answer through PermissionDialogCallBack. initDataBeforView sizes the
 * window to the screen and dims what lies behind it. initView inflates the layout and sizes the
 * list to its rows, and initListener wires the close and confirm buttons. Both buttons notify the
 * callback and then dismiss, and dismiss clears the callback, so it is notified at most once per
 * setCallBack.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvario.permission.adapter.RootPermissionAdapter;
import com.almenia.android.R;

import java.util.ArrayList;
import java.util.List;

import com.evvario.permission.PermissionItem;

import permissiondialog.BaseDialog;

import app.permission.DimenUtils;

public class PermissionDialog extends BaseDialog {

    private RecyclerView recyclerView;

    private List<PermissionItem> mList;
    private RootPermissionAdapter mAdapter;
    // 权限
    private PermissionItem permissionBean;
    private PermissionDialogCallBack callBack;

    public void setCallBack(PermissionDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public PermissionDialog(Context context,PermissionItem permissionBean) {
        super(context, R.style.fullscreen_dialog);
        this.permissionBean = permissionBean;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (this.callBack != null) {
            this.callBack = null;
        }
    }

    @Override
    public void initDataBeforView() {
        // Width and height come from the screen size so the dialog covers the whole display; a
        // dimAmount of 0.5 darkens the content behind it by half.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        windowParams.width = DimenUtils.getScreenWidth(getContext());
        windowParams.height = DimenUtils.getScreenHeight(getContext());
        windowParams.dimAmount = 0.5f;
        getWindow().setAttributes(windowParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        // findViewById here needs the layout set by initView; before that it returns null.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.close();
                }
                // dismiss also clears callBack, so a second tap does not notify again.
                dismiss();

            }
        });
        findViewById(R.id.iv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.ok();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_root_permission);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mList = new ArrayList<>();
        // With no item supplied, a built-in default item is shown so the list is never empty.
        if (permissionBean == null){
            permissionBean = new PermissionItem();
            permissionBean.name = "存储权限";
            permissionBean.title = "存储权限";
            permissionBean.remarks = "需要访问您的存储权限，以便您能正常使用照片上传，图片保存等服务";
        }
        mList.add(permissionBean);
        mAdapter = new RootPermissionAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // The cast assumes the RecyclerView's parent in dialog_root_permission is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Each row is given 70dp. Beyond four rows the height is capped at four rows plus 20dp and
        // the list scrolls; otherwise it is rows times 70dp plus 10dp. With the single item added
        // above: 70dp + 10dp = 80dp, converted to pixels by dp2px.
        if (mList.size() > 4) {
            linearLayoutParams.height = DimenUtils.dp2px(getContext(), 70.0F) * 4 + DimenUtils.dp2px(getContext(), 20.0F);
        } else {
            linearLayoutParams.height = DimenUtils.dp2px(getContext(), 70.0F) * mList.size() + DimenUtils.dp2px(getContext(), 10.0F);
        }
        recyclerView.setLayoutParams(linearLayoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface PermissionDialogCallBack {
        void close();
        void ok();
    }
}
