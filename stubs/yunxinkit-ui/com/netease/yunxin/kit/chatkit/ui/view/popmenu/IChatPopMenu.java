/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.corekit.model.PluginAction;

import java.util.List;

/** The menu a long press on a message opens. */
public interface IChatPopMenu {
    /** False: only the entries of customizePopMenu are shown. */
    boolean showDefaultPopMenu();

    List<PluginAction> customizePopMenu(List<PluginAction> defaults, ChatMessageBean messageData);
}
