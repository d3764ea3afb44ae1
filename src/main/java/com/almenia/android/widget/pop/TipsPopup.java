/*
 * Attached popup showing one tip: the constructor keeps the text, and onCreate writes it into
 * tv_pp_tip of the pp_tips layout.
 */
package com.almenia.android.widget.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.R;

/**
 * 通用类型的提示
 */
public class TipsPopup extends AttachPopupView {

    private TextView tvTip;

    private Context context;

    private String tip;


    public TipsPopup(@NonNull Context context,String tip) {
        super(context);
        this.context=context;
        this.tip=tip;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pp_tips;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvTip=findViewById(R.id.tv_pp_tip);
        // The text is set only here, so it is fixed once the popup is created.
        tvTip.setText(tip);

    }


}
