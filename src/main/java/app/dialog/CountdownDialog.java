/*
 * Displays a title and message whose OK button stays grey and disabled, labelled with a seconds
 * counter, until a countdown reaches zero; it then turns red and becomes clickable. When
 * showCountdown is set, onCreate starts countdownTask on the Handler; otherwise it enables OK at
 * once. The task reposts itself every second, and dismiss removes it so ticking stops with the
 * dialog. Cancel, a tap on the root area, or OK reports to the CountdownCallback and closes; taps
 * on the main panel are ignored.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;

public class CountdownDialog extends BaseDialog implements View.OnClickListener {

    public FrameLayout rootLayout;
    public View mainView;
    public TextView titleText;
    public TextView contentText;
    public TextView cancelButton;
    public TextView okButton;
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the dialog, so
     * countdownTask runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Seconds left before OK is enabled; onCreate resets it to 5 each time.
     */
    public int countdown = 5;

    public final String title;
    public final String content;
    public final boolean showCountdown;
    public final CountdownCallback callback;

    public CountdownDialog(@NonNull Context context,
                           String title,
                           String content,
                           boolean showCountdown,
                           CountdownCallback callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.showCountdown = showCountdown;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // Removes any pending tick so countdownTask never touches the button after the dialog has
        // been dismissed.
        handler.removeCallbacks(countdownTask);
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_dlg_common;
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.gg_fl_dlg_common_root);
        mainView = findViewById(R.id.gg_fl_dlg_common_main);
        titleText = findViewById(R.id.gg_tv_dlg_common_title);
        contentText = findViewById(R.id.gg_tv_dlg_common_content);
        cancelButton = findViewById(R.id.gg_tv_dlg_common_cancel);
        okButton = findViewById(R.id.gg_tv_dlg_common_ok);
    }

    @Override
    public void initData() {
        titleText.setText(title);
        contentText.setText(content);
    }

    @Override
    public void initListener() {
        rootLayout.setOnClickListener(this);
        mainView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With back-key cancel and outside-touch cancel both off, the dialog closes only through
        // its own click handlers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        okButton.setClickable(false);
        if (showCountdown) {
            countdown = 5;
            // post runs the first tick right away, so the label shows "(5)" immediately rather
            // than after one second.
            handler.post(countdownTask);
        } else {
            // Passing 0 takes the enabled branch of setCommitCutDown.
            setCommitCutDown(0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the root background is handled like the cancel button.
        if (id == R.id.gg_fl_dlg_common_root) {
            if (null != callback) {
                callback.cancel();
            }
            dismiss();
        } else if (id == R.id.gg_fl_dlg_common_main) {
            // 不处理
        } else if (id == R.id.gg_tv_dlg_common_cancel) {
            if (null != callback) {
                callback.cancel();
            }
            dismiss();
        } else if (id == R.id.gg_tv_dlg_common_ok) {
            if (null != callback) {
                callback.commit();
            }
            dismiss();
        }
    }

    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // If the dialog is no longer showing, the task stops without rescheduling itself.
            if (!isShowing()) {
                return;
            }
            setCommitCutDown(countdown);
            // Trace: labels (5), (4), (3), (2) and (1) appear one second apart. On the sixth run
            // the count is 0, so OK is enabled and no further post is made.
            if (countdown > 0) {
                countdown--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The parameter shadows the field; any value of 0 or less enables the button and drops the
     * counter from its label.
     */
    public final void setCommitCutDown(int countdown) {
        if (countdown > 0) {
            okButton.setClickable(false);
            okButton.setTextColor(Color.parseColor("#6d7278"));
            okButton.setText(getContext().getResources().getString(R.string.ok) + "(" + countdown + ")");
        } else {
            okButton.setClickable(true);
            okButton.setTextColor(Color.parseColor("#fa2a2d"));
            okButton.setText(getContext().getResources().getString(R.string.ok));
        }
    }

    public interface CountdownCallback {

        void commit();

        void cancel();
    }
}
