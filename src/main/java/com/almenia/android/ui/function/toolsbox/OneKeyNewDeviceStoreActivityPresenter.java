package com.almenia.android.ui.function.toolsbox;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.StringUtil;
import com.almenia.data.bean.resp.DeviceLibrary;
import com.almenia.data.bean.resp.DeviceLibraryResponse;
import com.almenia.data.bean.resp.MobileDevice;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Store screen presenter: keeps the device and loads the device library, keeping the models whose
 * names contain the key. The pages (OneKeyNewDeviceStoreFragment) load their own lists.
 */
public class OneKeyNewDeviceStoreActivityPresenter extends OneKeyNewDeviceStoreActivityActivityContract.Presenter {
    private MobileDevice mobileDevice;
    private List<DeviceLibrary> totalList = new ArrayList<>();
    private boolean isFirst = true;

    @Override
    public void init(MobileDevice mobileDevice) {
        this.mobileDevice = mobileDevice;
    }

    @Override
    public MobileDevice getMobileDevice() {
        return mobileDevice;
    }

    @Override
    public void toSearchList(String key) {
        mHttpTask.startTask(HttpManager.getInstance().GetDeviceLibrary(), new Consumer<DeviceLibraryResponse>() {
            @Override
            public void accept(DeviceLibraryResponse response) throws Exception {
                mView.dismissWait();
                totalList.clear();
                if (response == null || response.DeviceLibrarys == null) {
                    return;
                }
                for (DeviceLibrary library : response.DeviceLibrarys) {
                    if (!StringUtil.isBlank(key) && library.PhoneParams != null) {
                        for (int j = library.PhoneParams.size() - 1; j >= 0; j--) {
                            String show = library.PhoneParams.get(j).ShowPhoneModel;
                            String model = library.PhoneParams.get(j).PhoneModel;
                            if ((StringUtil.isBlank(show) || !show.toLowerCase().contains(key.toLowerCase()))
                                    && (StringUtil.isBlank(model) || !model.toLowerCase().contains(key.toLowerCase()))) {
                                library.PhoneParams.remove(j);
                            }
                        }
                        if (library.PhoneParams.isEmpty()) {
                            continue;
                        }
                    }
                    totalList.add(library);
                }
                mView.setList(totalList, isFirst);
                isFirst = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }
}
