/*
 * Asks for runtime permissions through RxPermissions and reports a single combined result to the
 * listener: success() when every requested permission is granted, refuse() otherwise.
 */
package com.evtedex.commcon.util;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class MyRxPermission {

    public static void checkPermissionRequest(final FragmentActivity activity, final RxPermissionsListener listener,final String... permissions){
        RxPermissions rxPermissions = new RxPermissions(activity);
        // A new RxPermissions is built for each call, and the subscription is not stored, so the
        // request cannot be cancelled here.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean)
                    listener.success();
                else {
                    listener.refuse();
                }
            }
        });
    }
}
