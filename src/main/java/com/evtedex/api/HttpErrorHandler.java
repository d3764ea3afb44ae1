/*
 * Pulls HttpError details out of any throwable: the error itself or null, and its message or an
 * empty string.
 */
package com.evtedex.api;

import com.almenia.data.bean.base.BaseWrapperResInfo;

public class HttpErrorHandler {
    public static HttpError errorHandler(Throwable e){
        if (e instanceof HttpError){
            return (HttpError) e;
        }
        return null;
    }

    public static String errorHandlerMsg(Throwable e){
        if (e instanceof HttpError && ((HttpError) e).wrapper != null){
            return ((HttpError) e).wrapper.Msg;
        }else{
            return "";
        }
    }
}
