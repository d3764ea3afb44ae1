/*
 * Carries the response wrapper as an exception without showing anything, unlike HttpError.
 */
package com.evtedex.api;

import com.almenia.data.bean.base.BaseWrapperResInfo;

public class HttpErrorException extends Exception {
    public BaseWrapperResInfo wrapper;
    public HttpErrorException(BaseWrapperResInfo wrapper){
        this.wrapper = wrapper;
    }
}
