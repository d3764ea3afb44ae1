package com.almenia.android.ui.function.transfer;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * 功能设置 - 云机转移 的业务接口
 */
public interface YunPhoneTransferContact {

    /**
     * 提交事务委托.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 检查信息，已授权的云机可能需要先走取消授权流程
         */
        public abstract void checkInfo(UserMobileDevice userMobileDevice);

        /**
         * 提交发起云机转移
         */
        public abstract void submitInfo(UserMobileDevice userMobileDevice, String targetUserNo, String verifyCode, boolean isReset);

        /**
         * 取消授权
         */
        public abstract void cancelAuthorization(UserMobileDevice userMobileDevice);
    }

    /**
     * 提交事务视图
     */
    interface View extends BaseView2 {

        /**
         * 清理数据
         */
        public void clearData();

        /**
         * 展示云机选取列表
         */
        public void showChoiceDlg();

        /**
         * 显示服务验证码弹框
         */
        public void showVerificationCodeDlg();

        /**
         * 提交成功
         */
        public void onSubmitSuccess();

        /**
         * 显示取消授权提醒框
         */
        public void showCancelAuthConfirm();
    }
}
