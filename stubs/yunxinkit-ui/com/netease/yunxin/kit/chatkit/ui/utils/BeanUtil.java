/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.utils;

import com.alibaba.fastjson.JSON;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.ChatLogInfo;

public class BeanUtil {

    /**
     * The text of a message to an AI companion: a ChatLogInfo in JSON, carrying the companion's
     * data and the typed content, sent by the user (1) as text (1) now.
     */
    public static String transformMsg(AIChatUserBean aiChatUser, String content) {
        ChatLogInfo info = new ChatLogInfo();
        if (aiChatUser != null) {
            info.ChatUserID = aiChatUser.ChatUserID;
            info.NickName = aiChatUser.NickName;
            info.AvatarUrl = aiChatUser.AvatarUrl;
        }
        info.Sender = 1;
        info.MsgType = 1;
        info.Content = content;
        info.CreateTime = System.currentTimeMillis();
        return JSON.toJSONString(info);
    }
}
