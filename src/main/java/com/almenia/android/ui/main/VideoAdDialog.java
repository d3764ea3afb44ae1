/*
 * Shows a non-cancelable ad dialog with either an image or a video, plus a bottom banner that
 * opens the ad's target and a skip icon that closes it. The dialog holds the AdInfo and hands it
 * to the presenter in initData. The presenter calls back setInfo to fill the views and setSkipView
 * to show or hide skipping. The view fields are only assigned in initView, and setInfo,
 * initListener and setSkipView use them without null checks, so initView must run before those
 * methods.
 */
package com.almenia.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.evtedex.commcon.util.VideoUtils;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.model.UserManager;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.io.File;

import me.jessyan.autosize.AutoSizeConfig;

import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;

public class VideoAdDialog extends MvpDialog<VideoAdContract.Presenter, VideoAdContract.View>
        implements VideoAdContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private TextView tvTitle;
    private ImageView ivSkipClose;
    private VideoView videoView;
    private ImageView ivVideoLoading;
    private ImageView ivVideoView;
    private ImageView ivBottomLogo;

    /**
     * Ad shown by this dialog; it may be null, in which case the presenter treats the ad as
     * skippable and a banner click only dismisses.
     */
    private AdInfo mInfo;

    public VideoAdDialog(@NonNull Context context, AdInfo info) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.mInfo = info;
    }

    @Override
    public void dismiss() {
        // videoView is assigned only in initView, so a dismiss before that must skip suspend;
        // suspend releases the player so playback stops with the dialog.
        if (videoView != null) {
            videoView.suspend();
        }
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Besides returning the layout, this sets a 360x780 dp design size on the shared
     * AutoSizeConfig instance, so the setting outlives this dialog.
     */
    @Override
    public int getLayoutId() {
        //设置 AutoSize 的设计尺寸
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_video_ad;
    }

    @Override
    public VideoAdContract.Presenter getPresenter() {
        return new VideoAdPresenter();
    }

    @Override
    public VideoAdContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter answers with setInfo and setSkipView on this view, and may post a delayed
        // call that turns skipping on later.
        mPresenter.initData(mInfo);
    }

    @Override
    public void initListener() {
        // flRoot and flMain match no case in onClick, so clicking them does nothing except consume
        // the click; flRoot's enabled state is driven by setSkipView.
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        ivSkipClose.setOnClickListener(this);
        ivBottomLogo.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_video_ad_root);
        flMain = findViewById(R.id.fl_video_ad_main);
        tvTitle = findViewById(R.id.tv_video_ad_title);
        ivSkipClose = findViewById(R.id.iv_video_ad_skip);
        videoView = findViewById(R.id.vv_video_ad);
        ivVideoLoading = findViewById(R.id.iv_video_ad_loading);
        ivVideoView = findViewById(R.id.iv_video_ad);
        ivBottomLogo = findViewById(R.id.iv_video_ad_logo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_ad_skip:
                //跳过
                dismiss();
                break;
            case R.id.iv_video_ad_logo:
                //下方图片点击
                try {
                    mPresenter.collectData("Phone_Video_Imag");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mInfo != null) {
                    // JumpType 1 opens JumpUrl in an external app via ACTION_VIEW, 2 opens it in
                    // WebViewActivity, 5 may launch GgYunHomeActivity, and any other value only
                    // dismisses.
                    switch (mInfo.JumpType) {
                        case 1://系统浏览器
                            // A blank JumpUrl returns before dismiss(), so for types 1 and 2 the
                            // dialog stays open; if startActivity throws, for example when no app
                            // handles the URI, a toast is shown and the dialog still dismisses.
                            if (StringUtil.isBlank(mInfo.JumpUrl)) return;
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(mInfo.JumpUrl);
                                intent.setData(content_url);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                Toaster.show("链接异常");
                                e.printStackTrace();
                            }
                            break;
                        case 2://App内部
                            if (StringUtil.isBlank(mInfo.JumpUrl)) return;
                            BaseReqInfo reqInfo = new WebViewReqInfo();
                            // The appended suffix comes from a fresh WebViewReqInfo, given a flag
                            // saying whether JumpUrl already contains '?'.
                            String url = mInfo.JumpUrl + reqInfo.mapJsonForWeb(mInfo.JumpUrl.contains("?"));
                            WebViewActivity.toActivity(context, url,true);
                            break;
                        case 5:
                            // Only the exact value compared here triggers the launch, which passes
                            // the current JWT token and user id from UserManager; any other URL
                            // falls through to dismiss.
                            if (!StringUtil.isBlank(mInfo.JumpUrl) && mInfo.JumpUrl.equals("guaguayun")) {
                                GgYunHomeActivity.launch(getContext(), UserManager.getInstance().getJWTToken(), UserManager.getInstance().getUserId());
                            }
                            break;
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    public void setInfo(AdInfo info) {
        if (info != null) {
            tvTitle.setText(!StringUtil.isBlank(info.JumpTitle) ? info.JumpTitle : "");
            if (!StringUtil.isBlank(info.BigAdUrl)) {
                try {
                    Glide.with(context).load(info.BigAdUrl).into(ivBottomLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // AdType 1 is image mode with dark text on a light card, and every other AdType is
            // treated as video with light text on a dark card, so visibility, colour and
            // background must change together in each branch.
            if (info.AdType == 1) {
                //是图片
                ivVideoLoading.setVisibility(View.GONE);
                tvTitle.setTextColor(Color.parseColor("#000000"));
                flMain.setBackgroundResource(R.drawable.bg_s_f8_ctr22);
                ivVideoView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                if (!StringUtil.isBlank(info.AdUrl)) {
                    try {
                        Glide.with(context).load(info.AdUrl).into(ivVideoView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ivVideoLoading.setVisibility(View.VISIBLE);
                try {
                    Glide.with(context).asGif().load(R.drawable.video_loading).into(ivVideoLoading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvTitle.setTextColor(Color.parseColor("#f6f6f6"));
                flMain.setBackgroundResource(R.drawable.bg_s_000000_ctr22);
                ivVideoView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                // The view first points straight at AdUrl, but start() is only called once
                // VideoUtils delivers a file; the prepared listener hides the loading GIF for
                // whichever source prepares first.
                videoView.setVideoPath(info.AdUrl);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (ivVideoLoading != null)
                            ivVideoLoading.setVisibility(View.GONE);

                    }
                });

                // On success the view switches to the downloaded file's path and plays it; both
                // callbacks return false so Glide keeps its default handling, and a failed load
                // leaves the view on AdUrl without starting.
                VideoUtils.loadVideo(context, info.AdUrl, new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if (videoView != null) {
                            videoView.setVideoPath(resource.toString());
                            videoView.start();
                        }
                        return false;
                    }
                });
            }

        }
    }

    @Override
    public void setSkipView(boolean isSkip) {
        // While skipping is off, flRoot is disabled and the skip icon is hidden together; the
        // presenter turns both back on when its timer fires.
        flRoot.setEnabled(isSkip);
        ivSkipClose.setVisibility(isSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String Str) {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }


}
