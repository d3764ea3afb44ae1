package com.almenia.android.ui.function.common;

/**
 * 对话框按钮点击的交互
 */
public interface CommonDialogListener {

    /**
     * 点击提交按钮
     */
    void commit();

    /**
     * 点击取消按钮
     */
    void cancel();

}
