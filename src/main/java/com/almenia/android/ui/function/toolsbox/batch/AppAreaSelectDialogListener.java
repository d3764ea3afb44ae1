package com.almenia.android.ui.function.toolsbox.batch;

import com.almenia.data.bean.resp.AreaServerInfo;

public interface AppAreaSelectDialogListener {
    void add(long id, AreaServerInfo info);

    void remove(long id);
}
