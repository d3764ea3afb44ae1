/*
 * Loads the device library for one store page and filters it by a search key before handing it to
 * the view. init stores the fragment's device, system code, page index and flag, and toSearchList
 * then picks the endpoint from the page index. The filter runs on each response: matching models
 * stay, and vendors left with no models are removed. The view's wait indicator is dismissed on
 * both success and error.
 */
package com.almenia.android.ui.function.toolsbox;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.StringUtil;
import com.almenia.data.bean.resp.DeviceLibrary;
import com.almenia.data.bean.resp.DeviceLibraryResponse;
import com.almenia.data.bean.resp.MobileDevice;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class OneKeyNewDeviceStoreFragmentPresenter extends OneKeyNewDeviceStoreFragmentContract.Presenter {
    /**
     * May be null; in the activity, page 1 is only created with a non-null device, and
     * toSearchList dereferences it for that page.
     */
    private MobileDevice mobileDevice;
    private int systemCode;
    private List<DeviceLibrary> totalList = new ArrayList<>();
    /**
     * True until the first response with a library, so only that response asks the view for
     * setNewInstance.
     */
    private boolean isFirst = true;
    private int currentPos = 0;
    private boolean huaweiDevice;

    @Override
    public MobileDevice getMobileDevice() {
        return mobileDevice;
    }

    @Override
    public void init(MobileDevice mobileDevice, int systemCode, int currentPos, boolean huaweiDevice) {
        this.mobileDevice = mobileDevice;
        this.systemCode = systemCode;
        this.currentPos = currentPos;
        this.huaweiDevice = huaweiDevice;
    }

    @Override
    public void toSearchList(String key) {
        Observable call;
        // Page 1 asks for the cloud real-device library by the device's order ID and system code;
        // every other page gets the general library.
        if (currentPos == 1) {
            call = HttpManager.getInstance().RealCloundDeviceLibrary(mobileDevice.DeviceOrderID, systemCode);
        } else {
            call = HttpManager.getInstance().GetDeviceLibrary();
        }
        mHttpTask.startTask(call, new Consumer<DeviceLibraryResponse>() {
                    @Override
                    public void accept(DeviceLibraryResponse deviceLibraryResponse) throws Exception {
                        // Cleared on every response, so a new search starts from the server's list
                        // and not from an earlier filtered one.
                        totalList.clear();
                        mView.dismissWait();
                        if (deviceLibraryResponse != null && deviceLibraryResponse.DeviceLibrarys != null) {
                            totalList.addAll(deviceLibraryResponse.DeviceLibrarys);
                            if (!StringUtil.isBlank(key)) {
                                // Both loops run backwards so remove(index) never shifts an
                                // element that is still to be checked. Models are removed from the
                                // response's own PhoneParams lists.
                                for (int i = totalList.size() - 1; i >= 0; i--) {
                                    DeviceLibrary deviceLibrary = totalList.get(i);
                                    if (deviceLibrary.PhoneParams != null) {
                                        for (int j = totalList.get(i).PhoneParams.size() - 1; j >= 0; j--) {
                                            // A model is dropped when neither name contains
                                            // the key, ignoring case; a blank name matches
                                            // nothing. With key "mi", "Mi 11" stays and "Pixel
                                            // 7"/"pixel7" is dropped.
                                            if (StringUtil.isBlank(totalList.get(i).PhoneParams.get(j).ShowPhoneModel) || !totalList.get(i).PhoneParams.get(j).ShowPhoneModel.toLowerCase().contains(key.toLowerCase())) {
                                                if (StringUtil.isBlank(totalList.get(i).PhoneParams.get(j).PhoneModel) || !totalList.get(i).PhoneParams.get(j).PhoneModel.toLowerCase().contains(key.toLowerCase())) {
                                                    deviceLibrary.PhoneParams.remove(j);
                                                }
                                            }
                                        }
                                        // A vendor left with no models is removed; vendors whose
                                        // PhoneParams are null never reach this check and stay.
                                        // With key "mi", a vendor holding only "Pixel 7" goes,
                                        // while one holding "Mi 11" and "Pixel 7" stays with one
                                        // model.
                                        if (!(deviceLibrary.PhoneParams != null && totalList.get(i).PhoneParams.size() > 0)) {
                                            totalList.remove(i);
                                        }
                                    }
                                }
                            }
                            // A response without a library list skips this step, so the view is
                            // not updated for it.
                            if (isFirst) {
                                isFirst = false;
                                mView.setList(totalList, true);
                            } else {
                                mView.setList(totalList, false);
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only dismiss the wait indicator; the list on screen is not
                        // changed.
                        mView.dismissWait();
                    }
                });
    }
}
