/*
 * Holds the state of the safety-lock settings screen and turns user actions into server calls that
 * switch the master lock, the gesture lock and the digit lock on or off, or set their values. init
 * copies the flags and stored values from the cached UserInfo and paints the switches. Each toggle
 * either sends the user to a setup page when no value exists yet, or calls SetSafetyLock. Only
 * after a successful call does it flip the local flag, write it back into the same cached UserInfo
 * and refresh the view. The page numbers 0, 1 and 2 are shared by toBack, the toggles and the save
 * paths. Digit and gesture codes are sent as MD5 hashes, and only after two entries match.
 */
package com.almenia.android.ui.function.mime;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.HttpError;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class SecurityManagementActivityPresenter extends SecurityManagementActivityContract.Presenter {

    //统计
    @Override
    public void collectData(String from) {

        StatisticsManager.getInstance().toCollectUserData(from);
    }

    /**
     * Page the view shows: 0 is the switch list, 1 is the gesture setup page opened by
     * toOpenHandSafeCode, and 2 is the digit setup page opened by toOpenNumSafeCode.
     */
    private int currentPage = 0;
    private boolean isOpenSafeCode = false;//安全码总开关
    private boolean isOpenHandCode = false;//手势总开关
    /**
     * After setup this holds the MD5 hash, not the raw gesture; while it is blank, turning the
     * gesture switch on opens page 1 instead of calling the server.
     */
    private String currentHandCode = "";//当前手势
    private boolean isOpenNumCode = false;//密码总开关
    private String currentNumCode = "";//当前密码
    /**
     * Raw digit entries from the view; toSaveNumCode needs both to be non-blank, the first to have
     * at least 4 characters, and the two to be equal.
     */
    private String numCode1 = ""; //第一次输入的密码
    private String numCode2 = ""; //再一次次输入的密码
    private String handCode1 = "";//第一个手势。
    /**
     * When true, toBack finishes the screen outright, and a saved gesture leads on to the digit
     * page instead of the list.
     */
    private boolean isFirst = false;//是否是第一次

    @Override
    public void init() {
        // If the cached user is null, the fields keep their defaults (all off, blank values) and
        // the switches are still painted from them.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            isOpenSafeCode = userInfo.IsOpenSafetyLock;
            isOpenHandCode = userInfo.IsOpenHandLock;
            isOpenNumCode = userInfo.IsOpenDigitLock;
            currentHandCode = userInfo.HandLockValue;
            currentNumCode = userInfo.DigitLockValue;
        }
        mView.toShowSafeCode(isOpenSafeCode);
        mView.toCheckHandCode(isOpenHandCode);
        mView.toCheckNumCode(isOpenNumCode);
    }

    @Override
    public void setVerificationCode1(String code) {
        numCode1 = code;
    }

    @Override
    public void setVerificationCode2(String code) {
        numCode2 = code;
    }


    /**
     * Example: on page 2 with isFirst false, back returns to page 0 instead of closing, and a
     * second back then finishes the screen.
     */
    @Override
    public void toBack() {
        if (isFirst) {
            mView.toFinish();
        } else if (currentPage != 0) {
            currentPage = 0;
            mView.toShowPage(currentPage, false);
        } else {
            mView.toFinish();
        }
    }

    @Override
    public void toOpenHandSafeCode() {
        // Turning the switch on with no stored gesture opens the setup page without any server
        // call; the flag is later set by a successful toSetHand2Code.
        if (!isOpenHandCode && StringUtil.isBlank(currentHandCode)) {
            currentPage = 1;
            mView.toShowPage(currentPage, isFirst);
            return;
        }
        //检查防止手势密码和数字密码都关闭的情况
        if (isOpenHandCode && !isOpenNumCode) {
            Toaster.show(R.string.must_select_security_code);
            return;
        }
        // Type 2 is the lock kind this method pairs with the gesture flag; it requests the
        // negation of the current state and sends an empty value.
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(2, !isOpenHandCode, ""), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                // The flag flips only here, after success; on failure the handler below just hides
                // the wait, so the switch keeps its old state.
                isOpenHandCode = (!isOpenHandCode);
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.IsOpenHandLock = isOpenHandCode;
                }
                mView.toCheckHandCode(isOpenHandCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                throwable.printStackTrace();
            }
        });

    }

    @Override
    public void toOpenNumSafeCode() {
        // Same pattern as the gesture toggle, but using page 2 and lock type 3 for the digit code.
        if (!isOpenNumCode && StringUtil.isBlank(currentNumCode)) {
            currentPage = 2;
            mView.toShowPage(currentPage, isFirst);
            return;
        }
        //检查防止手势密码和数字密码都关闭的情况
        if (isOpenNumCode && !isOpenHandCode) {
            Toaster.show(R.string.must_select_security_code);
            return;
        }

        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(3, !isOpenNumCode, ""), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                isOpenNumCode = (!isOpenNumCode);
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.IsOpenDigitLock = isOpenNumCode;
                }
                mView.toCheckNumCode(isOpenNumCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toOpenSafeCode(boolean isFist) {
        // The master switch has no setup page and no guard, so it always calls the server with the
        // negated state.
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(1, !isOpenSafeCode, ""), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo boolObject) throws Exception {
                mView.dismissWait();
                // isFist comes from the caller; when it is true, a RefreshMainDevice event is
                // posted on the default EventBus before the local state flips.
                if (isFist)
                    EventBus.getDefault().post(new Event.RefreshMainDevice());

                isOpenSafeCode = (!isOpenSafeCode);
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.IsOpenSafetyLock = isOpenSafeCode;
                }
                mView.toShowSafeCode(isOpenSafeCode);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toSaveNumCode() {
        // Checks run in order and stop at the first failure: a blank or short first entry gives
        // error1, a blank second entry or a mismatch gives error2. Example: '1234' then '1243'
        // passes the earlier checks and fails on equality.
        if (StringUtil.isBlank(numCode1)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error1));
            return;
        }
        if (numCode1.length() < 4) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error1));
            return;
        }
        if (StringUtil.isBlank(numCode2)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error2));
            return;
        }
        if (numCode1.length() < 4) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error2));
            return;
        }
        if (!numCode1.equals(numCode2)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error2));
            return;
        }

        mView.showWait();
        // Only the MD5 hash of the confirmed code is used, both in the server call and later in
        // the cached UserInfo and currentNumCode.
        String MD5Str = MD5Util.MD5(numCode2);
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(3, true, MD5Str), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.DigitLockValue = MD5Str;
                    userInfo.IsOpenDigitLock = true;
                }
                // Success also ends the first-time flow (isFirst false) and returns to page 0
                // before the switch is checked.
                currentPage = 0;
                currentNumCode = MD5Str;
                isFirst = false;
                mView.toShowPage(currentPage, isFirst);
                isOpenNumCode = true;
                mView.toCheckNumCode(isOpenNumCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                throwable.printStackTrace();
                // A server error has already shown its own message.
                if (!(throwable instanceof HttpError)) {
                    Toaster.show(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                }
            }
        });
    }

    @Override
    public void toSetHand1Code(String code) {
        // The first gesture is kept only in memory; the view moves to step 2 to collect the
        // confirmation.
        this.handCode1 = code;
        mView.showHandStep(2);
    }

    @Override
    public void toSetHand2Code(String code) {
        // A mismatch shows error2 and leaves handCode1 in place, so the user retries only the
        // second gesture.
        if (!handCode1.equals(code)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error2));
            return;
        }

        mView.showWait();
        String MD5Str = MD5Util.MD5(code);
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(2, true, MD5Str), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.HandLockValue = MD5Str;
                    userInfo.IsOpenHandLock = true;
                }
                currentPage = 0;
                currentHandCode = MD5Str;
                isOpenHandCode = true;
                mView.toCheckHandCode(isOpenHandCode);
                // During first-time setup, isFirst is still true here, so the flow continues to
                // the digit page (2) instead of the list.
                if (isFirst) {
                    currentPage = 2;
                }
                mView.toShowPage(currentPage, isFirst);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toSkipNum() {

        // Skipping sends type 3 as off with an empty value and an extra true argument; on success
        // it clears the digit value in the cache and locally, ends the first-time flow and returns
        // to page 0.
        mView.showWait();

        //跳过
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(3, false, "", true), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.DigitLockValue = "";
                    userInfo.IsOpenDigitLock = false;
                }
                currentPage = 0;
                currentNumCode = "";
                isFirst = false;
                mView.toShowPage(currentPage, isFirst);
                isOpenNumCode = false;
                mView.toCheckNumCode(isOpenNumCode);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
                throwable.printStackTrace();
            }
        });
    }
}
