/*
 * Declares the contract between the add-time screen and its presenter. The view receives the
 * amount, the record and a close request. The presenter takes the launch extras, the typed amount,
 * the plus, minus, copy and commit actions, and the time unit as an int that the screen reads as 0
 * for days.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AuthorizationListBean;

import com.lib.base.mvp.view.BaseView2;

public interface MimeAcManagerAddDayContract {
    interface View extends BaseView2 {
        void setDay(int day);

        void setInfo(AuthorizationListBean info);

        void toFinish();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void init(Bundle extras);

        /**
         * 复制授权码
         */
        public abstract void toCopyID(Context context);

        public abstract void setAcDay(String day);

        /**
         * 减少
         */
        public abstract void toCutDay();

        /**
         * 增加
         */
        public abstract void toAddDay();

        /**
         * 添加时间
         */
        public abstract void toAddCommit();
        public abstract void TimeUnit(int timeUnit);
        public abstract int  getCurrentTimeUnit();

    }
}
