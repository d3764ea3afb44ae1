package com.almenia.data.bean.web;

/**
 * Result of a face verification, sent back to the web page.
 */
public class AliFaceAuthBack {

    public String status;
    public String reason;
}
