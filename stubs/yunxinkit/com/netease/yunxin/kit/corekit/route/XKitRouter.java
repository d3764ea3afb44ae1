/* Stand-in for NetEase YunxinKit corekit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Opens the kit's pages by their route keys, with their parameters as Intent extras. */
public class XKitRouter {

    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("imkit://chat/aiChat.fun.page", "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatAIActivity");
    }

    public static void registerRouter(String key, Class<?> page) {
        ROUTES.put(key, page.getName());
    }

    public static Navigator withKey(String key) {
        return new Navigator(key);
    }

    public static class Navigator {
        private final String key;
        private final Bundle params = new Bundle();
        private Context context;

        Navigator(String key) {
            this.key = key;
        }

        public Navigator withParam(String name, Object value) {
            if (value instanceof String) {
                params.putString(name, (String) value);
            } else if (value instanceof Integer) {
                params.putInt(name, (Integer) value);
            } else if (value instanceof Parcelable) {
                params.putParcelable(name, (Parcelable) value);
            } else if (value instanceof Serializable) {
                params.putSerializable(name, (Serializable) value);
            }
            return this;
        }

        public Navigator withContext(Context context) {
            this.context = context;
            return this;
        }

        /** Starts the page for a result through the launcher, or plainly without one; false if the key has no page. */
        @SuppressWarnings("unchecked")
        public boolean navigate(ActivityResultLauncher launcher) {
            String page = ROUTES.get(key);
            if (page == null || context == null) {
                return false;
            }
            Intent intent = new Intent().setClassName(context, page).putExtras(params);
            if (launcher != null) {
                launcher.launch(intent);
            } else {
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        }
    }
}
