/*
 * RxJava mapper that turns a response wrapper into a list parsed from its Data JSON, using the
 * element class given to the constructor. Any non-zero code becomes a thrown HttpError, whose
 * constructor shows the toast.
 */
package com.evtedex.api;

import android.text.TextUtils;

import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HttpListResult<T>  implements Function<BaseWrapperResInfo, T> {

    private Class mClass;

    public HttpListResult(Class clazz){
        mClass=clazz;
    }
    @Override
    public T apply(BaseWrapperResInfo baseResult) throws Exception {
        switch (baseResult.Code) {
            case 0:
                // The server timestamp goes into shared static state only on success.
                ReqCfg.ServerStamps = baseResult.TimeStamp;
                if(!TextUtils.isEmpty(baseResult.Data)){
                    return (T) JsonUtil.parseToList(baseResult.Data, mClass);
                }else{
                    // Empty Data yields an empty list.
                    return (T) new ArrayList<>();
                }
            case 1005:
            // Codes 1005 and 1100 post TokenFail and then fall through to the same throw.
            case 1100:
                EventBus.getDefault().post(new Event.TokenFail());
                // falls through
            default:
                throw new HttpError(baseResult);
        }

    }
}
