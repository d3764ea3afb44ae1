/*
 * Shows a non-cancellable anti-fraud popup whose image depends on its type: type 2 shows the first
 * entry of ad list 26, and any other type shows the open-page image for key 1009. Clicks go to
 * AntiFraudPresenter, which keeps the don't-remind-today state and, on close, saves that choice
 * before calling back into dismiss here. dismiss notifies the optional listener before closing,
 * and a static flag records whether a type 0 popup was shown or closed during the current process.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.ad.AdManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.AntiFraudDialogListener;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 防诈骗dialog
 */
public class AntiFraudDialog extends MvpDialog<AntiFraudContract.Presenter, AntiFraudContract.View> implements AntiFraudContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;
    private ImageView ivMain;
    private LinearLayout llToday;
    private ImageView ivToday;
    private ImageView ivClose;
    /**
     * Passed to the presenter in initData; 0 and 2 are treated specially, and any other value gets
     * the default image and a type-keyed reminder.
     */
    private int type;
    private FrameLayout flMain;
    private TextView tvClose;
    private AntiFraudDialogListener listener;
    // type为0的弹窗在本次进程内是否已展示过
    private static boolean sHomeShownThisRun = false;

    /**
     * type为0的弹窗在本次进程内是否已展示过
     */
    public static boolean isHomeShownThisRun() {
        return sHomeShownThisRun;
    }

    public AntiFraudDialog(@NonNull Context context, int type) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.type = type;
    }

    public AntiFraudDialog(@NonNull Context context, int type, boolean needMax) {
        this(context, type);
        isFullDialog = needMax;
    }

    /**
     * Uses the views looked up in initView, so it must run after initView.
     */
    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain gets a listener but has no case in onClick, so taps on the content are consumed
        // there instead of reaching flRoot, whose click closes the dialog.
        flMain.setOnClickListener(this);
        llToday.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches are disabled, so closing goes through onClick and the
        // presenter, which saves the reminder choice first.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void initData() {
        MLog.d("devlog", "防诈骗图" + PreManager.getInstance().getAppOpenPageUrl(1009L));
        MLog.d("devlog", "防诈骗图广告26" + AdManager.getInstance().getAdList(26));
        // Stays empty when ad list 26 has no entries; only the type 2 branch uses it.
        String AdUrl = "";
        if (!Util.isCollectionEmpty(AdManager.getInstance().getAdList(26))) {
            AdUrl = AdManager.getInstance().getAdList(26).get(0).AdUrl;
            MLog.d("devlog", "防诈骗图广告26" + AdUrl + "");

        }
        if (type == 2) {
            try {
                // Memory and disk caches are skipped, so the image is fetched again on every show
                // rather than reused from an earlier copy; a failed load falls back to icon_anti.
                Glide.with(context)
                        .load(AdUrl)
                        .error(R.drawable.icon_anti)
                        .transform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 16.0F)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivMain);
                ivMain.setScaleType(ImageView.ScaleType.FIT_XY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Glide.with(context)
                        .load(PreManager.getInstance().getAppOpenPageUrl(1009L))
                        .placeholder(R.drawable.icon_anti)
                        .error(R.drawable.icon_anti)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivMain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The presenter keeps type 0 until this call, and the type decides the key under which the
        // reminder choice is saved.
        mPresenter.init(type);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_anti_fraud_root);
        flMain = (FrameLayout) findViewById(R.id.fl_dlg_anti_fraud_main);
        ivMain = (ImageView) findViewById(R.id.iv_dlg_anti_fraud_main);
        llToday = (LinearLayout) findViewById(R.id.ll_dlg_anti_fraud_today_no_tip);
        ivToday = (ImageView) findViewById(R.id.iv_dlg_anti_fraud_today_no_tip);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_anti_fraud_close);
        tvClose = (TextView) findViewById(R.id.tv_dlg_anti_fraud_close);

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_anti_fraud;
    }

    @Override
    public AntiFraudContract.Presenter getPresenter() {
        return new AntiFraudPresenter();
    }

    @Override
    public AntiFraudContract.View getMvpView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Taps on the root backdrop, the close icon and the close text all close the dialog
        // through the presenter.
        switch (v.getId()) {
            case R.id.ll_dlg_anti_fraud_today_no_tip:
                mPresenter.changeCheck();
                break;
            case R.id.iv_dlg_anti_fraud_close:
            case R.id.fl_dlg_anti_fraud_root:
            case R.id.tv_dlg_anti_fraud_close:
                mPresenter.dismiss();
                break;
        }
    }

    @Override
    public void setIsTodayTip(boolean isChecked) {
        // Reflects the presenter's toggled state; the check icon means don't-remind-today is
        // selected.
        ivToday.setImageResource(isChecked ? R.drawable.icon_tip_check : R.drawable.icon_tip_uncheck);
    }

    public void setListener(AntiFraudDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Setting the flag here as well as in show covers a type 0 dialog being closed; the
        // listener runs before the base class actually dismisses.
        if (type == 0) {
            sHomeShownThisRun = true;
        }
        if (listener != null) {
            listener.dismiss();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (type == 0) {
            sHomeShownThisRun = true;
        }
        super.show();
    }
}
