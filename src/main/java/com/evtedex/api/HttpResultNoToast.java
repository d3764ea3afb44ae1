/*
 * Same success path and caching as HttpResult, but only codes 1005 and 1100 throw HttpError, after
 * posting TokenFail. Every other non-zero code throws HttpErrorException, whose constructor shows
 * no toast, so feedback is left to the subscriber.
 */
package com.evtedex.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;

import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class HttpResultNoToast<T>  implements Function<BaseWrapperResInfo, T> {

    private Class mClass;
    private boolean isCache = false;
    public HttpResultNoToast(Class clazz){
        mClass=clazz;
    }


    public HttpResultNoToast(Class clazz, boolean isCache){
        this.mClass = clazz;
        this.isCache = isCache;
    }

    @Override
    public T apply(BaseWrapperResInfo baseResult) throws Exception {
        switch (baseResult.Code) {
            case 0:
                ReqCfg.ServerStamps = baseResult.TimeStamp;
                if(!TextUtils.isEmpty(baseResult.Data)) {

                    T result = (T) JsonUtil.parsData(baseResult.Data, mClass);

                    // Caches the raw Data JSON under the class's simple name, and only when
                    // parsing gave a non-null result.
                    if(isCache && result!=null){
                        SharedPreUtil.put(Utils.getApp(),mClass.getSimpleName(),baseResult.Data);
                    }
                    return result;
                }else{
                    return (T) mClass.newInstance();
                }
            case 1005:
            case 1100:
                EventBus.getDefault().post(new Event.TokenFail());
                throw new HttpError(baseResult);
            default:
                // Subscribers must expect either exception type. HttpErrorHandler recognises only
                // HttpError, so its message helper returns an empty string for this one.
                throw new HttpErrorException(baseResult);
        }
    }
}
