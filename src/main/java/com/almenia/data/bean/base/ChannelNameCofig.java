/*
 * Holds one shared, mutable static channel setting string.
 */
package com.almenia.data.bean.base;

/**
 * 各版本配置
 */
public class ChannelNameCofig {
    public static String GGyunChange = "Txy_app";
}
