/*
 * RxJava mapper that turns a response wrapper into one object parsed from its Data JSON as the
 * constructor's class. Code 0 succeeds; 1005 and 1100 post TokenFail; every non-zero code throws
 * HttpError.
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

public class HttpResult<T>  implements Function<BaseWrapperResInfo, T> {

    private Class mClass;
    /**
     * When true, a successful non-null parse also stores the raw Data JSON in shared preferences
     * under the class's simple name. Two classes with the same simple name therefore share one
     * key.
     */
    private boolean isCache = false;

    public HttpResult(Class clazz){
        mClass=clazz;
    }
    public HttpResult(Class clazz,boolean isCache ){
        mClass = clazz;
        this.isCache = isCache;
    }
    @Override
    public T apply(BaseWrapperResInfo baseResult) throws Exception {
        switch (baseResult.Code) {
            case 0:
                ReqCfg.ServerStamps = baseResult.TimeStamp;
                if(!TextUtils.isEmpty(baseResult.Data)) {

                    T result = (T) JsonUtil.parsData(baseResult.Data, mClass);

                    if(isCache && result!=null){
                        SharedPreUtil.put(Utils.getApp(),mClass.getSimpleName(),baseResult.Data);
                    }
                    return result;
                }else{
                    // Empty Data yields a fresh instance, which needs an accessible no-argument
                    // constructor; instantiation failures propagate.
                    return (T) mClass.newInstance();
                }

            case 1005:
            case 1100:
                EventBus.getDefault().post(new Event.TokenFail());
                // falls through
            default:
                throw new HttpError(baseResult);
        }

    }
}
