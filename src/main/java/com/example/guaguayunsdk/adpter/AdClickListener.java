package com.example.guaguayunsdk.adpter;

import com.almenia.data.bean.resp.AdInfo;

/**
 * 广告点击回调接口
 */
public interface AdClickListener {
    
    /**
     * 广告点击事件
     * @param adItem 点击的广告项
     */
    void onAdClick(AdInfo adItem);
}
