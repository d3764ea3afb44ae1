/*
 * Declares the presenter and view for the authorization-code screen. The view forwards type,
 * duration and unit input to the presenter, which holds that state. The presenter pushes back
 * device info, the day count and the type highlighting, and finally asks the view to show the
 * generated code or a transfer-pending dialog.
 */
package com.almenia.android.ui.function.yunphone;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

public interface AcManagerContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void initData(Bundle bundle);
        public abstract void setAcDay(String str);
        public abstract void setType(int type);// 1 无限制 2 限制

        public abstract void toAddDay(); // 授权天数 + 1
     //  时间为小时类型时，授权时长不能大于剩余小时数
        public abstract void toCutDay(); // 授权天数 - 1


        public abstract void toCreateCode(long UseUserID); // 生成授权码
        public abstract int getType();

        public abstract void TimeUnit(int TimeUnit);// 0 :天 1小时
        public abstract int getCurrentTimeUnit();
    }
    interface View extends BaseView2 {
        void setType(int type);
        void setInfo(UserMobileDevice item);

        void setDay(int day);
        void showCodeDlg(long DeviceOrderId ,int type ,long userUserID, String authorizationCode);// 授权码弹框
        void showTransferPendingDlg();

    }
}
