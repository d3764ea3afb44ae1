package com.almenia.android.ui.function.mime;

import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

/**
 * Passes the stored nickname to the view; with no user info the view is left as it is.
 */
public class EditUserInfoActivityPresenter extends EditUserInfoActivityContract.Presenter {

    @Override
    public void init() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.NickName != null) {
            mView.setName(userInfo.NickName);
        }
    }
}
