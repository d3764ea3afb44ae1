/*
 * Full-screen, non-cancelable countdown dialog that ends in exit unless the user continues.
 * initData resets the count to 10 and posts a runnable on the main thread that fires once a
 * second. Each tick lowers the count and refreshes the exit label; at zero it dismisses and calls
 * listener.exit. Tapping continue or the background cancels the countdown, calls onContinue and
 * dismisses. Tapping exit dismisses and then calls exit. The dismiss override removes pending
 * ticks, so no tick runs after the dialog closes.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;

public class TimeoutDialog extends BaseDialog implements View.OnClickListener {

    public final TimeoutListener listener;
    public TimeoutDialog(@NonNull Context context, TimeoutListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
    }

    public TextView exitView;
    public TextView goOnView;

    /**
     * Seconds left, shown as "(NS)" after the exit text.
     */
    public int countdown = 10;

    /**
     * Bound to the main looper, so the runnable can update exitView directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable countdownRunnable = new Runnable(){

        @Override
        public void run() {
            // The label shows 10 at start and 0 after ten ticks; the eleventh tick sees 0, so exit
            // fires about 11 seconds after initData.
            if (countdown > 0) {
                countdown--;
                if(exitView != null){
                    exitView.setText(getContext().getString(R.string.exit_now)+"("+countdown+"S)");
                }
                handler.postDelayed(this, 1000);
            } else {
                dismiss();
                if(listener != null){
                    listener.exit();
                }
            }
        }
    };

    @Override
    public void dismiss() {
        // Removes any queued tick, so a tick cannot run on a closed dialog or call exit a second
        // time.
        handler.removeCallbacks(countdownRunnable);
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_dlg_time_out;
    }

    @Override
    public void initData() {
        // Reset here so each initData call starts a fresh 10-second countdown.
        countdown = 10;
        exitView.setText(getContext().getString(R.string.exit_now)+"("+countdown+"S)");
        handler.postDelayed(countdownRunnable,1000);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        View rootView =  findViewById(R.id.gg_fl_dlg_timeout_root);
        View mainLayout =  findViewById(R.id.gg_fl_dlg_timeout_main);
        exitView =  findViewById(R.id.gg_tv_dlg_timeout_exit);
        goOnView =  findViewById(R.id.gg_tv_dlg_timeout_goon);

        rootView.setOnClickListener(this);
        // Registered but matched by no onClick branch, so taps on the panel are absorbed and do
        // not reach the root's continue action.
        mainLayout.setOnClickListener(this);
        exitView.setOnClickListener(this);
        goOnView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.gg_fl_dlg_timeout_root||viewId == R.id.gg_tv_dlg_timeout_goon){
            handler.removeCallbacks(countdownRunnable);
            // Continue calls the listener before dismissing, while exit below dismisses first.
            if(listener != null){
                listener.onContinue();
            }
            dismiss();
        }else if(viewId == R.id.gg_tv_dlg_timeout_exit){
            handler.removeCallbacks(countdownRunnable);
            dismiss();
            if(listener != null){
                listener.exit();
            }
        }
    }

    public interface TimeoutListener {

        void onContinue();

        void exit();

    }
}
