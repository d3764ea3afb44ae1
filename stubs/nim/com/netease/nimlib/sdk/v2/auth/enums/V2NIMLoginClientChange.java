/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginClientChange {
    V2NIM_LOGIN_CLIENT_CHANGE_LIST, V2NIM_LOGIN_CLIENT_CHANGE_LOGIN, V2NIM_LOGIN_CLIENT_CHANGE_LOGOUT
}
