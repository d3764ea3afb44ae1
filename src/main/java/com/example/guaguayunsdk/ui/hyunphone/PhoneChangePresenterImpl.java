package com.example.guaguayunsdk.ui.hyunphone;

import com.evtedex.api.api.HttpManager;
import com.example.guaguayunsdk.cloud.GuaguaDeviceRepository2;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.bean.soket.WebViewReqInfo;

import java.util.List;

import functions.ValueConsumer;
import pageconfig.AppPageUrlConfig;

public class PhoneChangePresenterImpl extends PhoneChangeContract.PhoneChangePresenter {

    @Override
    public void loadPhoneList() {
        // The callback's own list is ignored; showPhoneList reads the list back from the
        // repository. A failure shows nothing.
        GuaguaDeviceRepository2.getInstance().requestDeviceList(0L, new GuaguaDeviceRepository2.DeviceListCallback() {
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
        mView.displayPhoneList(GuaguaDeviceRepository2.getInstance().getDeviceList());
    }

    @Override
    public void renamePhone(GuaGuaUserMobileDevice mGuaGuaUserMobileDevice, String newName, int position) {
        mHttpTask.startTask(HttpManager.getInstance().ChangeGuaguaName(mGuaGuaUserMobileDevice, newName), new ValueConsumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse mYunPhoneListResponse) throws Exception {

                // The local name changes only after the request succeeds; on failure the stack
                // trace is printed and the view keeps the old name.
                mGuaGuaUserMobileDevice.MobileDeviceInfo.MobileName = newName;
                mView.onPhoneRenamed(newName,position,mGuaGuaUserMobileDevice);
            }
        }, new ValueConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toBuy() {
        String url=AppPageUrlConfig.getInstance().getPageUrl(8003);
        BaseReqInfo baseReqInfo=new WebViewReqInfo();
        baseReqInfo.ChannelName = ChannelNameCofig.GGyunChange;
        // The query from mapJsonForWeb is appended straight to the configured URL; its flag is
        // true only when that URL is exactly "?".
        GuaGuaWebViewActivity.toActivity(mView.getContext3(), url+baseReqInfo.mapJsonForWeb(url.equals("?")),"新增手机");


    }



}
