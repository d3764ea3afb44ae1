package com.almenia.android.tools.um.verify;

/**
 * 一键登录授权页的样式类型
 */
public class Constant {
    public enum UI_TYPE {
        CUSTOM_XML
    }
}
