/*
 * Checks an entered gesture or numeric code against the MD5 hash cached in UserInfo, and limits
 * attempts with a counter seeded from the server. init loads which locks are on, picks the input
 * type and asks the server for the attempts left. Each check then reports its result to the server
 * and to the view.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.MD5Util;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.GetSafetyLockFailNumRespInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;

public class SafeCodePresenter extends SafeCodeContract.Presenter {
    /**
     * These values are used only when no user is cached; otherwise init replaces them with the
     * stored hashes.
     */
    private String handPas = "1,2,3,6,9";
    private String numPsd = "0000";
    private boolean isOpenHandCode = false;
    private boolean isOpenNumCode = false;
    /* 1 手势， 2 数字 */
    private int currentType = 1;
    /* 是否允许切换 */
    private boolean allowChange = true;
    /* 剩余尝试次数 */
    private int RemainNum = 5;

    @Override
    public void init() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            isOpenHandCode = userInfo.IsOpenHandLock;
            isOpenNumCode = userInfo.IsOpenDigitLock;
            handPas = userInfo.HandLockValue;
            numPsd = userInfo.DigitLockValue;
        }
        // Switching is allowed only with both locks on. Since the gesture assignment comes last,
        // gesture wins when both are on, and with neither on currentType stays 1.
        allowChange = isOpenHandCode && isOpenNumCode;
        if (isOpenNumCode) {
            currentType = 2;
        }
        if (isOpenHandCode) {
            currentType = 1;
        }
        mView.setType(allowChange, currentType);
        //应用锁错误次数查询
        mHttpTask.startTask(HttpManager.getInstance().GetSafetyLockFailNum()
            , new Consumer<GetSafetyLockFailNumRespInfo>() {
                @Override
                public void accept(GetSafetyLockFailNumRespInfo getSafetyLockFailNumRespInfo) throws Exception {
                    // Takes the server's count; on error the current value, 5 for a new presenter,
                    // stays.
                    RemainNum = getSafetyLockFailNumRespInfo.RemainNum;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
    }
    @Override
    public void toChangeType() {
        // Toggles 1 and 2; any other value becomes 1.
        if (currentType == 1) {
            currentType = 2;
        } else {
            currentType = 1;
        }
        mView.setType(allowChange, currentType);
    }


    /**
     * 发送结果给服务端
     *
     * @param success
     */
    private void sendSuccess(boolean success) {
        //应用锁成功与失败接口
        mHttpTask.startTask(HttpManager.getInstance().SafetyLockCheckFail(success)
            , new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
    }

    /**
     * @param code 校验密码
     */
    @Override
    public void toCheckHandCode(String code) {
        // For example, with 2 left a wrong pattern drops it to 1 and the toast includes the 1.
        // Another miss drops it to 0 with the plain message, and after that an attempt only resets
        // the grid.
        if (RemainNum > 0) {
            if (handPas.equals(MD5Util.MD5(code))) {
                RemainNum = 5;
            } else {
                RemainNum--;
                if (RemainNum > 0) {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.error_input_sade_code) + RemainNum + LocalApplication.getInstance().getString(R.string.times));
                } else {
                    Toaster.show(R.string.error_input_sade_code);
                }

            }
            // The hash is computed again for the server report and for the view, both using the
            // same comparison as above.
            sendSuccess(handPas.equals(MD5Util.MD5(code)));
            mView.toSetHandStatus(handPas.equals(MD5Util.MD5(code)));
        } else {
            //重置
            mView.resetView();
            Toaster.show(R.string.error_input_sade_code);
        }
    }

    @Override
    public void toCheckNumCode(String code) {
        if (RemainNum > 0) {
            // Follows the same counting as the gesture check. At zero the view gets a failure, so
            // the entered digits are cleared.
            if (numPsd.equals(MD5Util.MD5(code))) {
                RemainNum = 5;
            } else {
                RemainNum--;
                if (RemainNum > 0) {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.error_input_sade_code) + RemainNum + LocalApplication.getInstance().getString(R.string.times));
                } else {
                    Toaster.show(R.string.error_input_sade_code);
                }

            }
            sendSuccess(numPsd.equals(MD5Util.MD5(code)));
            mView.toNumCodeSuccess(numPsd.equals(MD5Util.MD5(code)));
        } else {
            //重置
            mView.toNumCodeSuccess(false);
            Toaster.show(R.string.error_input_sade_code);
        }
    }
}
