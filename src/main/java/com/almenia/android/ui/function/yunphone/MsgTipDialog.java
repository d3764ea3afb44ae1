/*
 * Shows a server message in a dialog that cannot be cancelled, with a title and scrollable
 * content, and records the message ID per user in shared preferences when the data is bound. A tap
 * on the main area follows the message's redirect, either as an ACTION_VIEW intent or in the app
 * web view. A tap on the root backdrop only dismisses, while the close icon posts a toShowMsgCount
 * event first. initView must run before initListener and initData, since both use the views it
 * finds, and the wait and toast callbacks do nothing.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.CustomNestedScrollView;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
public class MsgTipDialog extends MvpDialog<MsgTipContract.Presenter, MsgTipContract.View> implements MsgTipContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private ImageView ivClose;
    private TextView tvTitle;
    private CustomNestedScrollView customNestedScrollView;
    private TextView tvContent;

    /**
     * Kept for starting the redirect activity or web page from onClick.
     */
    private Context context;

    /**
     * The message shown and followed; initData also stores its ID.
     */
    private MsgInfo msgInfo;

    @Override
    public MsgTipContract.Presenter getPresenter() {
        return new MsgTipPresenter();
    }

    public MsgTipDialog(@NonNull Context context, MsgInfo msgInfo) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.msgInfo = msgInfo;

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches do not close the dialog; only the root backdrop or the
        // close icon does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_msg_tip;
    }

    @Override
    public MsgTipContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        if (msgInfo != null) {
            // A blank title or content is shown as empty text.
            tvTitle.setText(!StringUtil.isBlank(msgInfo.Title) ? msgInfo.Title : "");
            tvContent.setText(!StringUtil.isBlank(msgInfo.Content) ? msgInfo.Content : "");
        }
        // Stores the shown message ID under a per-user key made of splastmsgid and the user ID.
        SharedPreUtil.put(BaseApplication.context(), "splastmsgid" + UserManager.getInstance().getUserId(), msgInfo.ID);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Taps on the scroll view are forwarded to the main frame, so tapping the content follows
        // the redirect just as the frame does.
        customNestedScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flMain.callOnClick();
            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_msg_tip_root);
        flMain = findViewById(R.id.fl_dlg_msg_tip_main);
        ivClose = findViewById(R.id.iv_dlg_msg_tip_close);
        tvTitle = findViewById(R.id.tv_dlg_msg_tip_title);
        customNestedScrollView = findViewById(R.id.nsv_dlg_msg_tip_content);
        tvContent = findViewById(R.id.tv_dlg_msg_tip_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Because flMain has its own listener, taps inside it do not reach the root and do not
            // dismiss the dialog.
            case R.id.fl_dlg_msg_tip_main:
                if (msgInfo != null && !StringUtil.isBlank(msgInfo.RedirectPath)) {
                    // RedirectType 1 opens the path with an ACTION_VIEW intent and 2 opens it in
                    // WebViewActivity; other types, or a blank path, do nothing and the dialog
                    // stays open.
                    switch (msgInfo.RedirectType) {
                        case 1:
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri contentUrl = Uri.parse(msgInfo.RedirectPath);
                                intent.setData(contentUrl);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                Toaster.show("链接异常");
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            WebViewActivity.toActivity(context, msgInfo.RedirectPath);
                            break;
                    }
                }
                break;
            case R.id.fl_dlg_msg_tip_root:
                dismiss();
                break;
            case R.id.iv_dlg_msg_tip_close:
                // Before dismissing, posts toShowMsgCount with both flags false and an empty
                // MsgInfo; a tap on the root dismisses without this event.
                EventBus.getDefault().post(new Event.toShowMsgCount(false, false, new MsgInfo()));
                dismiss();

                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }
}
