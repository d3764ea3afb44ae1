/*
 * Presents a two-button confirmation prompt whose title, message, button texts and positive-button
 * background are chosen by a type constant through preset. The setters only take effect once the
 * views exist, so initData runs preset again with currentType after the views are bound. Either
 * button notifies the optional listener and then closes the dialog. Tapping the backdrop closes it
 * without notifying, and taps inside the panel are absorbed.
 */
package com.almenia.android.ui.function.transfer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.FastClickUtils;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

public class TransferConfirmDialog extends BaseDialog implements View.OnClickListener {

    // 提示弹窗类型常量
    public static final int TYPE_REJECT = 1;       // 接收时拒绝弹窗
    public static final int TYPE_ACCEPT = 2;       // 接收时确认弹窗
    public static final int TYPE_CANCEL_AUTH = 3;  // 取消授权弹窗
    public static final int TYPE_PENDING_RECEIVE = 4; // 待接收状态下的授权提示
    /**
     * Equals 0, which is also the default of currentType, so a dialog shown without a preset call
     * uses the cancel-transfer texts.
     */
    public static final int TYPE_CANCEL_TRANSFER = 0; // 取消转移弹窗

    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvNegative;
    private TextView tvPositive;

    private OnButtonClickListener clickListener;
    /**
     * Remembers the last type passed to preset so initData can apply it again after initView.
     */
    private int currentType;

    public interface OnButtonClickListener {
        void onPositive();
        void onNegative();
    }

    public TransferConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_transfer_confirm;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_dlg_transfer_confirm_title);
        tvMsg = findViewById(R.id.tv_dlg_transfer_confirm_msg);
        tvNegative = findViewById(R.id.tv_dlg_transfer_confirm_negative);
        tvPositive = findViewById(R.id.tv_dlg_transfer_confirm_positive);
        // The backdrop and panel listeners are set here rather than in initListener. The panel
        // listener keeps inner taps from reaching the root and closing the dialog.
        findViewById(R.id.fl_dlg_transfer_confirm_root).setOnClickListener(this);
        findViewById(R.id.ll_dlg_transfer_confirm_main).setOnClickListener(this);
    }

    @Override
    public void initListener() {
        tvNegative.setOnClickListener(this);
        tvPositive.setOnClickListener(this);
    }

    @Override
    public void initData() {
        preset(currentType);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtils.IsFastClick()) return;
        int id = v.getId();
        // A backdrop tap closes the dialog without calling either listener callback.
        if (id == R.id.fl_dlg_transfer_confirm_root) {
            dismiss();
        } else if (id == R.id.ll_dlg_transfer_confirm_main) {
            // 不关闭
        } else if (id == R.id.tv_dlg_transfer_confirm_negative) {
            // The listener runs first, and the dialog closes whether or not a listener is
            // registered.
            if (clickListener != null) clickListener.onNegative();
            dismiss();
        } else if (id == R.id.tv_dlg_transfer_confirm_positive) {
            if (clickListener != null) clickListener.onPositive();
            dismiss();
        }
    }

    /**
     * 根据类型预置标题和内容
     */
    public void preset(int type) {
        // Stored before applying so a call made before the views exist is kept; the setters below
        // do nothing until the views are bound.
        currentType = type;
        switch (type) {
            case TYPE_CANCEL_TRANSFER:
            // Unknown types fall into the default branch alongside cancel-transfer, so for example
            // preset(7) shows the cancel-transfer texts.
            default:
                setTitle("确认取消本次云机转移？");
                setMessage("对方尚未接收本次云机转移申请，取消后该转移申请将直接失效。若需再次转移，请重新发起。");
                setNegativeText("再等等");
                setPositiveText("确认取消", R.drawable.bg_tx_transfer_btn_blue_c7);
                break;
            case TYPE_REJECT:
                setTitle("确认拒绝接收云机");
                setMessage("拒绝后本次云机转移流程将直接终止，如需接收，需由对方重新发起申请。");
                setNegativeText("再等等");
                // Reject is the only type that gives the positive button the red background; all
                // the others use the blue one.
                setPositiveText("确认拒绝", R.drawable.bg_tx_confirm_btn_red_c7);
                break;
            case TYPE_ACCEPT:
                setTitle("确认接收云机转移");
                setMessage("确定接收对方转移的云手机吗？接收完成后，该云机所有权将变更至您的账号");
                setNegativeText("再等等");
                setPositiveText("确认接收", R.drawable.bg_tx_transfer_btn_blue_c7);
                break;
            case TYPE_CANCEL_AUTH:
                setTitle("提示");
                setMessage("当前云机已授权，需取消授权后才可执行转移，转移期间无法授权。是否取消授权？");
                setNegativeText("暂不授权");
                setPositiveText("取消授权", R.drawable.bg_tx_transfer_btn_blue_c7);
                break;
            case TYPE_PENDING_RECEIVE:
                setTitle("提示");
                setMessage("当前云机处于待接收状态，无法授权。请取消转移后继续操作");
                setNegativeText("暂不授权");
                setPositiveText("去取消", R.drawable.bg_tx_transfer_btn_blue_c7);
                break;
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void setMessage(String msg) {
        if (tvMsg != null) tvMsg.setText(msg);
    }

    public void setNegativeText(String text) {
        if (tvNegative != null) tvNegative.setText(text);
    }

    /**
     * The text and the background are both skipped while the view is unbound.
     */
    public void setPositiveText(String text, int bgRes) {
        if (tvPositive != null) {
            tvPositive.setText(text);
            tvPositive.setBackgroundResource(bgRes);
        }
    }
}
