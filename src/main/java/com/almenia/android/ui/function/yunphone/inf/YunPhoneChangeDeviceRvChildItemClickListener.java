/*
 * Click callback that carries two indexes: the main position and the child position.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface YunPhoneChangeDeviceRvChildItemClickListener {
    public void childItemClick(int mainPosition,int childPosition);
}
