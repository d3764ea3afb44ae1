/*
 * Defines the phone-list screen contract: the view shows a device list, supplies a Context and is
 * told about a finished rename, while the presenter loads and shows the list, renames a phone and
 * opens the purchase page.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface PhoneChangeContract {

    interface PhoneChangeView extends BaseView2 {

        void displayPhoneList(List<GuaGuaUserMobileDevice> phoneList);

        Context getContext3();

        void onPhoneRenamed(String newName, int position, GuaGuaUserMobileDevice mGuaGuaUserMobileDevice);
    }


    abstract class PhoneChangePresenter extends BasePresenter<PhoneChangeView> {

        public abstract void loadPhoneList();

        public abstract void showPhoneList();

        public abstract void renamePhone(GuaGuaUserMobileDevice mGuaGuaUserMobileDevice, String newName, int position);

        public abstract void toBuy();

    }
}
