/*
 * Reports which of the notice dialog's two buttons was tapped.
 */
package com.almenia.android.widget;

public interface FileNoticePermissionDialogCallBack {

    void ok();
    void close();

}
