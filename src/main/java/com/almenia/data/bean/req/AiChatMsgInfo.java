package com.almenia.data.bean.req;

import java.io.Serializable;

/**
 * @ClassName:AiChatMsgInfo
 * @Description: AI聊天日志消息
 **/
public class AiChatMsgInfo implements Serializable {
    /**
    * MsgType : 20046
    * Content : 123
    * Sender : 0
    * AIJson : {"name": "1234", "wecom": "gyuiluhi"}
    * AIResultJson : [{"key": "nameDesc", "desc": "账号名称"},{"key": "wecomDesc", "desc": "微信"}]
    */

    public int MsgType;
    public String Content;
    public int Sender;

    /**
     * AIJson and AIResultJson hold JSON text as plain strings, and nothing here parses them.
     */
    public String AIJson;

    public String AIResultJson;

}
