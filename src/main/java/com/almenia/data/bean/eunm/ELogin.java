package com.almenia.data.bean.eunm;

/**
 * Third-party sign-in platform.
 */
public enum ELogin {
    E_WEIXI,//微信
    E_QQ//qq
}
