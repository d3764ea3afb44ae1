package com.almenia.android.model;

/**
 * 功能描述:倒计时
 */
public interface LessTimeListener {

     /**
      * 时间回调
      * @param time //剩余时间
      * @param finish //是否结束
      * @param actionId //倒计时时ID
      */
     void time(long time, boolean finish,long actionId);
}
