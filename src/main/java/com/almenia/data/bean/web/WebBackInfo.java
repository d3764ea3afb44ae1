package com.almenia.data.bean.web;

/**
 * Page parameters of the bridge handlers popBackParameter, openBrowser, openNewWeb (url, showClose,
 * closeName), setNavRightButton (closeName), picture selection and sharing (url, title,
 * shareContent, imgUrl).
 */
public class WebBackInfo {

    public String url;
    public int showClose;
    public String closeName;
    public String title;
    public String shareContent;
    public String imgUrl;
}
