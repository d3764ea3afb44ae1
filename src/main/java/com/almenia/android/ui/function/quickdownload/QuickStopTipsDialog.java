/*
 * Shows a full-screen tip dialog about stopping quick install, with a checkbox to opt out of
 * seeing it again. Tapping the root container, the close icon or the confirm text saves the
 * opt-out flag when the box is checked, forwards the click to an optional caller listener, and
 * then dismisses. The back key and outside taps are turned off, so only these three views close
 * it.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

import me.jessyan.autosize.AutoSizeConfig;

public class QuickStopTipsDialog extends BaseDialog implements View.OnClickListener {
    private FrameLayout flRoot;
    private ImageView ivClose;
    private TextView tvSure;
    private View.OnClickListener clickListener;

    private CheckBox mCheckBox;
    private final Context context;

    public QuickStopTipsDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        // Flag read by the base dialog to lay it out full screen.
        this.isFullDialog = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        //此处添加配置
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the design width and height are swapped (780 by 360) against portrait,
            // so AutoSize scales the dialog against the matching reference size.
            AutoSizeConfig.getInstance().setDesignWidthInDp(780)
                    .setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360)
                    .setDesignHeightInDp(780);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Sets the portrait design size again, whatever the orientation, just before the layout id
        // is returned.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360)
                .setDesignHeightInDp(780);
        return R.layout.dlg_quick_stop_tips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // initView must already have found these views.
        flRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_quick_stop_tips_root);
        ivClose = findViewById(R.id.iv_dlg_quick_stop_tips_close);
        tvSure = findViewById(R.id.tv_quick_stop_tips_dlg_sure);
        mCheckBox = findViewById(R.id.tv_quick_stop_tips_dlg_no_again);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_dlg_quick_stop_tips_root
                || id == R.id.iv_dlg_quick_stop_tips_close
                || id == R.id.tv_quick_stop_tips_dlg_sure) {
            // Only a checked box is written, so a stored true is never reset to false here.
            if (mCheckBox.isChecked()) {
                SharedPreUtil.put(BaseApplication.context(), "sp_show_quick_install_tips", mCheckBox.isChecked());
            }
            if (clickListener != null) {
                // The listener runs before dismiss and receives the tapped view, so a caller can
                // tell which of the three was pressed.
                clickListener.onClick(view);
            }
            dismiss();
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
