/*
 * Shows a non-cancellable bottom card dialog that is built through the nested Builder, which
 * copies its settings into the dialog's fields at construction. Once initView has looked up the
 * views, initData fills in the title, content and the two buttons, hiding any button whose text is
 * empty, and narrows the card in landscape. A button tap first calls the CommonDialogListener and
 * then closes the dialog. An optional "don't remind today" row keeps a checked flag in memory, and
 * dismiss hands that flag to TodayUtil when a key was supplied.
 */
package com.almenia.android.ui.function.common;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtedex.utils.log.MLog;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.customerservice.TodayUtil;

/**
 * Describe: 通用对话框
 */
public class CommonBottomDialog extends BaseDialog implements View.OnClickListener {

    /** 横屏时卡片宽度（dp） */
    private static final int LANDSCAPE_CARD_WIDTH_DP = 400;

    private TextView tvContent;
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvCancel;
    private TextView tvOk;

    /**
     * 监听回调
     */
    private CommonDialogListener listener;
    private CharSequence content;
    private String mTitle = "";
    private String okText = "";
    private String cancelText = "";
    private boolean isHideClose = false;
    private int statubarColor;

    private ConstraintLayout clCard;
    /** 今日不再提醒：本地 Key，空则不展示区域 */
    private String todayNoTipKey;
    /**
     * Checkbox state held only in memory and false at start; taps on the row flip it, and only
     * dismiss reads it.
     */
    private boolean todayNoTipChecked;

    private LinearLayout llTodayNoTip;
    private ImageView ivTodayNoTip;

    /**
     * A value of 0 means no colour was set, so initData keeps the title colour from the layout.
     */
    private int titleColor;

    /**
     * The constructor is private, so dialogs can be made only through Builder.build().
     * isFullDialog is not declared in this class, so it is the inherited field and is set here
     * from the builder.
     */
    private CommonBottomDialog(Builder builder) {
        super(builder.context, R.style.dialog_style1);

        this.listener = builder.commonDialogListener;
        this.content = builder.content;
        this.mTitle = builder.title;
        this.okText = builder.okText;
        this.cancelText = builder.cancelText;
        this.statubarColor = builder.statusBarColor;
        this.isFullDialog = builder.isFullDialog;
        this.todayNoTipKey = builder.todayNoTipKey;
        this.titleColor = builder.titleColor;
    }

