/*
 * Wraps the platform receiver so one instance registers and unregisters itself, and remembers the
 * context it used. registerReceiver stores that context and sets registered. unregisterReceiver
 * then uses the same context and clears the flag, so the two calls must alternate; a repeated call
 * of either is ignored.
 */
package com.lib.base.broadcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public abstract class BroadcastReceiver extends android.content.BroadcastReceiver {

    /**
     * Context from the last successful registerReceiver call; unregisterReceiver relies on it.
     */
    private Context context;
    private boolean registered = false;

    /**
     * 作用描述：是否注册
     * 参数描述：
     * 返回值：boolean
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * 作用描述：接受广播消息
     * 参数描述：
     * 返回值：void
     */
    @Override
    public abstract void onReceive(Context context, Intent intent);

    /**
     * 作用描述：注册广播
     * 参数描述：
     * 返回值：void
     */
    @SuppressLint("WrongConstant")
    public void registerReceiver(Context context, IntentFilter filter) {
        // A null context does nothing and leaves the state unchanged.
        if (context != null) {
            if (registered) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else{
                context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
            }
            this.context = context;
            registered = !registered;
        }
    }

    /**
     * 作用描述：解除绑定
     * 参数描述：
     * 返回值：void
     */
    public void unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = !registered;
        }
    }


}
