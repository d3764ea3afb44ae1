/*
 * Shows a result dialog for the AI shopping flow on the shared intro layout; back-key and
 * outside-touch dismissal are off. initData sets its text, buttons and panel height from the State
 * code, the contaionStart flag, the content string and an optional list of platform codes.
 * initData uses the views that initView binds, so initView must run first. Root taps only close
 * the dialog. Cancel and confirm taps call the IntroDlgListener, and cancel may also record a
 * statistics event through the presenter. Every close goes through the overridden dismiss, which
 * re-styles the status bar of the host activity.
 */
package com.almenia.android.ui.function.ai.buy;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

import java.util.List;

public class AiInitOkDialog extends MvpDialog<AiInitOkContract.Presenter, AiInitOkContract.View> implements AiInitOkContract.View,View.OnClickListener{

    private FrameLayout flRoot;
    private FrameLayout flMain;

    private Context context;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private String title;
    private String content;
    private boolean contaionStart;
    /**
     * States 0, 1 and 4 are handled in initData. Any other value leaves the buttons as the layout
     * defines them, and the height too, except for the failure-message check.
     */
    private int State;
    private IntroDlgListener listener;
    /**
     * Only the second constructor sets this list. In State 4 a non-empty list replaces the content
     * text, sets the panel to 300dp and stops the cancel button from recording events.
     */
    private List<Long> noLoginList ; //1京东 2淘宝 3拼多多



    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // With these two calls off, this class closes the dialog only from onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public AiInitOkContract.Presenter getPresenter() {
        return new AiInitOkPresenter();
    }

    @Override
    public void setInfo(String title, String content) {

    }

    @Override
    public void setCommitCutDown(int second) {

    }

    /**
     * This constructor leaves noLoginList null. The other constructor passes platform codes.
     */
    public AiInitOkDialog(@NonNull Context context, String title, String content, boolean contaionStart,int State,IntroDlgListener listener) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.title = title;
        this.content = content;
        this.contaionStart = contaionStart;
        this.State = State;
        this.listener = listener;
    }

    public AiInitOkDialog(@NonNull Context context, String title, String content, boolean contaionStart,int State,List<Long> noLoginList,IntroDlgListener listener) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.title = title;
        this.content = content;
        this.contaionStart = contaionStart;
        this.State = State;
        this.listener = listener;
        this.noLoginList = noLoginList;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_intro;
    }

    @Override
    public AiInitOkContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        this.tvTitle.setText(title);

        this.tvContent.setText(content);

        if(State == 0){
            // In State 0, start mode shows the confirm button as "enter cloud phone". Otherwise
            // only a close button remains.
            if(contaionStart){
                tvOk.setVisibility(View.VISIBLE);
                tvOk.setText("进入云手机");
                tvCancel.setText("关闭");
            }else{
                tvOk.setVisibility(View.GONE);
                tvCancel.setText("关闭");
            }
        }else if(State == 1){
            // State 1 relabels the buttons to view tasks and search products only in start mode.
            // Without start mode they keep the layout text.
            if(contaionStart){
                tvOk.setVisibility(View.VISIBLE);
                tvOk.setText("查看任务");
                tvCancel.setText("搜索商品");
            }
        }else if(State == 4){
            // Builds the platform names by searching the list's JSON text for each code, in order
            // 1, 2, 3. For example, [1,3] becomes "[1,3]", which contains 1 and 3, so the first
            // and third names are joined with an enumeration comma.
            if (!Util.isCollectionEmpty(noLoginList)) {
                String json = JsonUtil.toJson(noLoginList);
                StringBuilder stringBuilder = new StringBuilder();
                if (json.contains("1")) {
                    stringBuilder.append("京东");
                }
                if (json.contains("2")) {
                    // A separator is added only when a name is already present, so the text never
                    // starts with one.
                    if (!StringUtil.isBlank(stringBuilder)) {
                        stringBuilder.append("、").append("淘宝");
                    } else {
                        stringBuilder.append("淘宝");
                    }
                }
                if (json.contains("3")) {
                    if (!StringUtil.isBlank(stringBuilder)) {
                        stringBuilder.append("、").append("拼多多");
                    } else {
                        stringBuilder.append("拼多多");
                    }
                }
                // Overwrites the constructor's content with a message naming the platforms that
                // are not logged in. The confirm button's visibility is left as the layout has it.
                tvContent.setText("云手机内未登录{" + stringBuilder.toString() + "}账号，商品查询失败，请先进入云手机登录这些平台的账号后再使用");
                tvOk.setText("进入云手机");
                tvCancel.setText("关闭");
            }else{
                if(!contaionStart){
                    tvOk.setVisibility(View.GONE);
                    tvCancel.setText("关闭");
                }
            }
        }

        // content must not be null here. The 160dp height for this failure message is overwritten
        // by the next block when State is 1 or 4.
        if (content.equals("操作失败，请联系客服")){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)flMain.getLayoutParams();
            params.height = ScreenUtil.dip2px(context, 160f);
            flMain.setLayoutParams(params);
        }

        // This runs after the check above, so its height wins: 300dp when platform codes are
        // present, otherwise 200dp.
        if(State == 1 || State == 4){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)flMain.getLayoutParams();
            if(!Util.isCollectionEmpty(noLoginList)){
                params.height = ScreenUtil.dip2px(context, 300f);
            }else{
                params.height = ScreenUtil.dip2px(context, 200f);
            }

            flMain.setLayoutParams(params);
        }
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // onClick has no branch for flMain, so its listener just consumes taps inside the panel.
        // Those taps then never reach flRoot, which would close the dialog.
        flMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_intro_root);
        flMain = (FrameLayout) findViewById(R.id.fl_dlg_intro_main);
        tvTitle = (TextView) findViewById(R.id.tv_dlg_intro_title);
        tvContent = (TextView) findViewById(R.id.tv_dlg_intro_content);
        tvCancel = (TextView) findViewById(R.id.tv_dlg_intro_cancel);
        tvOk = (TextView) findViewById(R.id.tv_dlg_intro_ok);
    }

    /**
     * context must be an Activity, because the cast below fails for any other Context.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // reapply the host activity's ImmersionBar settings after closing
        ImmersionBar.with((Activity) context)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the root frame closes the dialog without calling the listener or recording an
        // event.
        if(id == R.id.fl_dlg_intro_root) {
            this.dismiss();
        }
        else if(id == R.id.tv_dlg_intro_cancel){
            //取消
            if (Util.isCollectionEmpty(noLoginList)) {
                // This runs only when noLoginList is empty. contaionStart picks between the close
                // and failure event names.
                if (contaionStart) {
                    mPresenter.collectData("shopping_ready_close");
                } else {
                    mPresenter.collectData("shopping_fail");
                }
            }
            // The listener must not be null. It is called before dismiss whether or not an event
            // was recorded.
            listener.ClickCancel();
            this.dismiss();
        }else if(id == R.id.tv_dlg_intro_ok){
            //确认
            listener.ClickStart();
            // The listener runs before the dialog closes and its status bar is re-styled.
            this.dismiss();

        }
    }
}
