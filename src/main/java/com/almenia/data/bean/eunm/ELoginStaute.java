package com.almenia.data.bean.eunm;

/**
 * Outcome of a third-party sign-in.
 */
public enum ELoginStaute {
    E_FAILD//失败
}
