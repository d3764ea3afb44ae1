/*
 * Shows a non-cancellable introduction dialog for the AI shopping feature on the shared intro
 * layout. The start button appears only when contaionStart is set. initData fills the views that
 * initView binds, renders one known description as HTML and shrinks the panel for the coming-soon
 * notice. Root and cancel taps close the dialog and record a cancel event in start mode; the start
 * button calls the listener, records a continue event and closes. ClickCancel is never invoked by
 * this class.
 */
package com.almenia.android.ui.function.ai.buy;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.ScreenUtil;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.data.bean.CommonConstant;

public class IntroDialog extends MvpDialog<IntroContract.Presenter,IntroContract.View> implements IntroContract.View,View.OnClickListener{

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

    private IntroDlgListener listener;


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
        // Back-key and outside-touch dismissal are disabled, so this class closes the dialog only
        // through onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public IntroContract.Presenter getPresenter() {
        return new IntroPresenter();
    }

    @Override
    public void setInfo(String title, String content) {

    }

    @Override
    public void setCommitCutDown(int second) {

    }

    public IntroDialog(@NonNull Context context, String title, String content, boolean contaionStart, IntroDlgListener listener) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.title = title;
        this.content = content;
        this.contaionStart = contaionStart;
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_intro;
    }

    @Override
    public IntroContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        this.tvTitle.setText(title);

        // content must not be null. Only text equal to CommonConstant.AIBuyDescContent is parsed
        // as HTML; any other string is shown literally, so markup in it appears as-is.
        if(content.equals(CommonConstant.AIBuyDescContent)){
            this.tvContent.setText(Html.fromHtml(content));
        }else{
            this.tvContent.setText(content);
        }

        // The coming-soon notice gets a fixed 160dp panel. Other texts keep the layout height.
        if(content.equals("该功能即将推出，敬请期待")){

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)flMain.getLayoutParams();
            params.height = ScreenUtil.dip2px(context, 160f);
            flMain.setLayoutParams(params);
        }

        // Start mode labels the buttons "start using" and "try later". Otherwise the start button
        // is hidden and cancel reads "close".
        if(contaionStart){
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setText("开始使用");
            tvCancel.setText("稍后再试");
        }else{
            tvOk.setVisibility(View.GONE);
            tvCancel.setText("关闭");
        }

    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // onClick has no branch for flMain, so taps inside the panel are consumed there and never
        // reach flRoot, which would close the dialog.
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

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.fl_dlg_intro_root) {
            // Root and cancel taps record the same cancel event, and only in start mode. Outside
            // start mode they just close the dialog.
            if(contaionStart){
                mPresenter.collectData("shopping_notice_cancel");
            }
            this.dismiss();
        }
        else if(id == R.id.tv_dlg_intro_cancel){
            //取消
            if(contaionStart){
                mPresenter.collectData("shopping_notice_cancel");
            }
            this.dismiss();
        }else if(id == R.id.tv_dlg_intro_ok){
            //确认
            listener.ClickStart();
            // The listener runs first, then the continue event is recorded, and only then does the
            // dialog close.
            mPresenter.collectData("shopping_notice_continue");
            this.dismiss();

        }
    }
}
