package com.almenia.android.ui.function.yunphone.batch.root;

public interface BatchRootCallBack {
    void clickSystemClose();

    void clickSystemOpen();
}
