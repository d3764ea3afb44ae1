/*
 * Defines integer IDs for extended service types as compile-time constants numbered 1 through 13.
 * The private constructor keeps the class from being instantiated, so callers only read its static
 * fields.
 */
package com.almenia.data.bean.resp;

/**
 * 额外补贴好用服务类型ID
 */
public final class ExtendedServerType {
    private ExtendedServerType() {
    }

    public static final int VPN = 1;
    public static final int MULTI_SYSTEM = 2;
    public static final int PATCH_CODE = 3;
    public static final int AI_BUY = 4;
    public static final int AI_CHAT = 5;
    public static final int IMAGE_TO_VIDEO = 6;
    public static final int SECRET_CHAT = 7;
    public static final int THEME_APP = 8;
    public static final int THIRD_PARTY_RIGHTS = 9;
    public static final int SYNC_ASSISTANCE = 10;
    public static final int PICTURE_IN_PICTURE = 11;
    public static final int INFORMATION_GUARD = 12;
    //云真机
    public static final int CLOUD_REAL_DEVICE = 13;
}
