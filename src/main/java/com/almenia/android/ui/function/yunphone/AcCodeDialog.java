/*
 * Full-screen dialog that shows the outcome of generating an authorization code. The constructor
 * captures the device order ID, code type, target user ID and code string. initData then picks
 * which views to show for that type, and onClick uses the same type to decide what the bottom
 * button does. For type 1 the code is displayed and the button copies it to the clipboard; for
 * type 2 the order and user IDs are displayed and the button closes the dialog.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class AcCodeDialog extends MvpDialog<AcCodeContract.Presenter, AcCodeContract.View> implements AcCodeContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private ImageView ivClose;
    private TextView tvStr1 ;
    private TextView tvOrderID;
    private TextView tvStr2 ;
    private TextView tvUserID;
    private TextView tvCodeStr;
    private TextView tvCode;
    private TextView tvOk;
    /**
     * Used to look up the clipboard service when the code is copied.
     */
    private Context context;//上下文
    private long DeviceOrderID;//设备ID
    private int type;// 授权码类型：1无限制，2限制授权码（该授权码只能用于指定用户ID）
    private long userUserID;//授权码对应用户id
    private String authorizationCode;//生成的授权码

    @Override
    public AcCodeContract.Presenter getPresenter() {
        return new AcCodePresenter();
    }

    public AcCodeDialog(@NonNull Context context, long DeviceOrderID, int type, long userUserID, String authorizationCode) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.DeviceOrderID = DeviceOrderID;
        this.type = type;
        this.userUserID = userUserID;
        this.authorizationCode = authorizationCode;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        setCancelable(false);//不可取消
        // Together these stop back presses and outside-window taps from closing it, so the dialog
        // closes only through the close icon, a tap on the root layout outside the main panel, or
        // the type 2 button.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ac_code;
    }

    @Override
    public AcCodeContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        switch (type){
            // 无限制授权码 点击确定后 复制授权码
            case 1: // 无限制授权码
                tvStr1.setVisibility(View.GONE);
                tvOrderID.setVisibility(View.GONE);
                tvStr2.setVisibility(View.GONE);
                tvUserID.setVisibility(View.GONE);
                tvCodeStr.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.VISIBLE);
                // A blank code leaves tvCode with whatever text the layout gives it.
                if (!StringUtil.isBlank(authorizationCode)) {
                    tvCode.setText(authorizationCode);
                }
                tvOk.setText(R.string.copy);
                break;
            case 2:  // 限制授权码
                // 点击确定后 关闭弹框
                tvStr1.setVisibility(View.VISIBLE);
                tvOrderID.setVisibility(View.VISIBLE);
                tvStr2.setVisibility(View.VISIBLE);
                tvUserID.setVisibility(View.VISIBLE);
                tvCodeStr.setVisibility(View.GONE);
                tvCode.setVisibility(View.GONE);

                // Concatenation turns the long into a CharSequence, since TextView has no setText
                // overload that takes a long.
                tvOrderID.setText(DeviceOrderID + "");
                tvUserID.setText(userUserID + "");
                tvOk.setText(R.string.ok);
                break;
        }
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // llMain has no case in onClick, but giving it a listener makes it consume taps inside the
        // panel so they do not reach flRoot, which would dismiss the dialog.
        llMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_ac_code_root);//根布局
        llMain = findViewById(R.id.ll_dlg_ac_code_main);//主布局
        ivClose = findViewById(R.id.iv_dlg_ac_code_close);//关闭
        tvStr1 = findViewById(R.id.tv_dlg_ac_code_str1);//提示1
        tvOrderID = findViewById(R.id.tv_dlg_ac_code_orderid);// DeviceOrderID
        tvStr2 = findViewById(R.id.tv_dlg_ac_code_str2);//提示2
        tvUserID = findViewById(R.id.tv_dlg_ac_code_use_uid);// 授权使用用户 id
        tvCodeStr = findViewById(R.id.tv_dlg_ac_code_code_str);//授权码
        tvCode = findViewById(R.id.tv_dlg_ac_code_code);//授权码值
        tvOk = findViewById(R.id.tv_dlg_ac_code_ok);//底部按钮


    }


    @Override
    public void onClick(View v) {
            switch (v.getId()){
                // The root area and the close icon dismiss the dialog whatever the type is.
                case R.id.fl_dlg_ac_code_root:
                    dismiss();
                    break;
                case R.id.iv_dlg_ac_code_close:
                    dismiss();
                    break;
                case R.id.tv_dlg_ac_code_ok:
                    // Types other than 1 and 2 leave the bottom button without any action.
                    switch (type){
                        // 无限制授权码 点击确定后 复制授权码
                        case 1:
                            // Copying leaves the dialog open; a blank code copies nothing and
                            // shows no toast.
                            if (!StringUtil.isBlank(authorizationCode)) {
                                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(authorizationCode);
                                Toaster.show(getContext().getResources().getString(R.string.copy_clipboard_success));
                            }
                            break;
                        // 限制授权码 点击确定后 关闭弹框
                        case 2:
                            dismiss();
                            break;
                    }
                    break;
            }
    }

    /**
     * The dialog shows no toasts or waiting state of its own; these view callbacks are left empty.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }
}
