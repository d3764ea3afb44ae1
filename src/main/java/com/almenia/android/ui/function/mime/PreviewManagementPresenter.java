/*
 * Keeps the desktop-preview setting in isPreview, fills it from the login-init response in init,
 * and toggles it on the server in getOpenPreview. The local flag flips only after the server call
 * succeeds; then the view is updated and a device-refresh event is posted. A failed call leaves
 * the flag and the view unchanged.
 */
package com.almenia.android.ui.function.mime;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class PreviewManagementPresenter extends PreviewManagementContract.Presenter {
    
    private boolean isPreview = false;

    @Override
    public void collectData(String keyValue) {
        StatisticsManager.getInstance().toCollectUserData(keyValue);
    }

    @Override
    public void getOpenPreview() {
        // Statistics are recorded only when switching on, and any exception from collecting them
        // is swallowed so it cannot stop the request.
        if(!isPreview){
            try {
                collectData("Mine_secure_preview_switch");
            }catch (Exception e){
            }
        }
        // The request sends the wanted new state, the negation of the current flag. Example: with
        // isPreview false it sends true, and on success isPreview becomes true.
        mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(4,!isPreview), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                isPreview = !isPreview;
                mView.onOpenPreview(isPreview);
                EventBus.getDefault().post(new Event.RefreshMainDevice());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void init() {
        mHttpTask.startTask(HttpManager.getInstance().LoginInit(), new Consumer<LoginInitResInfo>() {
            @Override
            public void accept(LoginInitResInfo loginInitResInfo) throws Exception {
                if(loginInitResInfo!=null){
                    // The screen starts from the server's value, so the first toggle sends the
                    // opposite of what was loaded.
                    isPreview = loginInitResInfo.IsDesktopPreview;
                    mView.onOpenPreview(isPreview);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
