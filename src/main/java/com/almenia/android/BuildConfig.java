package com.almenia.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.almenia.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "officialTaoxin";
    public static final String FLAVOR_versionCode = "official";
    public static final String FLAVOR_type = "taoxin";
    public static final int VERSION_CODE = 3170;
    public static final String VERSION_NAME = "3.1.7.0";
    // Custom Fields
    public static final String[] sign_key = {"SIGN_KEY_PLACEHOLDER_1", "SIGN_KEY_PLACEHOLDER_2", "SIGN_KEY_PLACEHOLDER_3", "SIGN_KEY_PLACEHOLDER_4", "SIGN_KEY_PLACEHOLDER_5", "SIGN_KEY_PLACEHOLDER_6", "SIGN_KEY_PLACEHOLDER_7", "SIGN_KEY_PLACEHOLDER_8"};
    public static final String CHANNEL = "main";
    public static final String AppUrl = "http://app.vendor.example/";
    public static final String DomainUrl = "http://domain.vendor.example/";
}
