package com.almenia.data.bean.web;

/**
 * The data a web page passes to a bridge handler: {"param": ...}.
 */
public class WebDataInfo<T> {

    public T param;
}
