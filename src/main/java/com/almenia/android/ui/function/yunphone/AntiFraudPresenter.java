/*
 * Holds the anti-fraud dialog's don't-remind-today choice and, on close, saves it under a key
 * chosen by dialog type, then closes the view.
 */
package com.almenia.android.ui.function.yunphone;

import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.data.model.UserManager;

/**
 * 防诈骗弹窗
 */
public class AntiFraudPresenter extends AntiFraudContract.Presenter {
    private boolean isTodayNotTip = false;//是否不再提示,默认不勾选
    private int type = 0;//弹窗类型

    @Override
    public void init(int type) {
        this.type = type;
    }

    @Override
    public void changeCheck() {
        isTodayNotTip = !isTodayNotTip;
        mView.setIsTodayTip(isTodayNotTip);
    }

    @Override
    public void dismiss() {
        if (isTodayNotTip) {
            if (type == 2) {
                // Type 2 keys the saved flag by user id, so each account keeps its own choice;
                // other types key by type, e.g. type 0 gives sp_is_show_today_anti0.
                TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti_user_ac_device_" +
                        UserManager.getInstance().getUserId(), true
                );
            } else {
                //今天不在提示
                TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti" + type, true);
            }
        }
        mView.dismiss();

    }
}
