/*
 * Saves a nickname by sending it through HttpManager on the base presenter's mHttpTask, with a
 * wait indicator shown during the call. On success, the cached user info gets the new name and is
 * stored again, an UpdateUserInfoEvent carries it to listeners, and the view is told. On failure,
 * only the indicator is dismissed, so the cached name is left unchanged.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;

public class EditNicknameActivityPresenter extends EditNicknameActivityContract.Presenter {
    @Override
    public void init() {

    }

    @Override
    public void toSaveNiackName(String nickname) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toUpdateUserInfo(nickname), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                mView.dismissWait();
                UserManager.getInstance().getUserInfo().NickName = nickname;
                UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                Event.post(new Event.UpdateUserInfoEvent(UserManager.getInstance().getUserInfo()));
                mView.toSaveSuccess();
                MLog.d("updateUserInfo","成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });

    }
}
