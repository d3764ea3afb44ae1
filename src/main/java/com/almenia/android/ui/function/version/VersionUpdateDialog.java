/*
 * Shows a full-screen, non-cancelable dialog that offers an app update and drives its download
 * display. After initView binds the views, initData hands the version info to the presenter, which
 * calls back setInfo to fill the texts and decide whether the dialog can be closed. initView must
 * run first because setInfo writes to those views. Tapping update either starts the presenter's
 * in-app download or opens the store listing. During a download, onPrepare, onProgress, onComplete
 * and onFail swap between the update button and the progress panel. The finished file and any
 * close action are passed on to the listener.
 */
package com.almenia.android.ui.function.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.roundprogress.RoundCornerProgressBar;
import com.almenia.android.R;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;

import java.io.File;

/**
 * 版本更新
 */

public class VersionUpdateDialog extends MvpDialog<VersionUpdateDialogContract.Presenter, VersionUpdateDialogContract.View>
        implements VersionUpdateDialogContract.View, View.OnClickListener {

    private VersionUpdateDialogListener listener;

    //数据
    private GetAppVersionRespInfo versionRespInfo;
    /**
     * Kept for the status-bar reset in dismiss and for starting the store intent; dismiss casts
     * it, so the context given to the constructor must be an Activity.
     */
    private Context context;

    //启动页
    private FrameLayout flRoot;
    private ConstraintLayout clsMain;
    private ImageView ivClose;
    private TextView tvVersionName;
    private TextView tvPackageSize;
    private TextView tvContent;
    private TextView tvUpdate;

    //进度条
    private FrameLayout flLoadingStatus;
    private RoundCornerProgressBar progressBar;
    private TextView tvProgress;

    @Override
    public VersionUpdateDialogContract.Presenter getPresenter() {
        return new VersionUpdateDialogPresenter();
    }

    /**
     * 构造器
     */
    public VersionUpdateDialog(@NonNull Context context, GetAppVersionRespInfo versionRespInfo,
                               VersionUpdateDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.versionRespInfo = versionRespInfo;
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Restores a transparent status bar with dark icons on the host Activity before the dialog
        // goes away.
        ImmersionBar.with((Activity) context)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        super.dismiss();
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_version_update_root);
        clsMain = (ConstraintLayout) findViewById(R.id.csl_dlg_version_update_main);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_version_update_start_close);
        tvVersionName = (TextView) findViewById(R.id.tv_dlg_version_update_start_versionname);
        tvPackageSize = (TextView) findViewById(R.id.tv_dlg_version_update_start_size);
        tvContent = (TextView) findViewById(R.id.tv_dlg_version_update_start_content);
        tvUpdate = (TextView) findViewById(R.id.tv_dlg_version_update_start_toupdate);

        flLoadingStatus = (FrameLayout) findViewById(R.id.fl_dlg_version_update_loading_status);
        progressBar = (RoundCornerProgressBar) findViewById(R.id.progressbar_dlg_version_update_progress);
        tvProgress = findViewById(R.id.tv_dlg_version_update_progress);

    }

    @Override
    public void initData() {
        mPresenter.setVersionData(versionRespInfo);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // No event is passed to super, so keys never reach the dialog's views; back is reported as
        // unhandled and every other key as consumed, and with setCancelable(false) back does not
        // close the dialog.
        return event.getKeyCode() != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Stops back presses and outside touches from cancelling, so closing is left to onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_version_update;
    }

    @Override
    public VersionUpdateDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // Giving the card a listener makes it clickable, so taps on it are consumed there instead
        // of falling through to the root frame, which closes the dialog; onClick ignores the
        // card's id.
        clsMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Root taps reach here only while the root is enabled, which setInfo turns off when
        // UpdateType is 1.
        if (i == R.id.fl_dlg_version_update_root || i == R.id.iv_dlg_version_update_start_close) {
            if (listener != null) {
                listener.closeDialog();
            }
            dismiss();

        } else if (i == R.id.tv_dlg_version_update_start_toupdate) {

            // With UrlType 1 the presenter downloads from the version's URL; any other value opens
            // the store page.
            if (versionRespInfo.UrlType == 1) {
                mPresenter.toUpdate();
            } else {
                transferToGooglePlay(context);

            }

        }
    }

    @Override
    public void onComplete(File file) {
        // Hides the progress panel and brings back the update button before passing the file to
        // listener.installApk.
        flLoadingStatus.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.installApk(file);
        }
    }

    @Override
    public void onFail() {
        // Brings back the update button so it can be tapped again to start a new download.
        flLoadingStatus.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.VISIBLE);

    }

    @Override
    public void onPrepare() {
        flLoadingStatus.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int current) {
        // Visibility is set on every update as well, so progress shows even if onPrepare did not
        // arrive first; for current 42 the label reads 42%.
        flLoadingStatus.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.GONE);
        progressBar.setProgress(current);
        tvProgress.setText(current + "%");

    }

    @Override
    public void setInfo(GetAppVersionRespInfo versionRespInfo) {
        if (versionRespInfo != null) {
            // Builds the resource prefix, then "v", then the version code; for code 1.2.3 this
            // gives the prefix followed by v1.2.3, and a blank code leaves just the prefix and v.
            tvVersionName.setText(getContext().getResources().getString(R.string.new_version_)
                    + "v" + (!StringUtil.isBlank(versionRespInfo.AppVersionCode) ? versionRespInfo.AppVersionCode : ""));
            tvPackageSize.setText(getContext().getResources().getString(R.string.new_version_size_)
                    + (!StringUtil.isBlank(versionRespInfo.AppSize) ? versionRespInfo.AppSize : ""));
            tvContent.setText(!StringUtil.isBlank(versionRespInfo.UpdateContent) ? versionRespInfo.UpdateContent : "");
            // UpdateType 1 disables the root frame and hides the close icon, leaving no tap that
            // closes the dialog; INVISIBLE keeps the icon's space in the layout.
            if (versionRespInfo.UpdateType == 1) {
                flRoot.setEnabled(false);
                ivClose.setVisibility(View.INVISIBLE);
            } else {
                flRoot.setEnabled(true);
                ivClose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }

    public void transferToGooglePlay(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Sends a market URI for this app's id to the store app's package; NEW_TASK lets the
            // start work from a non-Activity context, and any failure, such as the store app being
            // absent, is only printed.
            intent.setData(Uri.parse("market://details?id=com.almenia.android"));
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
