/*
 * Shows a transfer-success notice naming the transferred item and target user ID with parts
 * highlighted, and closes on a tap outside the card or on the confirm button. setTransferInfo
 * builds the styled text and keeps it in content; if tvMsg is already bound it is shown at once,
 * otherwise initData shows it once views exist. onClick filters taps through FastClickUtils,
 * swallows taps on the card body, and calls the OnGotItListener before dismissing when the confirm
 * button is pressed.
 */
package com.almenia.android.ui.function.transfer;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.FastClickUtils;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

/**
 * 转移记录-申请转移-转移成功提示 弹窗
 * 描述：展示"已成功申请转移…"提示，点"我知道了"回调监听并关闭。
 */
public class TransferSuccessDialog extends BaseDialog implements View.OnClickListener {

    private FrameLayout flRoot;
    private LinearLayout llMain;
    private TextView tvMsg;
    private TextView tvGotIt;

    private OnGotItListener gotItListener;
    /**
     * Styled message kept so text set before the views are bound is not lost.
     */
    private SpannableString content;

    public TransferSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_transfer_success;
    }

    @Override
    public void initData() {
        // Null when setTransferInfo was never called, leaving the layout's own text.
        if (content != null) {
            tvMsg.setText(content);
        }
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // The card gets a listener so its taps are consumed there and do not reach flRoot, whose
        // handler dismisses.
        llMain.setOnClickListener(this);
        tvGotIt.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_transfer_success_root);
        llMain = (LinearLayout) findViewById(R.id.ll_dlg_transfer_success_main);
        tvMsg = (TextView) findViewById(R.id.tv_dlg_transfer_success_msg);
        tvGotIt = (TextView) findViewById(R.id.tv_dlg_transfer_success_got_it);
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtils reports as too fast are ignored before any branch runs.
        if (FastClickUtils.IsFastClick()) return;
        int id = v.getId();
        if (id == R.id.fl_dlg_transfer_success_root) {
            dismiss();
        } else if (id == R.id.ll_dlg_transfer_success_main) {
            // 内容区点击不关闭
        } else if (id == R.id.tv_dlg_transfer_success_got_it) {
            // The listener is optional; the dialog is dismissed after it runs whether or not one
            // is set.
            if (gotItListener != null) {
                gotItListener.onGotIt();
            }
            dismiss();
        }
    }

    public void setOnGotItListener(OnGotItListener listener) {
        this.gotItListener = listener;
    }

    public interface OnGotItListener {
        void onGotIt();
    }

    /**
     * 设置"转移成功"提示文案：把云机名称、"【云机转移 > 转移记录】"染色。
     */
    public void setTransferInfo(String carName, String userId) {
        // The name and user ID are inserted as given into the fixed sentence.
        String msg = "您已成功申请将云机 " + carName + " 转移至用户ID "
                + userId + "。\n请通知对方前往【云机转移 > 转移记录】中确认接收，\n24小时内未接收将自动取消。";
        SpannableString sp = new SpannableString(msg);
        int primary = Color.parseColor("#0289FB");
        // 云机名称染色
        int nameStart = msg.indexOf(carName);
        // An empty name would match at index 0 and produce an empty span, so it is skipped; only
        // the first occurrence of the name is colored.
        if (nameStart >= 0 && carName.length() > 0) {
            sp.setSpan(new ForegroundColorSpan(primary), nameStart, nameStart + carName.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // "【云机转移 > 转移记录】" 染色
        String seg = "【云机转移 > 转移记录】";
        int segStart = msg.indexOf(seg);
        if (segStart >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later inserted at either
            // edge.
            sp.setSpan(new ForegroundColorSpan(primary), segStart, segStart + seg.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.content = sp;
        // tvMsg is null before initView runs; in that case initData applies content later.
        if (tvMsg != null) {
            tvMsg.setText(sp);
        }
    }
}
