package com.almenia.data.bean.web;

/**
 * Google Play payment asked for by a web page.
 */
public class GooglePayInfo {

    public String orderId;
    public String receipt;
}
