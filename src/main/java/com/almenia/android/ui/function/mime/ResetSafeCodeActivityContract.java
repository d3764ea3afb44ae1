/*
 * Defines the MVP contract for the screen that resets the app's lock codes. The presenter receives
 * entered codes, code requests and back presses, and drives the view by switching pages, gesture
 * steps and the get-code countdown.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface ResetSafeCodeActivityContract {

    /**
     * Callbacks the presenter drives. setGetCount receives the seconds left on the countdown and
     * gets 0 once it has run out.
     */
    interface View extends BaseView2 {

        /**
         * 显示手势密码步骤
         */
        void showHandStep(int step);

        /**
         * 展示页面
         */
        void toShowPage(int page);

        /**
         * 设置获取验证码显示
         */
        void setGetCount(int count);

        /**
         * 设置完成结束页面
         */
        void toFinish();

    }

    /**
     * The numeric entries reach the presenter through the two setters, and only toSaveNumCode
     * compares and sends them.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 初始化
         */
        public abstract void init();

        /**
         * 设置验证码1
         */
        public abstract void setVerificationCode1(String code1);

        /**
         * 设置确认验证码2
         */
        public abstract void setVerificationCode2(String code2);

        /**
         * 返回
         */
        public abstract void toBack();

        /**
         * 获取验证码信息
         */
        public abstract void toGetCode(String account);

        /**
         * 提交
         * @param code 验证码
         */
        public abstract void commit(String code);

        /**
         * 保存数字验证码
         */
        public abstract void toSaveNumCode();

        /**
         * 设置手势验证码1
         */
         public abstract void toSetHand1Code(String code1);

        /**
         * 设置手势验证码2
         */
         public abstract void toSetHand2Code(String code2);

        /**
         * 跳过数字验证码
         */
         public abstract void toSkipNum();
    }

}
