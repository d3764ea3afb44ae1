package com.almenia.data.bean.buildbean;

/**
 * 软件信息grid Item 信息
 */
public class InformationNortarenItemBean {
    /**
     * 标题
     */
    public int title;


    /**
     * 点击后携带的网址
     */
    public String url;

}
