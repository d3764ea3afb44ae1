/*
 * Shows a small waiting dialog, 120dp square, whose back-key behaviour is set by canCancel. The
 * static showDialog helpers build it with the dlg_wait style and show it at once. onStart applies
 * cancelability each time the dialog starts.
 */
package com.evtedex.commcon.widget.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.evtedex.commcon.R;
import com.lib.base.widget.dialog.BaseDialog;

/**
 * 等待弹窗
 *
 */
public class WaitDialog extends BaseDialog {

    public WaitDialog(Context context) {
        super(context);
    }
    /**
     * Java runs this initializer before any constructor body, so the three-argument constructor's
     * assignment wins, while the other two constructors leave it false.
     */
    private boolean canCancel = false;

    public static WaitDialog showDialog(Context context) {
        // The one-argument helper makes the dialog cancelable.
        WaitDialog dialog = new WaitDialog(context, R.style.dlg_wait, true);
        dialog.show();
        return dialog;
    }

    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static WaitDialog showDialog(Context context, boolean canCancel) {
        WaitDialog dialog = new WaitDialog(context, R.style.dlg_wait, canCancel);
        dialog.show();
        return dialog;
    }

    public WaitDialog(Context context, int themeResId, boolean canCancel) {
        super(context, themeResId);
        this.canCancel = canCancel;
    }

    private boolean isClose;

    @Override
    public int getLayoutId() {
        return R.layout.b_commcon_dlg_wait;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Exceptions thrown while showing are printed and swallowed, so callers get a dialog
        // object even if it never appeared.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initWindow() {
        super.initWindow();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // getDimension returns pixels, which are truncated here to an int.
            lp.width = (int) getContext().getResources().getDimension(R.dimen.dp120);
            lp.height = (int) getContext().getResources().getDimension(R.dimen.dp120);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(canCancel);
        if (canCancel) {
            // On back, the listener dismisses and returns false, so the key is not consumed and
            // normal handling still follows. When canCancel is false, no listener is set and
            // setCancelable(false) stops the back key from closing the dialog.
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        WaitDialog.this.dismiss();
                    }
                    return false;
                }
            });
        }
    }
}
