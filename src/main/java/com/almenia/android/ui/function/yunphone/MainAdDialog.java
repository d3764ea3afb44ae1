/*
 * Modal ad dialog that loads AdInfo.BigAdUrl into a cover image with a center crop and 16dp
 * rounded corners, then routes taps. The close button or the root background dismisses it. A tap
 * on the cover acts on JumpType: an external ACTION_VIEW, an in-app web page with request
 * parameters appended, or the companion home screen. initListener and initData use the views found
 * in initView, so they rely on it running first.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.model.UserManager;

import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;

import me.jessyan.autosize.AutoSizeConfig;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
public class MainAdDialog extends MvpDialog<MainAdContract.Presenter, MainAdContract.View> implements MainAdContract.View, View.OnClickListener {
    /**
     * Context from the constructor, used for Glide, configuration lookup and starting activities.
     */
    private Context context;
    private FrameLayout flRoot;
    private ImageView ivCover;
    private ImageView ivClose;
    private AdInfo adInfo;

    @Override
    public MainAdContract.Presenter getPresenter() {
        // Returns a new presenter on each call.
        return new MainAdPresenter();
    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    public MainAdDialog(@NonNull Context context, AdInfo adInfo) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Sets the AutoSize design size per orientation, 780x360 in landscape and 360x780 in
        // portrait. AutoSizeConfig is a singleton, so this also affects every other screen that
        // uses it.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(780)
                    .setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(780);
        }
        // Back presses and outside touches do not close the dialog; only the handlers in onClick
        // dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_main_ad;
    }


    @Override
    public MainAdContract.View getMvpView() {
        return this;
    }


    @Override
    public void initData() {
        // A null adInfo leaves the cover empty.
        if (adInfo != null) {
            try {
                Glide.with(context)
                        .load(adInfo.BigAdUrl)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(ScreenUtil.dip2px(getContext(), 16))
                        )
                        .addListener(new RequestListener<Drawable>() {
                            // Both callbacks return false, so Glide carries on with its default
                            // handling of the target.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(ivCover);
            } catch (Exception e) {
                // Errors while building the request are printed and not rethrown.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivCover.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_main_ad_root);
        ivCover = (ImageView) findViewById(R.id.iv_dlg_main_ad_cover);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_main_ad_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dlg_main_ad_close:
            // Clicks on the cover are handled by its own listener, so they do not reach this root
            // case.
            case R.id.fl_dlg_main_ad_root:
                dismiss();
                break;
            case R.id.iv_dlg_main_ad_cover:
                if (adInfo != null) {
                    // Unlisted JumpType values do nothing. None of the jump cases dismiss the
                    // dialog, so it stays open after a jump.
                    switch (adInfo.JumpType) {
                        //跳转Uri
                        case 1:
                            // A blank URL ends the click with no action.
                            if (StringUtil.isBlank(adInfo.JumpUrl)) {
                                return;
                            }
                            // Uri.parse does not validate the URL. If no activity can handle it,
                            // startActivity throws, which is caught here and shown as a toast.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(adInfo.JumpUrl);
                                intent.setData(content_url);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                Toaster.show("链接异常");
                                e.printStackTrace();
                            }
                            break;
                        //跳转内部web地址
                        case 2:
                            if (StringUtil.isBlank(adInfo.JumpUrl)) {
                                return;
                            }
                            BaseReqInfo WebRequstInfo = new WebViewReqInfo();
                            //拼接参数
                            String linkUrl = adInfo.JumpUrl + WebRequstInfo.mapJsonForWeb(adInfo.JumpUrl.contains("?"));
                            WebViewActivity.toActivity(context, linkUrl);
                            break;
                        //内部功能跳转连接
                        case 5:
                            if (StringUtil.isBlank(adInfo.JumpUrl)) {
                                return;
                            }
                            //跳转到伴侣APP
                            if (adInfo.JumpUrl.equals("guaguayun")) {
                                GgYunHomeActivity.launch(
                                                getContext(),
                                                UserManager.getInstance().getJWTToken(),
                                                UserManager.getInstance().getUserId()
                                        );
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showInfo(int uid) {

    }
}
