/*
 * Sends an authorization code to the server and shows a wait indicator until the reply or the
 * error arrives.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.ActivateAuthorizationCodeRespInfo;

import io.reactivex.functions.Consumer;

public class AuthorizationCodePresenter extends AuthorizationCodeContract.Presenter {
    @Override
    public void initData() {

    }

    @Override
    public void toCheckCode(String s) {
        mView.showWait();
        mHttpTask.startTask(
                HttpManager.getInstance().ActivateAuthorizationCode(s),
                new Consumer<ActivateAuthorizationCodeRespInfo>() {
                    @Override
                    public void accept(ActivateAuthorizationCodeRespInfo resInfo) throws Exception {
                        mView.dismissWait();
                        // The wait indicator is dismissed on both paths. The success dialog
                        // appears only for a non-null response, and a failure shows nothing
                        // further here.
                        if (resInfo != null) {
                            mView.showSuccessDlg(resInfo.DeviceOrderID);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                }
        );
    }
}
