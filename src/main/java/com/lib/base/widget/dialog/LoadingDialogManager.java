/*
 * Keeps one process-wide loading dialog that shows an image loaded by Glide with rounded corners.
 * showLoading and showLoadingWithTimeout each build a new dialog unless one is already showing.
 * The timeout variant also schedules a runnable that, after 5000 ms, shows a localized toast and
 * closes the dialog. dismissLoading cancels anything pending on the handler before closing, and
 * release drops the stored references.
 */
package com.lib.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtedex.utils.ScreenUtil;
import com.hjq.toast.Toaster;
import com.lib.base.R;
import com.lib.base.application.BaseApplication;
import com.almenia.data.model.LanguageManager;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 加载 Dialog
 */
public class LoadingDialogManager {

    /**
     * Lazy singleton with double-checked locking; volatile makes the constructed instance visible
     * to other threads.
     */
    public static volatile LoadingDialogManager INSTANCE;
    public Dialog dialog;
    public ImageView loadingImage;

    public static LoadingDialogManager getInstance() {
        if (INSTANCE == null) {
            synchronized (LoadingDialogManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoadingDialogManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the manager, so the
     * first getInstance call has to come from a thread with a looper.
     */
    public Handler handler = new Handler();
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            String toast = "";

            // The current language label picks the message, matched exactly against the three
            // labels listed.
            switch (LanguageManager.getInstance().getLocalStr(BaseApplication.context())) {
                case "简体中文":
                    toast = "获取应用超时";
                    break;
                case "繁体中文":
                    toast = "獲取應用超時";
                    break;
                case "English":
                    toast = "Getting app timed out";
                    break;
            }

            Toaster.show(toast);
            dismissLoading();
        }
    };

    public void dismissLoading() {
        try {
            if (handler != null) {
                // A null token removes every pending callback and message, including a scheduled
                // timeout.
                handler.removeCallbacksAndMessages(null);
            }
            
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Only references are cleared; a dialog still on screen is not dismissed.
        loadingImage = null;
        dialog = null;
    }

    public void showLoading(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(context, R.style.dialog_style1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_progress);
        loadingImage = (ImageView) dialog.findViewById(R.id.iv_loading);
        try{
            // The corner radius is 10dp converted to pixels, with zero margin. A Glide exception
            // is logged so the dialog is still shown without the image.
            Glide.with(context)
                    .load(R.drawable.loading)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtil.dip2px(context, 10f), 0)))
                    .into(loadingImage);
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.show();
    }

    public void showLoadingWithTimeout(Context context, boolean cancelable) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        
        // 设置5秒超时
        if (handler != null) {
            // Scheduled before the dialog is built, so the 5000 ms count starts here and ends in
            // dismissLoading unless that runs first.
            handler.postDelayed(timeoutRunnable, 5000);
        }
        
        dialog = new Dialog(context, R.style.dialog_style1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_progress);
        loadingImage = (ImageView) dialog.findViewById(R.id.iv_loading);
        try{
            Glide.with(context)
                    .load(R.drawable.loading)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtil.dip2px(context, 10f), 0)))
                    .into(loadingImage);
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.show();
    }
}
