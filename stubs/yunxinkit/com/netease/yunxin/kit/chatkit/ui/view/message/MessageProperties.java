/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.drawable.Drawable;

/** How the message list looks. */
public class MessageProperties {
    public boolean showTitleBar = true;
    public Drawable chatViewBackground;
    public int messageTextColor;
    public boolean showP2pMessageStatus = true;
    public float avatarCornerRadius;
}
