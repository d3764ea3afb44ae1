/*
 * Keeps the device bound through toBindData and pairs it with each submitted name before handing
 * both back to the view. itemBean stays null until a device is bound.
 */
package com.almenia.android.ui.function.yunphone;

import com.almenia.data.bean.resp.UserMobileDevice;

public class YunPhoneChangeNameDialogPresenter extends YunPhoneChangeNameDialogContract.Presenter {
    private  UserMobileDevice itemBean ;



    @Override
    public void toChangeName(String name) {
        if(mView!=null){
            mView.toChangeName(itemBean,name);
        }
    }

    @Override
    public void toBindData(UserMobileDevice userMobileDevice) {
       this.itemBean = userMobileDevice;
    }
}
