/*
 * Holds the registration screen's state (countdown, password masking, agreement) and runs the code
 * and registration requests through mHttpTask, reporting each outcome to the view. A successful
 * code request starts a once-per-second countdown on a Handler. Registration stores the returned
 * user, sends channel attribution events, then requests the ad list, and reports success only
 * after that request completes. unsubscribe clears pending countdown ticks.
 */
package com.almenia.android.ui.function.login;

import android.os.Handler;
import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.android.tools.um.baidu.BaiduManager;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.WebProvider;

import io.reactivex.functions.Consumer;

public class RegisterActivityPresenter extends RegisterActivityContract.Presenter {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter, and
     * countdown ticks run there.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left; the runnable counts it down to 0 and resets it to 60 for the next request.
     */
    private int countDownTime = 60;
    private boolean isCountDowning = false;
    private boolean isHidePsd=true;
    private boolean isAgreement=false;
    /**
     * Each run shows the current value, decrements it and reposts itself after 1000 ms, so the
     * button reads 60s, 59s … 1s. The run that finds 0 shows the label again, clears
     * isCountDowning and resets the value to 60.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countDownTime == 0) {
                isCountDowning  = false;
                mView.setGetCount(countDownTime);
                countDownTime = 60;
            } else {
                mView.setGetCount(countDownTime);
                countDownTime--;
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void changeAgreement() {
        isAgreement=!isAgreement;
        mView.setAgreementView(isAgreement);
    }

    @Override
    public void init() {

    }

    @Override
    public void toCommit(String phone, String psd, String code) {
        // Without the agreement, no request is sent; the view shows a toast and shakes the
        // agreement row instead.
        if(!isAgreement){
            mView.showNoAgree();
            return;
        }
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toRegister(phone,psd,code,6), new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse bean) throws Exception {
                mView.dismissWait();
                //成功
                if(null!=bean&&null!=bean.UserData){
                    UserManager.getInstance().setUserInfo(bean.UserData);

                    // oppo通知归因
                    if(ReqCfg.ChannelName.equals("oppo")){
                        HttpManager.getInstance().toSendOppo(2);
                    }

                    // vivo通知归因
                    if(ReqCfg.ChannelName.equals("vivo")){
                        String vivoToken = SharedPreUtil.getString(BaseApplication.context(),"sp_vivo_token","");
                        if (!TextUtils.isEmpty(vivoToken)) {
                            HttpManager.getInstance().toSendVIVO("REGISTER",vivoToken);
                        }
                    }

                    // 百度
                    BaiduManager.getInstance().toSetAction("REGISTER");

                    // success() is called only from this completion callback, so the screen is not
                    // closed until the ad list request finishes.
                    AdManager.getInstance().toReqAdList(bean.UserData.UserID, new NewUserResponseListener() {
                        @Override
                        public void onComplete() {
                            mView.success();
                        }
                    });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public void toGetCode(String phone) {
        // isCountDowning is set before the request, so repeated taps during the request or the
        // countdown are ignored. The error path clears it so the user can try again.
        if (isCountDowning) {
            return;
        }
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phone,1,true), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo o) throws Exception {
                mView.dismissWait();
                // The countdown starts only once the code request has succeeded.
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
    public void toHideShowPsd() {
        if(isHidePsd){
            isHidePsd=false;
        }else{
            isHidePsd=true;
        }
        mView.toHidePsd(isHidePsd);
    }

    @Override
    public void toLoadWeb(int webType,String webTitle) {
        // If no web provider is registered, tapping a link does nothing.
        WebProvider web = AppServices.findWeb();
        if(web!=null)
        {
            String url = web.getUrl(webType);
            mView.loadWeb(url, webTitle);
        }
    }

    /**
     * Removes every pending countdown tick so the runnable no longer updates the view after
     * teardown.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler!=null)
        {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }
}
