/*
 * Turns a dialog's window into a full-screen, transparent, undimmed overlay laid out behind the
 * system bars; if the dialog's context is an Activity, ImmersionBar also makes the status bar
 * transparent.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 让弹窗窗口铺满屏幕并绘制到系统栏之后，背景透明且不变暗。
 */
final class MaskDialogWindow {

    private MaskDialogWindow() {
    }

    public static void apply(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog that has no window is left as it is.
        if (window == null) {
            return;
        }
        // Edge-to-edge decor, MATCH_PARENT size and FLAG_LAYOUT_IN_SCREEN together let content
        // extend under the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(layoutParams);

        Context context = dialog.getContext();
        // ImmersionBar needs the host Activity, so other contexts skip the status bar step.
        if (context instanceof Activity) {
            ImmersionBar.with((Activity) context, dialog)
                    .transparentStatusBar()
                    .init();
        }
    }
}
