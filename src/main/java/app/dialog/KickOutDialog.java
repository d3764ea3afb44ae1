/*
 * Full-screen dialog that cannot be cancelled and offers reconnect or cancel. Each button tells
 * the KickOutListener and then closes the dialog, while taps on the root background or the main
 * panel do nothing. Because initView is empty, the views are looked up in initListener.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;

public class KickOutDialog extends BaseDialog implements View.OnClickListener {

    public final KickOutListener listener;

    public KickOutDialog(@NonNull Context context, KickOutListener listener) {
        super(context);
        this.listener = listener;
        // Set in the constructor so the BaseDialog flag is already in place when the dialog is
        // created.
        this.isFullDialog = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_dlg_kick_out;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        View rootView = findViewById(R.id.gg_fl_dlg_kick_out_root);
        View mainLayout = findViewById(R.id.gg_ll_dlg_kick_out_main);
        View reconnectView = findViewById(R.id.gg_tv_dlg_kick_out_reconnect);
        View cancelView = findViewById(R.id.gg_tv_dlg_kick_out_cancel);
        rootView.setOnClickListener(this);
        // With a listener registered, the panel consumes its own taps; onClick has no branch for
        // its id, so those taps are ignored.
        mainLayout.setOnClickListener(this);
        reconnectView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor an outside tap can close the dialog, so one of the two buttons
        // has to be used.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.gg_fl_dlg_kick_out_root) {
            // 不处理
        } else if (id == R.id.gg_tv_dlg_kick_out_reconnect) {
            // A null listener skips the callback, but the dialog still closes.
            if (null != listener) {
                listener.reconnect();
            }
            dismiss();
        } else if (id == R.id.gg_tv_dlg_kick_out_cancel) {
            if (null != listener) {
                listener.cancel();
            }
            dismiss();
        }
    }

    public interface KickOutListener {

        void reconnect();

        void cancel();
    }
}
