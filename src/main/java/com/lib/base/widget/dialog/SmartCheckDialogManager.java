/*
 * Shows a single full-screen detection-in-progress dialog whose content is built in code: a
 * centred white rounded card with an icon and a caption. show creates a new Dialog with
 * dialog_style2 unless one is already showing, clears the window background and stretches the
 * window to the screen. dismiss closes the dialog only if it is showing, and reset only forgets
 * the reference.
 */
package com.lib.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.utils.ScreenUtil;
import com.lib.base.R;

/**
 * 智能检测 Dialog
 */
public class SmartCheckDialogManager {

    /**
     * Lazy singleton with double-checked locking; volatile makes the constructed instance visible
     * to other threads.
     */
    public static volatile SmartCheckDialogManager INSTANCE;
    public Dialog dialog;

    public static SmartCheckDialogManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SmartCheckDialogManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SmartCheckDialogManager();
                }
            }
        }
        return INSTANCE;
    }

    public void dismiss() {
        try {
            // The isShowing check makes a second dismiss, or one before show, do nothing;
            // exceptions while closing are logged.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置对话框
     */
    public void reset() {
        // The dialog is dropped without being dismissed, so dismiss has to run first if it may
        // still be visible.
        dialog = null;
    }

    public void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A dialog that exists but is hidden is replaced by a new one, not reused.
        dialog = new Dialog(context, R.style.dialog_style2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(createContentView(context));
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public final View createContentView(Context context) {
        // 根布局：全屏，居中
        FrameLayout root = new FrameLayout(context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        root.setLayoutParams(rootParams);

        // 白色背景容器：103dp x 103dp，居中
        int cardSizePx = ScreenUtil.dip2px(context, 103f);
        FrameLayout card = new FrameLayout(context);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(cardSizePx, cardSizePx);
        cardParams.gravity = Gravity.CENTER;

        // 圆角15dp白色背景
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        // The 15dp radius is converted to pixels, like every other size here.
        shape.setCornerRadius(ScreenUtil.dip2px(context, 15f));
        card.setBackground(shape);

        // 图标 34dp x 34dp，距上 21dp，水平居中
        int iconSizePx = ScreenUtil.dip2px(context, 34f);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_check_login);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSizePx, iconSizePx);
        iconParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        iconParams.topMargin = ScreenUtil.dip2px(context, 21f);
        card.addView(icon, iconParams);

        // 文案：智能检测中  #ff9aa4b1  14dp  距上64dp  水平居中
        TextView tip = new TextView(context);
        tip.setText("智能检测中");
        tip.setTextColor(Color.parseColor("#ff9aa4b1"));
        // The size uses dip rather than sp, so the user's font scale does not change it.
        tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tipParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        tipParams.topMargin = ScreenUtil.dip2px(context, 64f);
        card.addView(tip, tipParams);

        // The card is added with its own centred params; since the root fills the window, the card
        // sits in the middle of the screen.
        root.addView(card, cardParams);
        return root;
    }
}
