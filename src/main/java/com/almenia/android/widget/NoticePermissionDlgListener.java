package com.almenia.android.widget;

/**
 * Callback through which NoticePermissionDlg reports whether the user tapped agree or disagree.
 */
public interface NoticePermissionDlgListener {


    void agree();


    void disagree();
}
