/*
 * Presenter for NoticePermissionDlg whose init does nothing, leaving all behavior in the view.
 */
package com.almenia.android.widget;

/**
 * 申请通知权限提示框 逻辑
 */
public class NoticePermissionPresenter extends NoticePermissionContract.Presenter {



    @Override
    public void init() {
    }
}
