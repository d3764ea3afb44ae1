package com.almenia.data.bean.eunm;

/**
 * Platform a sign-in result came from.
 */
public enum ELoginType {
    E_NONE//未知
}
