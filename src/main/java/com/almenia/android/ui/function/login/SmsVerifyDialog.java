/*
 * A dialog built in code that asks for an SMS code sent to a given phone: a dimmed root with a
 * white panel pinned to the bottom, holding a title, the number, a SmsCodeEditText and a send
 * label. Sending goes through the Listener: creation or a tap puts the label into a waiting state
 * and calls onSendCode, and the caller then runs startCountDown or enableSendCode. The countdown
 * runs on a main-thread Handler and re-enables the label when it ends. Six typed digits trigger
 * onCodeComplete once until the input gets shorter. When MLog.isDebug is set, measure and layout
 * snapshots are logged whenever they change.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evtedex.utils.log.MLog;
import com.lib.base.R;
import com.lib.base.widget.DialogCardLayout;
import com.lib.base.widget.dialog.BaseDialog;

public class SmsVerifyDialog extends BaseDialog {

    private static final String LAYOUT_TAG = "SmsVerifyLayout";

    private final String phone;
    /**
     * Bound to the main looper because the countdown runnable changes views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Last logged measure and layout snapshots; a new snapshot is logged only if it differs, so
     * repeated passes with no change log nothing.
     */
    private String lastMeasureState;
    private String lastLayoutState;
    private SmsCodeEditText codeEditText;
    private TextView sendCodeView;
    private Listener listener;
    /**
     * Seconds shown next on the send label; set back to 59 by startCountDown and
     * resetSendCodeView.
     */
    private int countDownSecond = 59;
    /**
     * True from a send request until reset, covering both the wait for the caller and the running
     * timer; while true, no further send is requested.
     */
    private boolean countingDown = false;
    /**
     * Set once the finished code has been passed to the listener and cleared when the input drops
     * below six characters.
     */
    private boolean codeCompleteDispatched = false;
    /**
     * Shows the current second, decrements it and posts itself again one second later. Starting
     * from 59, it shows 59 down to 0 over 60 runs; the next run sees -1 and restores the send
     * label about 60 seconds after the start.
     */
    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (sendCodeView == null) {
                return;
            }
            if (countDownSecond < 0) {
                resetSendCodeView();
                return;
            }
            sendCodeView.setText("重新发送" + countDownSecond + "s");
            MLog.d(LAYOUT_TAG, "倒计时刷新 second=" + countDownSecond);
            countDownSecond--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public interface Listener {
        void onSendCode(SmsVerifyDialog dialog);

        void onCodeComplete(SmsVerifyDialog dialog, String code);
    }

    public SmsVerifyDialog(@NonNull Context context, String phone) {
        super(context);
        this.phone = phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        View contentView = createContentView();
        setContentView(contentView);
        initWindow();
        if (!countingDown && listener != null) {
            setSendCodeWaiting();
            listener.onSendCode(this);
        }
    }

    private View createContentView() {
        // Overrides measuring only to log the specs and density, and only when they differ from
        // the last logged set.
        FrameLayout root = new DialogCardLayout(getContext()) {
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Density is read before super.onMeasure so the log can show it next to the
                // density that layoutState reads afterwards.
                float beforeDensity = getResources().getDisplayMetrics().density;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                if (MLog.isDebug) {
                    String measureState = "widthSpec=" + View.MeasureSpec.toString(widthMeasureSpec)
                            + " heightSpec=" + View.MeasureSpec.toString(heightMeasureSpec)
                            + " densityBefore=" + beforeDensity
                            + " " + layoutState(this);
                    if (!measureState.equals(lastMeasureState)) {
                        lastMeasureState = measureState;
                        MLog.d(LAYOUT_TAG, "测量变化 " + measureState);
                    }
                }
            }
        };
        root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dialog_mask_color));

        FrameLayout panel = new FrameLayout(getContext());
        panel.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        ));
        float radius = dp(20);
        GradientDrawable panelBg = new GradientDrawable();
        panelBg.setColor(Color.WHITE);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners of the bottom-pinned panel are rounded.
        panelBg.setCornerRadii(new float[]{
                radius, radius,
                radius, radius,
                0, 0,
                0, 0
        });
        panel.setBackground(panelBg);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(dp(43), dp(30), dp(43), dp(30));
        panel.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setText("为保障账号安全，请进行短信验证");
        title.setTextColor(Color.parseColor("#252525"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView sendTitle = new TextView(getContext());
        sendTitle.setText("短信发送至");
        sendTitle.setTextColor(Color.parseColor("#ff707070"));
        // This line and the phone number are sized in dip, not sp, so unlike the title and the
        // send label they ignore the user's font scale.
        sendTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        sendTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams sendTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sendTitleParams.topMargin = dp(6);
        content.addView(sendTitle, sendTitleParams);

        TextView phoneText = new TextView(getContext());
        phoneText.setText(TextUtils.isEmpty(phone) ? "" : phone);
        phoneText.setTextColor(Color.BLACK);
        phoneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        phoneText.setGravity(Gravity.CENTER);
        phoneText.setTypeface(phoneText.getTypeface(), Typeface.BOLD);
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        phoneParams.topMargin = dp(2);
        content.addView(phoneText, phoneParams);

        codeEditText = new SmsCodeEditText(getContext());
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(38));
        codeParams.topMargin = dp(15);
        content.addView(codeEditText, codeParams);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                MLog.d(LAYOUT_TAG, "输入变化 length=" + (charSequence == null ? 0 : charSequence.length())
                        + " start=" + start + " removed=" + before + " added=" + count);
                codeEditText.invalidate();
                String code = charSequence == null ? "" : charSequence.toString();
                // Dispatch the completed code only once until the input gets shorter again
                if (code.length() >= 6) {
                    if (!codeCompleteDispatched && listener != null) {
                        codeCompleteDispatched = true;
                        listener.onCodeComplete(SmsVerifyDialog.this, charSequence.toString());
                    }
                } else {
                    // Any shorter input re-arms the callback: delete one digit, type it again, and
                    // onCodeComplete fires again with the new code.
                    codeCompleteDispatched = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        sendCodeView = new TextView(getContext());
        sendCodeView.setText("发送验证码");
        sendCodeView.setTypeface(sendCodeView.getTypeface(), Typeface.BOLD);
        sendCodeView.setTextColor(Color.parseColor("#5b7bfd"));
        sendCodeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        sendCodeView.setGravity(Gravity.CENTER);
        sendCodeView.setClickable(true);
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        sendParams.topMargin = dp(12);
        content.addView(sendCodeView, sendParams);
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while a send is pending or the countdown runs; otherwise the label is
                // disabled before the listener is called, so a quick second tap does nothing.
                if (!countingDown && listener != null) {
                    setSendCodeWaiting();
                    listener.onSendCode(SmsVerifyDialog.this);
                }
            }
        });

        // Focus is requested while the tree is still being built; show also sets the window to
        // open the keyboard.
        codeEditText.focusInput();
        // layoutState reads the root's child at index 0 as this panel.
        root.addView(panel);

        if (MLog.isDebug) {
            // Runs on every layout pass of the root, including those caused by the keyboard, but
            // logs only new states.
            root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                String layoutState = layoutState(root);
                if (!layoutState.equals(lastLayoutState)) {
                    lastLayoutState = layoutState;
                    MLog.d(LAYOUT_TAG, "布局变化 " + layoutState);
                }
            });
        }
        return root;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Builds a one-line snapshot of sizes, panel position, density, visible frame and keyboard
     * insets; the identity hash tells dialog instances apart. If the root has no window insets
     * yet, the keyboard fields read "unknown" and -1.
     */
    private String layoutState(FrameLayout root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        View panel = root.getChildAt(0);
        Rect visibleFrame = new Rect();
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int[] panelScreenLocation = new int[2];
        panel.getLocationOnScreen(panelScreenLocation);
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(root);
        return "dialog=" + Integer.toHexString(System.identityHashCode(this))
                + " root=" + root.getMeasuredWidth() + "x" + root.getMeasuredHeight()
                + " panel=" + panel.getMeasuredWidth() + "x" + panel.getMeasuredHeight()
                + " panelXY=" + panelScreenLocation[0] + "," + panelScreenLocation[1]
                + " input=" + codeEditText.getMeasuredWidth() + "x" + codeEditText.getMeasuredHeight()
                + " density=" + metrics.density
                + " scaledDensity=" + metrics.scaledDensity
                + " configDpi=" + root.getResources().getConfiguration().densityDpi
                + " display=" + metrics.widthPixels + "x" + metrics.heightPixels
                + " visible=" + visibleFrame.toShortString()
                + " imeVisible=" + (insets == null ? "unknown" : insets.isVisible(WindowInsetsCompat.Type.ime()))
                + " imeBottom=" + (insets == null ? -1 : insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                + " softInputMode=" + getWindow().getAttributes().softInputMode;
    }

    /**
     * Ends both waiting and counting: re-enables the label, restores its text and color and sets
     * the counter back to 59. It leaves a posted runnable in place; enableSendCode removes that
     * first.
     */
    private void resetSendCodeView() {
        countingDown = false;
        countDownSecond = 59;
        if (sendCodeView != null) {
            sendCodeView.setClickable(true);
            sendCodeView.setText("发送验证码");
            sendCodeView.setTextColor(Color.parseColor("#5b7bfd"));
        }
    }

    /**
     * Disables the label without starting the timer; it stays disabled until the caller runs
     * startCountDown or enableSendCode.
     */
    private void setSendCodeWaiting() {
        countingDown = true;
        if (sendCodeView != null) {
            sendCodeView.setClickable(false);
            sendCodeView.setTextColor(Color.parseColor("#ff9aa4b1"));
        }
    }

    /**
     * Removes any pending tick first so two runnables never count at once, then runs the first
     * tick at once, so the label shows 59s straight away. Calls made before the content view
     * exists are ignored.
     */
    public void startCountDown() {
        if (sendCodeView == null) {
            return;
        }
        handler.removeCallbacks(countDownRunnable);
        countingDown = true;
        countDownSecond = 59;
        sendCodeView.setClickable(false);
        sendCodeView.setTextColor(Color.parseColor("#ff9aa4b1"));
        countDownRunnable.run();
    }

    /**
     * Stops the timer before resetting, so no queued tick can disable the label again.
     */
    public void enableSendCode() {
        handler.removeCallbacks(countDownRunnable);
        resetSendCodeView();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Applied after super.show has set up the window: the keyboard opens with the dialog, and the
     * window pans rather than resizes to keep the focused input in view.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        // Clears every pending message on this handler, so the countdown cannot update the label
        // after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
