/*
 * Shows a full-screen ad image in a dialog that the back key and outside taps cannot close.
 * initView looks up the root, image and close views, and initListener and initData both use them,
 * so initView must run first. Skippable ads are unlocked at once. Other ads unlock the root and
 * close button after five seconds through the shared handler and runnable. Tapping the root or
 * close button dismisses the dialog, tapping the image follows the ad's JumpType first, and
 * dismiss cancels any pending unlock.
 */
package com.almenia.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.model.UserManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import me.jessyan.autosize.AutoSizeConfig;

public class Ad16Dialog extends MvpDialog<Ad16Contract.Presenter, Ad16Contract.View> implements Ad16Contract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private ImageView ivLogo;
    private ImageView ivClose;
    private Context context;
    private AdInfo mInfo;

    /**
     * The runnable is posted from initData only for ads that cannot be skipped, and it unlocks
     * both ways of closing at the same moment.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (ivClose != null) ivClose.setVisibility(View.VISIBLE);
            if (flRoot != null) flRoot.setEnabled(true);
        }
    };

    @Override
    public Ad16Contract.Presenter getPresenter() {
        // Returns a new Ad16Presenter on every call.
        return new Ad16Presenter();
    }

    public Ad16Dialog(@NonNull Context context, AdInfo info) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.mInfo = info;

    }

    @Override
    public void dismiss() {
        // Removing every pending callback stops the delayed unlock from touching views after the
        // dialog closes; nulling the handler makes later dismiss calls skip this block and makes
        // initData's null check post nothing.
        super.dismiss();
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The dialog can only be closed through the click handling in onClick.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Sets the design size to 360 by 780 dp on the shared AutoSize config before the layout is
        // returned, so the layout scales against that size.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_ad16;
    }

    @Override
    public Ad16Contract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Starts locked: the close button is hidden and the disabled root ignores taps until
        // something unlocks it.
        ivClose.setVisibility(View.GONE);
        flRoot.setEnabled(false);
        if (mInfo.IsSkip) {
            flRoot.setEnabled(true);
            ivClose.setVisibility(View.VISIBLE);
        } else {//不可跳过，5s后显示关闭按钮
            // For example, a dialog shown at 0 s gets its close button at 5 s, unless it was
            // dismissed first.
            if (handler != null) handler.postDelayed(runnable, 5000);
        }

        // With a blank AdUrl nothing is loaded and the image view keeps whatever the layout gives
        // it.
        if (mInfo != null && !StringUtil.isBlank(mInfo.AdUrl)) {
            try {
                // The image is cropped to fill the view first, then its corners are rounded with a
                // 21 dp radius converted to pixels.
                Glide.with(getContext())
                        .load(mInfo.AdUrl)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(ScreenUtil.dip2px(getContext(), 21)))
                        .into(ivLogo);
            } catch (Exception e) {
                // Any failure while building the request is rethrown unchecked and leaves
                // initData.
                throw new RuntimeException(e);
            }

        }


    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_ad16_root);
        ivLogo = findViewById(R.id.iv_ad16_logo);
        ivClose = findViewById(R.id.iv_ad16_close);

    }

    @Override
    public void setInfo(AdInfo info) {

    }


    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.fl_ad16_root:
            case R.id.iv_ad16_close:
                // The root only reaches here once it is enabled, either at once for skippable ads
                // or after the delay.
                this.dismiss();
                break;

            case R.id.iv_ad16_logo: {
                if (mInfo != null) {
                    //外部浏览器打开
                    if (mInfo.JumpType == 1) {
                        // A blank link returns before the dismiss below, so the dialog stays open.
                        if (StringUtil.isBlank(mInfo.JumpUrl)) return;
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(mInfo.JumpUrl));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toaster.show("链接异常");
                            MLog.error("Ad16Dialog",e);
                        }
                    } else if (mInfo.JumpType == 2) {
                        if (StringUtil.isBlank(mInfo.JumpUrl)) return;
                        BaseReqInfo baseReqInfo = new WebViewReqInfo();
                        // mapJsonForWeb receives true when JumpUrl already has a query, e.g. true
                        // for "a?x=1" and false for "a".
                        String url = mInfo.JumpUrl + baseReqInfo.mapJsonForWeb(mInfo.JumpUrl.contains("?"));
                        WebViewActivity.toActivity(context, url, true);
                    } else if (mInfo.JumpType == 5) {
                        // Only this exact JumpUrl value opens GgYunHomeActivity, passing the
                        // current JWT token and user id; any other value just closes the dialog.
                        if (!StringUtil.isBlank(mInfo.JumpUrl) && mInfo.JumpUrl.equals("guaguayun")) {
                            com.example.guaguayunsdk.ui.home.GgYunHomeActivity
                                    .launch(getContext(), UserManager.getInstance().getJWTToken(), UserManager.getInstance().getUserId());
                        }

                    }
                }
                // Every JumpType, including unknown ones, ends here, unless a blank link returned
                // early above.
                this.dismiss();
            }
            break;
        }
    }
}
