package com.almenia.android.data.bean;

/**
 * The app's own new version, handed to the screens' version dialog (showVersionDialog).
 */
public class AppInfo {
}
