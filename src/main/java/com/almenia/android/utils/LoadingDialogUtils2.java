/*
 * Keeps one process-wide loading dialog with a Lottie animation. showProgress builds and shows a
 * new dialog unless one is already showing. dismissProgress, or the dialog's own dismiss listener,
 * clears the references so the next show creates a fresh dialog.
 */
package com.almenia.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.evtedex.utils.log.MLog;
import com.almenia.android.R;

/**
 * 第二版，用的是动画加载
 */
public class LoadingDialogUtils2 {
    private Dialog mProgress;
    private LottieAnimationView icon;

    /**
     * Double-checked locking; volatile ensures threads that skip the lock see a fully constructed
     * instance.
     */
    private static volatile LoadingDialogUtils2 instance;
    public static LoadingDialogUtils2 getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogUtils2.class) {
                if (instance == null) {
                    instance = new LoadingDialogUtils2();
                }
            }
        }
        return instance;
    }


    /**
     * 关闭加载对话框
     */
    public void dismissProgress() {
        try {
            if (mProgress != null && mProgress.isShowing()) {
                mProgress.dismiss();
            }
        }catch (Exception e){
            MLog.error("LoadingDialogUtils2",e);
        }
        // Cleared even when dismiss throws, so the next showProgress builds a new dialog.
        mProgress = null;
        icon = null;
    }

    public void showProgress(Context context) {
        if (mProgress != null && mProgress.isShowing())
            return;
        mProgress = new Dialog(context, R.style.dialog_style1);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Compared by identity, so a late dismiss of an older dialog does not clear a
                // newer one.
                if (mProgress == dialog) {
                    mProgress = null;
                    icon = null;
                }
            }
        });
        mProgress.setContentView(R.layout.dialog_progress2);
        icon = mProgress.findViewById(R.id.iv_loading);
        icon.setAnimation("lottie/ai_loading.json");
        icon.playAnimation();
        mProgress.show();
    }
}
