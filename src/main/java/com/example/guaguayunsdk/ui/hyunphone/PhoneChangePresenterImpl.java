/*
 * Implements the phone-list presenter on top of DeviceCache and HTTP calls. loadPhoneList asks the
 * cache to fetch devices and on success shows whatever the cache holds. renamePhone sends the new
 * name to the server and only then updates the local device and tells the view. toBuy opens a web
 * page for adding a phone.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.evtedex.api.api.HttpManager;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.bean.req.WebViewReqInfo;

import java.util.List;

import io.reactivex.functions.Consumer;
import com.evtedex.commcon.config.AppPageUrlConfig;

public class PhoneChangePresenterImpl extends PhoneChangeContract.PhoneChangePresenter {

    @Override
    public void loadPhoneList() {
        // The mPhones list given to onSuccess is not used; showPhoneList reads the cache instead,
        // and onFailure does nothing.
        DeviceCache.getInstance().fetchPreDevices(new DeviceCache.DeviceListCallback() {
            @Override
            public void onSuccess(List<GuaGuaUserMobileDevice> mPhones) {
                showPhoneList();
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Override
    public void showPhoneList() {
        // Can also be called on its own to show the cache's current contents without fetching.
        mView.displayPhoneList(DeviceCache.getInstance().getCachedDevices());
    }

    @Override
    public void renamePhone(GuaGuaUserMobileDevice mGuaGuaUserMobileDevice, String newName, int position) {
        // The response body is not inspected; any success counts as renamed, and a failure only
        // prints the stack trace and leaves the name unchanged.
        mHttpTask.startTask(HttpManager.getInstance().ChangeGuaguaName(mGuaGuaUserMobileDevice, newName), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse mYunPhoneListResponse) throws Exception {

                // This changes the caller's device object in place, so any list that holds it
                // shows the new name.
                mGuaGuaUserMobileDevice.MobileDeviceInfo.MobileName = newName;
                mView.onPhoneRenamed(newName,position,mGuaGuaUserMobileDevice);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toBuy() {
        // The URL comes from AppPageUrlConfig by page code 8003.
        String url=AppPageUrlConfig.getInstance().getPageUrl(8003);
        BaseReqInfo baseReqInfo=new WebViewReqInfo();
        baseReqInfo.ChannelName = ChannelNameCofig.GGyunChange;
        // The query from mapJsonForWeb is appended straight to the configured URL; its flag is
        // true when that URL already has a "?".
        GuaGuaWebViewActivity.toActivity(mView.getContext3(), url+baseReqInfo.mapJsonForWeb(url.contains("?")),"新增手机");


    }



}
