package com.almenia.data.bean.soket;

/**
 * Authorization (5001) and screenshot (5007) request sent over the device web socket; type and
 * type2 travel as strings.
 */
public class WebSoketRequest {

    public String type;
    public String type2;
    public String deviceToken;
    public long userid;
}
