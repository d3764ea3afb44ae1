package com.almenia.android.model;

import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

/**
 * 列表提前获取模型
 */
public interface PreDataModelCallBack {

    /**
     * 滑动跳条数回调
     * @param pos
     */
    void skipPos(int pos, int currentPage, List<UserMobileDevice> temList, List<UserMobileDevice> list);


    /**
     * 失败
     */
    void onLoadFailed(String msg);

    //一般结束(列表滑动到底)
    void simpleLoadEnd();


}
