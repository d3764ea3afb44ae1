/*
 * Base bottom-anchored dialog fragment. onCreate picks a frameless style from createStyle, and
 * onStart sizes the dialog window from getWidth and getHeight, clears its background and turns off
 * dimming. Subclasses must supply getHeight and may override createStyle and getWidth. Toasts and
 * a single tracked wait dialog are posted to the host activity's UI thread, and onDestroyView
 * closes the wait dialog.
 */
package com.evtedex.commcon.widget.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseFragmentDialog;

public abstract  class LocalFragmentDialog extends BaseFragmentDialog {

    private WaitDialog mWaitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The style is set in onCreate because DialogFragment reads it only later, when it creates
        // the dialog.
        setStyle(STYLE_NO_FRAME, createStyle());
    }

    public int createStyle(){
        return R.style.dlg_wait;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the layout set here is applied each time the
        // fragment starts.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        attributes.width=getWidth();
        attributes.height =getHeight();
        attributes.gravity= Gravity.BOTTOM;
        // A dim amount of 0 leaves the content behind the dialog at full brightness.
        attributes.dimAmount=0.0f;
        window.setAttributes(attributes);
    }

    /**
     * Returns the window height, either in pixels or as a ViewGroup.LayoutParams constant such as
     * WRAP_CONTENT; onStart writes the value straight into the window attributes.
     */
    public abstract int getHeight();

    public int getWidth(){
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    public void showWait(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog(getActivity());
            }
        });
    }

    public void dismissWait(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaitDialog!=null) {
                    mWaitDialog.dismiss();
                    mWaitDialog=null;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissWait();
    }

    /**
     * 显示toast
     */
    public void showToast(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

}
