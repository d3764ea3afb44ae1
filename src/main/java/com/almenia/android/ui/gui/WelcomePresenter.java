/*
 * Builds the guide pages for the welcome screen and handles its start action. Stored guide entries
 * with DisplayMode 1 become URL-image pages; if none qualify, local drawable pages are added by
 * flavor. toStart refreshes a stored login with the saved access token, stores the user and push
 * alias, waits for the ad list request, and then reports loginSuccess(true). Without a stored
 * login, or when the request fails, it reports loginSuccess(false).
 */
package com.almenia.android.ui.gui;

import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.Util;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.android.LocalVariant;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
public class WelcomePresenter extends WelcomeContract.Presenter {

    private Handler handler = new Handler();

    private int cutDownCount = 5;

    /**
     * The pages sent to the view; getSkip reads from this same list.
     */
    private List<NoviceGuideBean> list = new ArrayList<>();

    @Override
    public void initData() {
        List<NoviceGuideBean> datas = PreManager.getInstance().getNoviceGuidanceList2();

        //进行数据筛选
        List<NoviceGuideBean> operate_datas = new ArrayList<>();

        //筛选手机运营数据
        for (NoviceGuideBean data : datas) {
            if (data.DisplayMode == 1) {
                operate_datas.add(data);
            }
        }
        if (!Util.isCollectionEmpty(operate_datas)) {
            for (NoviceGuideBean data : operate_datas) {
                // Type 1 makes the activity load GuideImageUrl rather than a drawable.
                data.type = 1;
                list.add(data);
            }
        } else {
            //phone
            if (FlavorUtils.isTx()) {
                NoviceGuideBean item3 = new NoviceGuideBean();
                item3.res = R.drawable.icon_welcome1;
                item3.type = 0;
                item3.IsSkipGuide = 1;
                list.add(item3);
            }
            if (FlavorUtils.isNortaren()) {
                NoviceGuideBean item4 = new NoviceGuideBean();
                item4.res = R.drawable.icon_welcome1;
                item4.type = 0;
                item4.IsSkipGuide = 1;
                list.add(item4);
            }
        }
        mView.setListData(list);
    }

    @Override
    public void toStart() {
        if (UserManager.getInstance().isLogin()) {
            //直接登录
            toLogin(4, "phone", "psd", "code", UserManager.getInstance().getAccessToken(), "", "", "", "");
        } else
            mView.loginSuccess(false);
    }

    /**
     * Defaults to 1 when the list is empty, the position is out of range or the entry is null; for
     * example, position 5 of a two-item list gives 1.
     */
    @Override
    public int getSkip(int position) {
        int skip = 1;
        if (!Util.isCollectionEmpty(list) && list.size() > position) {
            NoviceGuideBean guideBean = list.get(position);
            if (guideBean != null)
                skip = guideBean.IsSkipGuide;
        }
        return skip;
    }

    /**
     * Unlike the splash screen's login, this has no phone-binding step, and a request error does
     * not clear the stored user info.
     */
    public void toLogin(int grantType, String username, String password, String verificationCode, String accessToken, String openID, String weixinCode, String weiboToken, String weiboOpenID) {
        mHttpTask.startTask(HttpManager.getInstance().toLogin(grantType, username, password, verificationCode, accessToken, openID, weixinCode, weiboToken, weiboOpenID)
                , new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse loginResponse) throws Exception {
                        // A null response or null UserData opens the main screen, as on failure.
                        if (loginResponse == null || loginResponse.UserData == null) {
                            mView.loginSuccess(false);
                            return;
                        }
                        UserManager.getInstance().setUserInfo(loginResponse.UserData);
                        LocalVariant.UMToPushSetAlias(BaseApplication.context(), loginResponse.UserData.UserID);
                        AdManager.getInstance().toReqAdList(loginResponse.UserData.UserID, new NewUserResponseListener() {
                            @Override
                            public void onComplete() {
                                mView.loginSuccess(true);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loginSuccess(false);
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
