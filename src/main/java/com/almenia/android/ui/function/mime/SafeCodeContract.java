/*
 * MVP contract for the dialog that unlocks the app with a gesture or numeric code. The view
 * forwards entered codes and type switches, and the presenter answers with which input to show and
 * whether a check passed.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface SafeCodeContract {
    interface View extends BaseView2 {
        /**
         * 设置类型
         */
        void setType(boolean allowChange, int type);

        /**
         * 重置view
         */
        void resetView();

        /**
         * Receives the gesture check result; true lets the dialog report success and close.
         */
        void toSetHandStatus(boolean success);

        /**
         * 数字输入成功;
         *
         * @param success
         */
        void toNumCodeSuccess(boolean success);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        /**
         * 切换
         */
        public abstract void toChangeType();

        /**
         * 校验手势密码
         *
         * @param code
         */
        public abstract void toCheckHandCode(String code);


        /**
         * 校验数字密码
         *
         * @param code
         */
        public abstract void toCheckNumCode(String code);
    }
}
