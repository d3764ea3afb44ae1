// Stand-in for Umeng push (com.umeng.message): no push service here; registration fails with "no service",
// aliases are kept in memory.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "no push service");
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.put(type, alias);
        if (callback != null) callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        aliases.remove(type);
        if (callback != null) callback.onMessage(true, "");
    }

    public String getAlias(String type) {
        return aliases.get(type);
    }
}
