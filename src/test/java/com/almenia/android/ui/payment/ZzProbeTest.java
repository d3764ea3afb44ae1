package com.almenia.android.ui.payment;

import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ZzProbeTest {
    @Test
    public void probe() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        java.util.List<String> seen = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        Thread t = new Thread(() -> {
            long t0 = System.currentTimeMillis();
            java.util.Map<String, String> r = new com.alipay.sdk.app.PayTask(activity).payV2("app_id=standin&biz_content=ORDER1", true);
            seen.add("result " + r + " in " + (System.currentTimeMillis() - t0));
        });
        t.start();
        for (int i = 0; i < 400 && t.isAlive(); i++) { Thread.sleep(25); shadowOf(android.os.Looper.getMainLooper()).idle(); }
        System.out.println("PROBE " + seen + " alive=" + t.isAlive() + " next=" + shadowOf(activity).getNextStartedActivity());
        for (StackTraceElement e : t.getStackTrace()) System.out.println("PROBE-ST " + e);
    }
}
