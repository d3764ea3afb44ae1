package com.almenia.data.bean.web;

/**
 * Title bar colour asked for by a web page: r, g, b from 0 to 255 and alpha a from 0 to 1.
 */
public class NavBackgroundColorInfo {

    public int r;
    public int g;
    public int b;
    public float a;
}
