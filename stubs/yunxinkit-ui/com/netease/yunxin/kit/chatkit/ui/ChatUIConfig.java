/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;

/** How a chat page looks and which menu its messages get. */
public class ChatUIConfig {
    public MessageProperties messageProperties;
    public IChatPopMenu chatPopMenu;
}
