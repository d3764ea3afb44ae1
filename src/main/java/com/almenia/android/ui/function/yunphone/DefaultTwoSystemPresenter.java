/*
 * Builds a hard-coded list of three system image entries, with ImageSeries 10, 13 and 14 in that
 * order, and hands it to the view. The order sets the tile order on screen.
 */
package com.almenia.android.ui.function.yunphone;

import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.ArrayList;
import java.util.List;

public class DefaultTwoSystemPresenter extends DefaultTwoSystemContract.Presenter {


    @Override
    public void initData() {
        List<DeviceSystemImageListBean> list = new ArrayList<>();
        DeviceSystemImageListBean bean = new DeviceSystemImageListBean();
        bean.ImageSeries = 10;
        list.add(bean);

        bean = new DeviceSystemImageListBean();
        bean.ImageSeries = 13;
        list.add(bean);

        bean = new DeviceSystemImageListBean();
        bean.ImageSeries = 14;
        list.add(bean);
        // Each call creates a new list and replaces the adapter's data.
        mView.setList(list);
    }
}
