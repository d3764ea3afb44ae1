package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.ui.function.login.LoginRecordDelDialog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;

import java.util.List;

/**
 * Drop-down of the remembered accounts under the account field: tapping an account hands it to the
 * login screen (Event.LoginRecord), the × beside it asks to delete it.
 */
public class LoginRecordPopup extends AttachPopupView {
    private final List<LoginRecordItemBean> records;

    public LoginRecordPopup(@NonNull Context context, List<LoginRecordItemBean> records) {
        super(context);
        this.records = records;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        if (records != null) {
            for (final LoginRecordItemBean record : records) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView account = new TextView(getContext());
                account.setText(record.account);
                account.setTextColor(Color.parseColor("#343434"));
                account.setOnClickListener(v -> {
                    Event.post(new Event.LoginRecord(record, false));
                    dismiss();
                });
                TextView delete = new TextView(getContext());
                delete.setText("×");
                delete.setPadding(pad, 0, 0, 0);
                delete.setOnClickListener(v -> {
                    new LoginRecordDelDialog(getContext(), record, () -> Event.post(new Event.LoginRecord(record, true))).show();
                    dismiss();
                });
                row.addView(account, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                row.addView(delete, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
