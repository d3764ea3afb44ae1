/*
 * Exception built from a server response wrapper whose constructor also gives the user feedback
 * chosen by the response code. Codes 0 and 1112 show nothing, and 1006 shows a centred toast in
 * the custom error layout. Code 1007 posts an AiDeviceTimeOut event and then shows a short toast,
 * and any other code shows a short toast of the message.
 */
package com.evtedex.api;

import android.view.Gravity;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.CustomToastStyle;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;

import org.greenrobot.eventbus.EventBus;

public class HttpError extends Exception {
    public BaseWrapperResInfo wrapper;
    public HttpError(BaseWrapperResInfo wrapper){
        JsonUtil.toJson(wrapper);
        this.wrapper = wrapper;
        // A null wrapper or a blank message skips all feedback, including the 1007 event.
        if (wrapper == null || StringUtil.isBlank(wrapper.Msg)){
            //加入一个 通用的异常提示提示
        }else{
            switch (wrapper.Code){
                case 0:
                    break;
                case 1006:
                    ToastParams params = new ToastParams();
                    params.text = wrapper.Msg;
                    params.style = new CustomToastStyle(R.layout.toast_error);
                    Toaster.setGravity(Gravity.CENTER);
                    Toaster.show(params);
                    break;
                case 1112:
                    break;
                case 1007:
                    EventBus.getDefault().post(new Event.AiDeviceTimeOut());
                    // falls through to show the message
                default:
                    Toaster.showShort(wrapper.Msg);
                    break;
            }
        }
    }
}
