package com.evtedex.commcon.util;

import androidx.fragment.app.FragmentActivity;

import kl.g_2;

import vj.b_2;

public class MyRxPermission {

    /**
     * Requests all the given permissions in one call. A true result calls success and false calls
     * refuse.
     */
    public static void checkPermissionRequest(final FragmentActivity activity, final RxPermissionsListener listener,final String... permissions){
        b_2 rxPermissions = new b_2(activity);
        rxPermissions.n(permissions).subscribe(new g_2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // aBoolean is unboxed here, so a null value would throw.
                if(aBoolean)
                    listener.success();
                else {
                    listener.refuse();
                }
            }
        });
    }
}
