/*
 * Attached popup offering two time units, day (0) and hour (1): the constructor keeps the current
 * unit and a callback, onCreate binds both labels, highlights the current unit and listens for
 * taps, and a tap reports the chosen unit and dismisses the popup.
 */
package com.almenia.android.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.R;
import com.almenia.android.widget.pop.inf.AcTimeTypeCallBack;

public class AcTimeTypePopup extends AttachPopupView implements View.OnClickListener {

    /**
     * Only 0 and 1 are styled by setView; any other value leaves both labels in the layout's own
     * colors.
     */
    private int TimeUnit=0;//  0--天 1--小时

    private Context context;

    private TextView tvDay,tvHour;

    private AcTimeTypeCallBack callBack;

    public AcTimeTypePopup(int TimeUnit,@NonNull Context context, AcTimeTypeCallBack callBack) {
        super(context);
        this.context=context;
        this.TimeUnit=TimeUnit;
        this.callBack=callBack;
    }

    private void initData() {
        setView(TimeUnit);
    }

    private void initListener(){
        tvDay.setOnClickListener(this);
        tvHour.setOnClickListener(this);
    }

    private void setView(int timeUnit) {
        switch (timeUnit){
            case 0:
                tvDay.setTextColor(android.graphics.Color.parseColor("#0289fa"));
                tvHour.setTextColor(android.graphics.Color.parseColor("#2f383d"));
                break;
            case 1:
                tvDay.setTextColor(android.graphics.Color.parseColor("#2f383d"));
                tvHour.setTextColor(android.graphics.Color.parseColor("#0289fa"));
                break;
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pp_ac_time_type;
    }

    @Override
    public void onClick(View view) {
        // The tapped unit goes only to the callback and is not stored here; a tap on any other
        // view just dismisses the popup.
        if (view==tvDay){
            callBack.onTimeTypeChange(0);
        }else if (view==tvHour){
            callBack.onTimeTypeChange(1);
        }
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both labels must be bound before initListener and initData, because those methods
        // dereference them.
        tvDay=findViewById(R.id.tv_day);
        tvHour=findViewById(R.id.tv_hour);
        initListener();
        initData();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
