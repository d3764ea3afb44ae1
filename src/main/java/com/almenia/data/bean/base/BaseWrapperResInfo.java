package com.almenia.data.bean.base;

/**
 * The envelope of every reply of the service: Code 0 is success, Msg the server's message, Data the
 * payload as a JSON string (HttpResult parses it into the bean the caller asks for), TimeStamp the
 * server's time.
 */
public class BaseWrapperResInfo {
    public int Code;
    public String Msg;
    public String Data;
    public long TimeStamp;
}
