package com.almenia.android.ui.function.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.android.ui.function.mime.AppMaskActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.branevia.com.autocalc.JisuanqiMainActivity;
import com.branevia.com.autocalc.fragment.MainFragment;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.evtedex.utils.SharedPreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrivacySetActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** Row of the screen: 0 app disguise, 1 shake, 2 time period. */
    private static View row(PrivacySetActivity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.root_view)).getChildAt(index);
    }

    /** The settings live in the process-wide store: start each test from a fresh install. */
    /** A finger's tap on a switch (the rows only follow pressed switches). */
    private static void press(View toggle) {
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
    }

    private static void press(MainFragment pad, String... keys) {
        for (String key : keys) {
            Drawn.tap(pad.requireView().findViewWithTag(key));
        }
    }

    /** Taps the pad's keys by the words they show. */
    private static void press(RecyclerView keypad, String... words) {
        for (String word : words) {
            Drawn.tap((View) Drawn.word(keypad, word).getParent());
        }
    }

    @Test
    public void theAppDisguiseIsTurnedOnOnceItsCodeIsSet() throws Exception {
        signIn();
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        press(row(privacy, 0).findViewById(R.id.toggle_switch));

        ShadowActivity.IntentForResult setCode = shadowOf(privacy).getNextStartedActivityForResult();
        assertEquals(2000, setCode.requestCode);
        AppMaskActivity mask = Robolectric.buildActivity(AppMaskActivity.class, setCode.intent).setup().get();
        RecyclerView keypad = mask.findViewById(R.id.recycler_app_mask_pwd);
        java.util.Set<Integer> keys = new java.util.HashSet<>(); // X, 0 and =: delete and confirm apart from the digits and each other
        for (int key : new int[]{9, 10, 11}) {
            keys.add(((android.graphics.drawable.GradientDrawable) Drawn.row(keypad, key).findViewById(R.id.item).getBackground().getCurrent()).getColor().getDefaultColor());
        }
        assertEquals(3, keys.size());
        for (String word : "1 2 3 4 5 6 7 8 9 Delete 0 OK".split(" ")) {
            assertNotNull(word + " on the pad", Drawn.word(keypad, word));
        }
        // a short code is refused; Delete takes the last digit off, and OK confirms four digits
        Dialog before = ShadowDialog.getLatestDialog();
        press(keypad, "2", "4", "6", "OK");
        assertSame("a short code refused", before, ShadowDialog.getLatestDialog());
        press(keypad, "9", "Delete", "8", "OK");
        Dialog tips = ShadowDialog.getLatestDialog();
        Drawn.tapPastGuard(tips.findViewById(R.id.tv_dlg_ok));
        assertTrue(mask.isFinishing());
        assertEquals("2468", SharedPreUtil.getString(privacy, "sp_app_mask_pwd", ""));

        shadowOf(privacy).receiveResult(setCode.intent, shadowOf(mask).getResultCode(), shadowOf(mask).getResultIntent());
        waitFor("the notification switch stored", () -> routes.notifySwitches.containsKey(3L));
        assertEquals(true, routes.notifySwitches.get(3L));
        waitFor("the app mask enabled", () -> SharedPreUtil.getBoolean(privacy, "sp_app_mask_enabled", false));
        assertTrue(SharedPreUtil.getBoolean(privacy, "sp_app_mask_enabled", false));

        // a second later the launcher shows the calculator instead of the app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(privacy.getPackageName());
        List<ResolveInfo> entries = privacy.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, entries.size());
        assertEquals(JisuanqiMainActivity.class.getName(), entries.get(0).activityInfo.targetActivity);
    }

    @Test
    public void shakingTheHomeScreenOpensTheCalculatorOnceTheShakeDisguiseIsOn() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreUtil.put(app, "sp_app_mask_pwd", "2468");
        SharedPreUtil.put(app, "sp_app_mask_enabled", true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        press(row(privacy, 1).findViewById(R.id.toggle_switch));
        assertEquals(ShakeMarkActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SharedPreUtil.getInt(app, "sp_app_shake_mask_enabled", -1));

        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        for (float x : new float[]{0, 60, 0}) { // readings 420 ms apart (under 1 s on a busy machine): two fast swings make a shake
            Thread.sleep(420);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0, 0}).build());
        }
        Intent calculator = shadowOf(home).getNextStartedActivity();
        assertEquals(JisuanqiMainActivity.class.getName(), calculator.getComponent().getClassName());

        // the calculator computes other input; its mask code and "=" open the app's start
        JisuanqiMainActivity calc = Robolectric.buildActivity(JisuanqiMainActivity.class, calculator).setup().get();
        MainFragment pad = (MainFragment) calc.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
        press(pad, "2", "4", "6", "=");
        assertEquals("246", pad.getResult());
        assertFalse(calc.isFinishing());
        press(pad, "2", "4", "6", "8", "=");
        assertEquals(SplashActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calc.isFinishing());
    }

    @Test
    public void theDisguisePeriodCannotStartWhereItEnds() throws Exception {
        signIn();
        SharedPreUtil.put(RuntimeEnvironment.getApplication(), "sp_app_mask_enabled", true);
        PrivacySetActivity privacy = Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        tap(row(privacy, 2).findViewById(R.id.tv_time_start));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(TimeSelectDlg.class, picker.getClass());

        // both ends stand at 0:00; confirming 0:00 for the start is refused
        picker.findViewById(R.id.btn_sure).performClick();
        settle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(privacy.getString(R.string.time_setting_the_same), toast.getText().toString());
        assertEquals("", SharedPreUtil.getString(privacy, "sp_app_safe_time_mask_json", ""));
    }
}
