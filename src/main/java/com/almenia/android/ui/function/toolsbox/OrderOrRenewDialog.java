package com.almenia.android.ui.function.toolsbox;

import android.content.Context;
import android.view.View;

import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.toolsbox.inf.OrderOrRenewDialogListener;

/**
 * 购买/续费/升级 选择弹窗: each choice closes the dialog and is handed to the listener; a tap on
 * the root outside the card closes it without a choice.
 */
public class OrderOrRenewDialog extends BaseDialog implements View.OnClickListener {
    private OrderOrRenewDialogListener listener;

    public OrderOrRenewDialog(Context context, OrderOrRenewDialogListener listener) {
        super(context, R.style.dlg_wait);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_order_or_renew;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.fl_dlg_buy_or_renew_root).setOnClickListener(this);
        findViewById(R.id.ll_dlg_buy_or_renew_main).setOnClickListener(this);
        findViewById(R.id.tv_dlg_order_or_renew_to_buy).setOnClickListener(this);
        findViewById(R.id.tv_dlg_order_or_renew_to_renew).setOnClickListener(this);
        findViewById(R.id.tv_dlg_order_or_renew_to_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_dlg_buy_or_renew_main) {
            return;
        }
        dismiss();
        if (listener == null) {
            return;
        }
        if (id == R.id.tv_dlg_order_or_renew_to_buy) {
            listener.toBuy();
        } else if (id == R.id.tv_dlg_order_or_renew_to_renew) {
            listener.toRenew();
        } else if (id == R.id.tv_dlg_order_or_renew_to_update) {
            listener.toUpdate();
        }
    }
}
