/*
 * Maps each share target to a fixed int code and back, and toString yields that code.
 */
package com.almenia.data.bean.eunm;

public enum  EShare {
    E_NON(6),//未知
    E_SINA(0),//新浪
    E_WEIXI(1),//微信
    E_QQ(4),//qq
    E_PYQ(2),//朋友圈
    E_SHOT(5);//截屏
    private int mIntValue;

    EShare(int i) {
        mIntValue = i;
    }

    /**
     * Scans every constant for a matching code and falls back to E_NON for an unknown one, so 3
     * yields E_NON, whose code is 6.
     */
    public static EShare mapIntToValue(final int anInt) {
        EShare ret = null;
        for (EShare value : EShare.values()) {
            if (anInt == value.getIntValue()) {
                ret = value;
                break;
            }
        }
        return ret == null ? E_NON : ret;
    }

    public int getIntValue() { return mIntValue; }

    @Override
    public String toString() {
        return String.valueOf(mIntValue);
    }
}
