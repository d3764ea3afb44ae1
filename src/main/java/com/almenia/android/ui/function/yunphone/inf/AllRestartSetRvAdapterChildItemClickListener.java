package com.almenia.android.ui.function.yunphone.inf;

/**
 * A tap on a device row inside an expanded group: the group's position and the device's position
 * within it.
 */
public interface AllRestartSetRvAdapterChildItemClickListener {
    void childItemClick(int groupPosition, int devicePosition);
}
