/*
 * Picks a push client from Build.MANUFACTURER on the first register call and forwards registration
 * and ID lookups to it. getInstance hands out one shared instance. The chosen client is kept in
 * delegate, so getRegistrationId returns null until register has set one, and also on unsupported
 * devices. Errors from either path are printed and swallowed, not thrown.
 */
package app.push.vendor;

import android.content.Context;
import android.os.Build;

import huawei.HuaweiPushClient;
import oaid.OaidManager;
import oppo.OppoPushClient;
import xiaomi.XiaomiPushClient;

public class PushManager implements PushClient {
    public PushClient delegate = null;
    public static PushManager instance;
    public boolean initialized = false;
    public static PushManager getInstance() {
        if (null == instance) {
            synchronized (PushManager.class) {
                if (null == instance) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }


    @Override
    public String getRegistrationId() {
        if (null == delegate) { return null;}
        try {
            return delegate.getRegistrationId();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @Override
    public void register(Context app, PushCallback callback) {
        try {
            if (initialized) {
                return;
            }
            // Set before any other work, so a later call returns at once even when this one
            // throws; a failed registration is not retried.
            initialized = true;
            com.baidu.xenv.m.b_2 makerType = com.baidu.xenv.m.b_2.a(Build.MANUFACTURER);
            switch (makerType) {
                case VIVO:
                    delegate=new OaidManager();
                    break;
                case XIAOMI:
                    delegate = new XiaomiPushClient();
                    break;
                case HUA_WEI:
                    delegate = new HuaweiPushClient();
                    break;
                case OPPO:
                    delegate = new OppoPushClient();
                    break;
                case UNSUPPORT:
                    delegate = null;
                    break;
            }
            // The unsupported case leaves delegate null, so no client registers and the callback
            // is not passed on.
            if(delegate != null){
                delegate.register(app,callback);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
