/*
 * Callbacks that GroupSelectDialog fires for a group pick, for all devices, for group management
 * and for closing.
 */
package app.dialog;

import com.almenia.data.bean.resp.GroupInfo;

public interface GroupSelectListener {
    void groupManagerClick();

    void closeDilaog();

    void itemClick(GroupInfo group);

    void showAllDevice();
}
