/*
 * Runs the flow that re-verifies the account and then stores new gesture and numeric lock codes. A
 * successful code check moves currentPage from 0 to 1, a saved gesture code moves it to 2, and
 * currentPage alone decides how toBack leaves the screen. Requesting a code starts a one-second
 * Handler countdown, guarded by isCountDowning so repeated taps send nothing. Each new lock value
 * is hashed with MD5 before SetSafetyLock, and once the server accepts it the same hash and an
 * enabled flag are written into the cached UserInfo.
 */
package com.almenia.android.ui.function.mime;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;

public class ResetSafeCodePresenter extends ResetSafeCodeActivityContract.Presenter {

    /**
     * Minimum gap in milliseconds between two back presses on page 2 for the second to close the
     * screen. touchTime holds when the last hint was shown.
     */
    private long waitTime = 2000;
    private long touchTime = 0;

    /**
     * 0 before verification, 1 after the code check succeeds, 2 after the gesture code is saved;
     * only toBack reads it.
     */
    private int currentPage = 0;

    /**
     * Next value shown on the get-code control. It goes back to 60 when the countdown ends, so the
     * next request starts from the top.
     */
    private int countDownTime = 60;
    /**
     * True from the moment a code is requested until the request fails or the countdown ends;
     * while true, toGetCode returns at once.
     */
    private boolean isCountDowning = false;
    private Handler handler = new Handler();
    /**
     * Ticks once a second, showing the value and then decrementing it. A full run shows 60, 59, …
     * 1 and finally 0, at which point it stops rescheduling and clears the busy flag.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countDownTime == 0) {
                isCountDowning = false;
                mView.setGetCount(countDownTime);
                countDownTime = 60;
            } else {
                mView.setGetCount(countDownTime);
                countDownTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * First gesture entry, kept until the confirmation is compared against it.
     */
    private String handCode1 = ""; //手势密码
    /**
     * Both numeric entries are only stored here; length and match checks happen in toSaveNumCode.
     */
    private String numCode1 = ""; //数字密码
    private String numCode2 = ""; //数字密码

    @Override
    public void init() {
    }

    @Override
    public void setVerificationCode1(String code1) {
        numCode1 = code1;
    }

    @Override
    public void setVerificationCode2(String code2) {
        numCode2 = code2;
    }

    @Override
    public void toBack() {
        // Pages 0 and 1 close at once, and page 2 needs a second press within waitTime; any other
        // page value does nothing.
        switch (currentPage) {
            case 0:
            case 1:
                mView.toFinish();
                break;
            case 2:
                long currentTimeMillis = System.currentTimeMillis();
                // For example, a press at 10000 ms shows the hint and records the time. Another at
                // 11500 ms is 1500 ms later, under 2000, so the screen finishes, while one at
                // 12500 ms would show the hint again.
                if (currentTimeMillis - touchTime >= waitTime) {
                    touchTime = currentTimeMillis;
                    Toaster.show(R.string.exit_phone_one);
                } else {
                    mView.toFinish();
                }
                break;
        }

    }

