/*
 * Full-screen purchase prompt that ignores the back key and taps outside the window. It closes
 * only through its root background, its close icon, or the buy button after that button opens a
 * web page. Before the views are built, it sets the AutoSize design size from the current
 * orientation. dismiss also tears down the ImmersionBar state tied to this dialog.
 */
package com.almenia.android.ui.function.quickdownload;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;

import me.jessyan.autosize.AutoSizeConfig;

public class BuyDialog extends MvpDialog<BuyContract.Presenter,BuyContract.View> implements BuyContract.View, View.OnClickListener {


    private LinearLayout llMain;
    private FrameLayout flRoot;
    private ImageView ivClose;
    private TextView tvBuy;
    private Context context;

    @Override
    public BuyContract.Presenter getPresenter() {
        return new BuyPresenter();
    }

    public BuyDialog(@NonNull Context context) {
        super(context,R.style.fullscreen_dialog);
        // Kept for dismiss, which casts it to Activity, so the dialog must be built with an
        // Activity context or dismiss throws ClassCastException.
        this.context = context;


    }

    @Override
    public void dismiss() {
        ImmersionBar.destroy((Activity) context,this);
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }



    @Override
    public void doSomethingBeforeInitView() {

        super.doSomethingBeforeInitView();

        // In landscape the design size is 780 x 360 dp, so AutoSize scales against the wider side.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏状态
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }


        setCancelable(false);
        setCanceledOnTouchOutside(false);


    }

    @Override
    public int getLayoutId() {
        // Sets the portrait design size of 360 x 780 dp whatever the orientation.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_buy;
    }

    @Override
    public BuyContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // onClick has no branch for the main panel, so its listener takes taps on the panel and
        // keeps them from reaching the root, which would dismiss.
        llMain.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_buy_root);
        ivClose = findViewById(R.id.iv_dlg_buy_close);
        llMain = findViewById(R.id.ll_dlg_buy_main);
        tvBuy = findViewById(R.id.tv_buy_dlg_buy);
    }

    @Override
    public void onClick(android.view.View v) {
        int id = v.getId();
        if (id == R.id.fl_dlg_buy_root || id == R.id.iv_dlg_buy_close){
            dismiss();
        } else if (id == R.id.tv_buy_dlg_buy){
            BaseReqInfo baseReqInfo = new WebViewReqInfo();
            // The page URL stored under key 1000 is read twice; the second read tells
            // mapJsonForWeb whether the URL already contains a '?'.
            String url = PreManager.getInstance().getAppOpenPageUrl(1000L)
                    + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?"));
            WebViewActivity.toActivity(getContext(), url,true);
            dismiss();
        }

    }

    @Override
    public void showInfo(int i) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showWait() {

    }
}