    /** 横屏时收紧卡片宽度并底部居中 */
    private void adaptLandscapeCardWidth() {
        if (getContext() == null || clCard == null) {
            return;
        }
        // Orientation is read only when initData calls this method, and portrait leaves the
        // layout's card width unchanged.
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The cast requires the card's parent in dlg_common_bottom to be a FrameLayout; any
            // other parent type throws ClassCastException here.
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) clCard.getLayoutParams();
            // Converts 400 dp to pixels for the current density, so a density of 2.0 gives 800 px;
            // the int cast drops any fraction.
            flp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    LANDSCAPE_CARD_WIDTH_DP,
                    getContext().getResources().getDisplayMetrics());
            flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            clCard.setLayoutParams(flp);
        }
    }

    @Override
    public void dismiss() {
        // 勾选今日不再提醒：关闭即保存
        if (!TextUtils.isEmpty(todayNoTipKey) && todayNoTipChecked) {
            MLog.d("TodayNoTip", "勾选了今日不再提醒，关闭时保存，key=" + todayNoTipKey);
            TodayUtil.getTodayIsShowAndSave(todayNoTipKey, true);
        }
        super.dismiss();
    }

    /**
     * Collects settings through chained setters. A setter that is never called leaves its default:
     * empty strings for title, ok and cancel, null for content, listener and key, 0 for both
     * colours, and false for isFullDialog.
     */
    public static final class Builder {

        private Context context;
        /**
         * 监听回调
         */
        private CommonDialogListener commonDialogListener;
        private CharSequence content;
        private String title = "";
        private String okText = "";
        private String cancelText = "";
        private boolean isFullDialog = false;
        private @ColorInt
        int titleColor;

        private String todayNoTipKey;

        public int statusBarColor;

        /**
         * 构造函数
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * 设置取消文本
         */
        public Builder cancel(@NonNull String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 配置内容，可以富文本
         */
        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * 设置是否是全屏dialog
         */
        public Builder isFullDialog(boolean isFullDialog) {
            this.isFullDialog = isFullDialog;
            return this;
        }
        /**
         * 确定文本
         */
        public Builder ok(@NonNull String okText) {
            this.okText = okText;
            return this;
        }

        /**
         * 添加监听
         */
        public Builder setOnCommonDialogListener(@NonNull CommonDialogListener commonDialogListener) {
            this.commonDialogListener = commonDialogListener;
            return this;
        }

        public Builder statusbarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        /**
         * 添加标题
         */
        public Builder title(@NonNull String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置title颜色
         */
        public Builder titleColor(@ColorInt int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * 今日不再提醒：在 {@link CommonBottomDialog#dismiss()} 时保存勾选。
         *
         * @param key 本地存储 key；传 null 或空则不展示「今日不再提醒」
         */
        public Builder todayNoTipKey(@Nullable String key) {
            this.todayNoTipKey = key;
            return this;
        }

        /**
         * 创建CommonBottomDialog对象
         */
        public CommonBottomDialog build() {
            // Each call creates a new dialog from the Builder's current values.
            return new CommonBottomDialog(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_common_bottom;
    }

    @Override
    public void initData() {
        // Depends on clCard having been found in initView; while it is still null the method
        // returns without making any change.
        adaptLandscapeCardWidth();
        tvOk.setText(this.okText);
        // With the default empty okText the OK button is hidden. This branch only ever hides the
        // button and never sets it back to visible.
        if (TextUtils.isEmpty(this.okText)) {
            tvOk.setVisibility(View.GONE);
        }
        tvCancel.setText(this.cancelText);
        // Unlike OK, cancel's visibility is set both ways, so an empty cancelText hides it and any
        // other text shows it.
        tvCancel.setVisibility(TextUtils.isEmpty(this.cancelText) ? View.GONE : View.VISIBLE);
        tvTitle.setText(this.mTitle);
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        if (isHideClose) {
            ivClose.setVisibility(View.GONE);
        }

        // The row appears only when a key was given, which keeps it in step with dismiss: an empty
        // key also means nothing is saved.
        llTodayNoTip.setVisibility(TextUtils.isEmpty(todayNoTipKey) ? View.GONE : View.VISIBLE);
        // LinkMovementMethod makes ClickableSpans inside rich content respond to taps, and the
        // transparent highlight removes the coloured background shown while a link is pressed.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(getContext().getResources().getColor(R.color.transparent));
        tvContent.setText(content);
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // close, OK or cancel views, or through a dismiss call from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        llTodayNoTip.setOnClickListener(this);
    }

    @Override
    public void initView() {

        clCard = (ConstraintLayout) findViewById(R.id.cl_dlg_common_bottom_card);
        tvContent = (TextView) findViewById(R.id.tv_dlg_common_bottom_content);
        tvTitle = (TextView) findViewById(R.id.tv_dlg_common_bottom_title);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_common_bottom_close);

        tvCancel = (TextView) findViewById(R.id.tv_dlg_common_bottom_cancel);
        tvOk = (TextView) findViewById(R.id.tv_dlg_common_bottom_ok);
        llTodayNoTip = findViewById(R.id.ll_dlg_common_bottom_today_no_tip);
        ivTodayNoTip = findViewById(R.id.iv_dlg_common_bottom_today_no_tip);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        Window window = getWindow();
        if (window != null) {
            // Swaps the inherited window animation for the alpha in/out style; the null check
            // covers the case of the dialog having no window.
            window.setWindowAnimations(R.style.dlg_in_out_anim_alpha);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dlg_common_bottom_today_no_tip:
                // Only the flag and the icon change here, so ticking the row and then unticking it
                // before closing leaves nothing to save.
                todayNoTipChecked = !todayNoTipChecked;
                ivTodayNoTip.setImageResource(
                        todayNoTipChecked ? R.drawable.icon_tip_check : R.drawable.icon_tip_uncheck);
                break;
            case R.id.tv_dlg_common_bottom_cancel:
                // The listener runs before dismiss, while the dialog is still showing and before
                // the today-no-tip choice is saved.
                if (listener != null)
                    listener.cancel();
                dismiss();
                break;
            case R.id.tv_dlg_common_bottom_ok:
                if (listener != null)
                    listener.commit();
                dismiss();
                break;

            case R.id.iv_dlg_common_bottom_close:
                // Close dismisses without notifying the listener, so neither cancel nor commit
                // runs.
                dismiss();
                break;

            default:
                break;
        }
    }

}