    @Override
    public void toGetCode(String account) {
         /* 倒计时还在进行，防止重复点击 */
        if (isCountDowning) {
            return;
        }
        // Set before the request so a tap during the network call is already rejected. The error
        // handler clears it, and on success the runnable clears it when the countdown ends.
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(account, 5, FlavorUtils.isNortaren())
            , new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResp) throws Exception {
                    mView.dismissWait();
                    // Posts the first tick immediately, so 60 appears as soon as the response
                    // arrives.
                    handler.post(runnable);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.dismissWait();
                    isCountDowning = false;
                }
            });
    }

    @Override
    public void commit(String code) {
        // The account comes from the cached user, not the caller. The same flavor flag picks email
        // or phone here and CheckEmailCode or CheckPhoneCode below. With no user or a blank
        // account nothing is sent and no wait dialog appears.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String account;
        if (FlavorUtils.isNortaren()) {
            account = userInfo.EmailAccount;
        } else {
            account = userInfo.MobilePhone;
        }
        if (userInfo == null  || StringUtil.isBlank(account)) {
            return;
        }
        mView.showWait();
        // Only a response reaching the success consumer advances to page 1; on error the page
        // stays at 0 so the user can enter the code again.
        mHttpTask.startTask(
            FlavorUtils.isNortaren() ? HttpManager.getInstance().CheckEmailCode(account, code, 5) : HttpManager.getInstance().CheckPhoneCode(account, code, 5)
            , new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResp) throws Exception {
                    mView.dismissWait();
                    // 切换页
                    currentPage = 1;
                    mView.toShowPage(currentPage);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.dismissWait();
                }
            });
    }

    @Override
    public void toSaveNumCode() {
        // The first four checks share one message: each entry must be non-blank and at least four
        // characters. For example, "123" with "1234" fails the length rule before any mismatch is
        // reported with the second message.
        if (StringUtil.isBlank(numCode1)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error1));
            return;
        }
        if (numCode1.length() < 4) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error1));
            return;
        }

        if (StringUtil.isBlank(numCode2)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error1));
            return;
        }
        if (numCode2.length() < 4) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error1));
            return;
        }

        if (!numCode1.equals(numCode2)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error2));
            return;
        }
        mView.showWait();
        // Only the MD5 hash is sent. It is final so the success callback can copy the same value
        // into UserInfo.
        final String MD5Str = MD5Util.MD5(numCode2);
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(3, true, MD5Str)
            , new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResp) throws Exception {
                    mView.dismissWait();
                    // SafeCodePresenter.init reads these fields, so the next lock prompt compares
                    // against the new hash. If no user is cached, only the server holds it.
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.DigitLockValue = MD5Str;
                        userInfo.IsOpenDigitLock = true;
                    }
                    Toaster.show(R.string.save_success);
                    mView.toFinish();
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
    public void toSetHand1Code(String code1) {
        // The first entry is stored without checks, and the view moves to step 2 to collect the
        // confirmation.
        handCode1 = code1;
        mView.showHandStep(2);
    }

    @Override
    public void toSetHand2Code(String code2) {
        // A mismatch only shows a message. handCode1 is kept, so the next confirmation is compared
        // against the same first entry.
        if (!handCode1.equals(code2)) {
            Toaster.show(BaseApplication.context().getResources().getString(R.string.safe_code_error2));
            return;
        }
        mView.showWait();
        final String MD5Str = MD5Util.MD5(code2);
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(2, true, MD5Str)
            , new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResp) throws Exception {
                    mView.dismissWait();
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.HandLockValue = MD5Str;
                        userInfo.IsOpenHandLock = true;
                    }
                    // 切换页
                    currentPage = 2;
                    mView.toShowPage(currentPage);
                    //上报应用锁校验成功
                    try {
                        // Reports a successful lock check after saving. Its result is ignored, and
                        // an exception while starting it is only logged, so the page change above
                        // stands either way.
                        mHttpTask.startTask(HttpManager.getInstance().SafetyLockCheckFail(true)
                            , new Consumer<BaseWrapperResInfo>() {
                                @Override
                                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
        mView.showWait();
        // Turns the numeric lock off with an empty value. On success the cached user is cleared to
        // match and the screen closes.
        mHttpTask.startTask(HttpManager.getInstance().SetSafetyLock(3, false, "", true)
            , new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResp) throws Exception {
                    mView.dismissWait();
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.DigitLockValue = "";
                        userInfo.IsOpenDigitLock = false;
                    }
                    Toaster.show(R.string.save_success);
                    mView.toFinish();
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
    public void unsubscribe() {
        if (handler != null) {
            // Drops any pending countdown tick so the runnable stops calling the view after
            // unbinding. Nulling the handler and checking it first makes a second call harmless.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.unsubscribe();
    }
}
