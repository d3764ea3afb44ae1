package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedex.utils.SharedPreUtil;
import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择线路配置弹窗
 */
public class NoTipDialog extends BaseDialog {

    public TextView yesButton;
    public TextView noButton;
    public ImageView backImage;
    public ImageView noTipImage;
    public RelativeLayout noTipLayout;

    public LineChangeListener listener;
    public Context context;
    /**
     * 0 means unchecked and 1 means checked. It always starts at 0 when the dialog is built,
     * whatever is already stored.
     */
    public int checkState = 0;


    public NoTipDialog(Context context, LineChangeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {

        return R.layout.delay_dialog_choose_line_view;
    }

    @Override
    public void initView() {
        noTipLayout = findViewById(R.id.no_tip_lay);
        noTipImage = findViewById(R.id.no_tip_img);
        noButton = findViewById(R.id.no_btn);
        backImage = findViewById(R.id.delay_back_img);
        yesButton = findViewById(R.id.yes_btn);

        backImage.setOnClickListener(v -> dismiss());

        noTipLayout.setOnClickListener(this::onNoTipClick);
        yesButton.setOnClickListener(this::onYesClick);
        noButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * 取消点击事件
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 不再提示点击事件
     */
    private void onNoTipClick(View view) {
        // Each tap flips the state, and the new value is written to preferences straight away
        // rather than on yes.
        if (checkState == 0) {
            checkState = 1;
        } else {
            checkState = 0;
        }
        updateCheckState(checkState);
    }

    /**
     * 确认点击事件
     */
    private void onYesClick(View view) {
        // Without a listener the yes button does nothing and the dialog stays open.
        if (listener != null) {
            // 切换到北方线路
            listener.onLineChanged(1);
            dismiss();
        }
    }

    /**
     * Updates the icon and both preferences together, so the stored flag always matches what the
     * checkbox shows.
     */
    public final void updateCheckState(int state) {
        if (state == 0) {
            noTipImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.choose_nomal_bg));
            SharedPreUtil.put(context, "dont_show_today", false);
            SharedPreUtil.put(context, "last_check_date", null);
        } else {
            noTipImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.choose_bg));
            SharedPreUtil.put(context, "dont_show_today", true);
            SharedPreUtil.put(context, "last_check_date", formatToday());
        }
    }

    public final String formatToday() {
        Calendar calendar = Calendar.getInstance();
        // Formats the current device date as year-month-day with zero padding, the same string
        // that is stored under last_check_date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window closes the dialog, just like back and no.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Runs on every show: the window is centered at full width and content height, and its
        // default background becomes transparent.
        super.show();
        // 设置弹窗大小和位置
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            // 设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

}
