// Stand-in for Baidu BaiduAction OCPC (com.baidu.mobads.action, vendor AAR, not served): actions are kept in
// memory, nothing is reported anywhere.
package com.baidu.mobads.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduAction {
    private static final List<String> ACTIONS = Collections.synchronizedList(new ArrayList<>());

    public static void init(Context context, long userActionSetId, String appSecretKey) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void logAction(String actionType) {
        ACTIONS.add(actionType);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static List<String> actions() {
        return ACTIONS;
    }
}
