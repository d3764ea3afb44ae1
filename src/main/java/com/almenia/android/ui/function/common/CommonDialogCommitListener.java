/*
 * Lets callers implement only commit by giving cancel an empty body.
 */
package com.almenia.android.ui.function.common;

/**
 * 只需处理提交的对话框交互，取消为空实现
 */
public abstract class CommonDialogCommitListener implements CommonDialogListener{

    @Override
    public void cancel() {

    }


}
