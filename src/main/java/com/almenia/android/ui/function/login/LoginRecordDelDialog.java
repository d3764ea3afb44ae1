/*
 * Asks the user to confirm deleting one saved login account record. The account name is escaped
 * and placed inside colored HTML text. Confirm calls the callback when one is given and then
 * closes the dialog; the backdrop, the close icon and cancel only close it. Taps on the card are
 * absorbed so they never count as backdrop taps. This dialog keeps no context and leaves the
 * system bars alone.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.login.R;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;

public class LoginRecordDelDialog extends MvpDialog<LoginRecordContract.Presenter, LoginRecordContract.View> implements LoginRecordContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * May be null, in which case initData leaves the content text as the layout defines it.
     */
    private LoginRecordItemBean loginRecordItemBean;
    /**
     * Optional; confirm checks it for null before calling it.
     */
    private LoginRecordDelCallback callback;

    @Override
    public LoginRecordContract.Presenter getPresenter() {
        return new LoginRecordPresenter();
    }

    public LoginRecordDelDialog(@NonNull Context context, LoginRecordItemBean loginRecordItemBean, LoginRecordDelCallback callback) {
        super(context, R.style.fullscreen_dialog);
        this.loginRecordItemBean = loginRecordItemBean;
        this.callback = callback;
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        android.view.Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0 * 0 evaluates to 0, so nothing behind the dialog is dimmed.
        lp.dimAmount = 0 * 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Replaces all existing window flags instead of adding this one.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(lp); // 设置属性
        // Neither the back key nor outside touches close it; only the click handlers dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_login_record_del;
    }

    @Override
    public LoginRecordContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // With no record there is no name to show, so the content keeps its layout text.
        if(loginRecordItemBean!=null){
            StringBuilder result =new StringBuilder()
                    .append("<font color='#252525'>确定要删除</font>")
                    .append("<font color='#5a7bfa'>");
            // A blank account leaves the colored font tag empty, so the message shows no name.
            if (!StringUtil.isBlank(loginRecordItemBean.account)){
                // The account is escaped so that characters like < or & appear literally and are
                // not read as markup. For example, "a<b" becomes "a&lt;b".
                result.append(TextUtils.htmlEncode(loginRecordItemBean.account));
            }
            result.append("</font>")
                    .append("<font color='#252525'>账号记录吗？</font>");
            // The single-argument Html.fromHtml uses legacy parsing and turns the font tags into
            // color spans.
            tvContent.setText(Html.fromHtml(result.toString()));
        }

    }

    @Override
    public void initListener() {
        // initView must have run first, or these fields are null.
        flRoot.setOnClickListener(this);
        // The card's listener consumes its taps so they are not treated as backdrop taps.
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

    }

    @Override
    public void initView() {
        flRoot=findViewById(R.id.fl_dlg_login_record_root);
        flMain=findViewById(R.id.fl_dlg_login_record_main);
        ivClose=findViewById(R.id.iv_dlg_login_record_close);
        tvTitle=findViewById(R.id.tv_dlg_login_record_title);
        tvContent=findViewById(R.id.tv_dlg_login_record_content);
        tvCancel=findViewById(R.id.tv_dlg_login_record_cancel);
        tvConfirm=findViewById(R.id.tv_dlg_login_record_confirm);

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // These three close the dialog without calling the callback.
        if (vId == R.id.fl_dlg_login_record_root || vId == R.id.iv_dlg_login_record_close ||vId == R.id.tv_dlg_login_record_cancel) {
            dismiss();
        }else if (vId == R.id.fl_dlg_login_record_main){

        }
        else if (vId == R.id.tv_dlg_login_record_confirm){
            if (callback != null) {
                // The callback runs before dismiss, while the dialog is still visible.
                callback.confirm();
            }
            dismiss();

        }

    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String message) {

    }

}
