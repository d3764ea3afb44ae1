/*
 * Shows a full-screen dialog that cannot be cancelled by back press or outside touch. Tapping the
 * root area calls the listener's cancel, tapping continue calls its commit, and both then dismiss
 * the dialog. Before the layout is used, the AutoSize design size is set to 780×360 dp in
 * landscape or 360×780 dp in portrait. In landscape, SkipEmptyActivity is also started.
 */
package com.almenia.android.ui.function.yunphone.switchenv;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.SkipEmptyActivity;

import me.jessyan.autosize.AutoSizeConfig;

public class SwitchEnvironmentDialog extends BaseDialog implements View.OnClickListener {
    private View flRoot;
    private TextView tvContinue;

    private Context context;
    private CommonDialogListener listener;

    public SwitchEnvironmentDialog(@NonNull Context context, CommonDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void dismiss() {

        super.dismiss();

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The design size follows the current orientation so that AutoSize scales the layout to
        // match it; getLayoutId makes the same choice again.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);

        } else {

            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);

        }

        // With back press and outside touches ignored, the only ways out are the two click targets
        // set up in initListener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);

            // In landscape, providing the layout also starts SkipEmptyActivity with the dialog's
            // context.
            SkipEmptyActivity.toActivity(context);

        } else {

            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);

        }

        return R.layout.dlg_switch_environment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both views must already be set by initView, or these calls throw a NullPointerException.
        flRoot.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_set_envoirnment_root);
        tvContinue = (TextView) findViewById(R.id.tv_dlg_set_envoirnment_continue);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap on the root background counts as cancel and goes to the listener before the dialog
        // is dismissed.
        if (id == R.id.fl_dlg_set_envoirnment_root) {
            listener.cancel();
            dismiss();

        } else if (id == R.id.tv_dlg_set_envoirnment_continue) {
            listener.commit();
            dismiss();

        }
    }
}
