/*
 * Follows whether the app is in the foreground by counting started activities: onActivityStarted
 * and onActivityStopped keep startCount, while configChangeCount absorbs the stop and start pair
 * caused by a configuration change. Crossings of zero call onEnterForeground and
 * onEnterBackground, which call into the a_2 agent. Going to the background may schedule a delayed
 * task on handler, which a later return to the foreground, or an activity being destroyed while
 * others are started, cancels.
 */
package action;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mobads.action.a_2;

import util.Logger2;

public class SessionTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * 界面启动数量
     */
    public int startCount = 0;

    /**
     * 界面配置变化数量
     */
    public int configChangeCount = 0;

    /**
     * 标识是否为第一次启动
     */
    public volatile boolean firstForeground;

    /**
     * Handler，用于延迟执行进入后台后的任务
     */
    public Handler handler;

    public final a_2 agent;

    /**
     * 构造函数
     *
     * @param agent 监测代理
     */
    public SessionTracker(a_2 agent) {
        this.agent = agent;
        firstForeground = true;
    }

    /**
     * 进入前台
     */
    @Override
    public void onActivityStarted(Activity act) {
        // The check runs before the count changes, so the very first start, with the count at 0,
        // counts as entering the foreground.
        if (startCount <= 0) {
            onEnterForeground(act);
        }

        // A negative configChangeCount marks a stop caused by a configuration change; the matching
        // start repays it instead of counting, e.g. a rotation takes it to -1 on stop and back to
        // 0 here, leaving startCount unchanged.
        if (configChangeCount < 0) {
            configChangeCount++;
        } else {
            startCount++;
        }
    }

    /**
     * 进入后台
     */
    @Override
    public void onActivityStopped(Activity act) {
        if (act.isChangingConfigurations()) {
            configChangeCount--;
        } else {
            // Only stops that are not configuration changes lower startCount, so a rotation never
            // looks like leaving the app.
            startCount--;

            if (startCount <= 0) {
                onEnterBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity act, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the pending background task only while some activity is still started.
        if (handler != null && startCount > 0) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 进入前台
     *
     * @param act 界面
     */
    public final void onEnterForeground(Activity act) {
        Logger2.log("App Enter Foreground");
        if (agent.x()) {
            agent.g(act);
        }

        // The first foreground entry, or any entry where agent.z() is true, calls D then b;
        // otherwise a background task that was scheduled is cancelled before n runs.
        if (firstForeground || agent.z()) {
            agent.D();
            agent.b();
            firstForeground = false;
        } else if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            agent.n();
        }
    }

    /**
     * 进入后台
     */
    public final void onEnterBackground() {
        Logger2.log("App Enter Background");
        agent.B();
        agent.A();

        if (agent.w()) {
            // A new Handler on the callback thread; its task runs after 30000 ms (30 s) unless a
            // return to the foreground removes it first.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    agent.D();
                    agent.C();
                }
            }, 30000);
        }
    }
}
