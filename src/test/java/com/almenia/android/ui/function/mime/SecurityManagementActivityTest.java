package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.model.PreDataModel;
import com.almenia.android.ui.function.yunphone.restartset.AllRootActivity;
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;
import com.almenia.cloud.service.Drawn;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ToolRoutes;
import com.almenia.data.model.UserManager;
import com.evtedex.utils.MD5Util;

import org.robolectric.shadows.ShadowToast;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.FreshRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SecurityManagementActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private SecurityManagementActivity enterCodes(String first, String second) throws Exception {
        signIn();
        SecurityManagementActivity activity = Robolectric.buildActivity(SecurityManagementActivity.class).setup().get();
        lockOn(activity);
        Drawn.tapPastGuard(activity.findViewById(R.id.iv_open_num_safe_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_num_code).getVisibility());
        VerificationCodeView code1 = activity.findViewById(R.id.vc_code1);
        VerificationCodeView code2 = activity.findViewById(R.id.vc_code2);
        for (int i = 0; i < 4; i++) {
            code1.addContent(first.substring(i, i + 1));
            code2.addContent(second.substring(i, i + 1));
        }
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_num_code_save));
        return activity;
    }

    /** Switches the safe lock on, which shows its options (the gesture and number locks among them). */
    private static void lockOn(SecurityManagementActivity activity) throws Exception {
        assertTrue("the lock's options hidden while it is off", !activity.findViewById(R.id.ll_safe_lock_container).isShown());
        Drawn.tapPastGuard(activity.findViewById(R.id.iv_open_safe_code));
        waitFor("the lock's options shown", () -> activity.findViewById(R.id.iv_open_num_safe_code).isShown());
    }

    @Test
    public void aDigitSafeCodeIsSavedAsItsHash() throws Exception {
        SecurityManagementActivity activity = enterCodes("2468", "2468");
        waitFor("the digit lock on the user", () -> UserManager.getInstance().getUserInfo().IsOpenDigitLock);

        assertEquals(MD5Util.MD5("2468"), routes.safetyLocks.get(AccountRoutes.PHONE).get(3L).get("SetValue"));
        waitFor("the number pad hidden", () -> activity.findViewById(R.id.ll_num_code).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_num_code).getVisibility());
        // signed in anew, the settings' security management row shows the lock on with its options
        signIn();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        Drawn.tapPastGuard(settings.findViewById(R.id.fl_activity_set_security_management));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(SecurityManagementActivity.class.getName(), opened.getComponent().getClassName());
        SecurityManagementActivity again = Robolectric.buildActivity(SecurityManagementActivity.class, opened).setup().get();
        assertTrue("opened again, the lock shows on with its options", again.findViewById(R.id.iv_open_num_safe_code).isShown());
        assertEquals(MD5Util.MD5("2468"), UserManager.getInstance().getUserInfo().DigitLockValue);
    }

    /** Draws a gesture through the grid's points (1 to 9, left to right, top to bottom), as a finger does. */
    private static void draw(LockScreenViewGroup grid, int... points) {
        assertTrue("the grid is on the screen", grid.isShown() && grid.getWidth() > 0 && grid.getHeight() > 0);
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = ((points[i] - 1) % 3 + 0.5f) * cell;
            float y = ((points[i] - 1) / 3 + 0.5f) * cell;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        Drawn.frame();
    }

    @Test
    public void aGestureLockIsSetOnceDrawnTwiceTheSame() throws Exception {
        signIn();
        SecurityManagementActivity activity = Robolectric.buildActivity(SecurityManagementActivity.class).setup().get();
        // opened, the screen shows its main page: its title, and no skip (which would wipe the number lock)
        assertEquals(activity.getString(R.string.security_management),
                ((TextView) activity.findViewById(R.id.tv_activity_security_management_title)).getText().toString());
        assertTrue("no skip at opening", !activity.findViewById(R.id.tv_activity_security_management_skip).isShown());
        lockOn(activity);
        Drawn.tapPastGuard(activity.findViewById(R.id.iv_open_hand_safe_code));
        Drawn.frame();
        draw(activity.findViewById(R.id.lock_hand_code1), 1, 2, 3, 6);
        assertEquals(activity.getString(R.string.please_confirm_hand_code),
                ((TextView) activity.findViewById(R.id.tv_hand_code_title)).getText().toString());
        Drawn.frame();
        draw(activity.findViewById(R.id.lock_hand_code2), 1, 2, 3, 6);
        waitFor("the gesture stored", () -> routes.safetyLocks.get(AccountRoutes.PHONE).containsKey(2L));

        assertEquals(MD5Util.MD5("1,2,3,6"), routes.safetyLocks.get(AccountRoutes.PHONE).get(2L).get("SetValue"));
        waitFor("the gesture lock on", () -> UserManager.getInstance().getUserInfo().IsOpenHandLock);
    }

    @Test
    public void onlyThePhonesTickedInTheListAreHidden() throws Exception {
        ToolRoutes.install(server);
        signIn();
        SecurityManagementActivity activity = Robolectric.buildActivity(SecurityManagementActivity.class).setup().get();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_hide_device_manager));
        AllRootActivity hide = Robolectric.buildActivity(AllRootActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Drawn.tap(firstGroupsPhones(hide), 1);
        tap(hide.findViewById(R.id.tv_activity_all_root_close));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common_ok));
        waitFor("the switch sent for the picked phones", () -> !server.received("device/BatchSetPhoneSwitch").isEmpty());

        Map<String, Object> sent = server.received("device/BatchSetPhoneSwitch").get(0).data;
        assertEquals(2.0, sent.get("OptType"));
        assertEquals(Arrays.asList(5002.0), sent.get("DeviceOrderIDs"));
        // the home's list leaves the hidden phone out, and so does its count of phones
        PreDataModel.getInstance().getPhoneList(1, -1);
        waitFor("the home's phones loaded", () -> !PreDataModel.getInstance().list.isEmpty());
        assertEquals(Arrays.asList(5001L), PreDataModel.getInstance().list.stream().map(p -> p.DeviceOrderID).collect(Collectors.toList()));
        assertEquals("the home's count of phones", PreDataModel.getInstance().list.size(), PreDataModel.getInstance().ShowCount);
        // the safe code turned on for the phone left shows on when its manager is opened again
        lockOn(activity);
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_safe_code_manager));
        AllRootActivity codes = Robolectric.buildActivity(AllRootActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Drawn.tap(firstGroupsPhones(codes), 0);
        Drawn.tapPastGuard(codes.findViewById(R.id.tv_activity_all_root_open));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common_ok));
        waitFor("the safe code manager closed once the switch is set", codes::isFinishing);
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_safe_code_manager));
        AllRootActivity again = Robolectric.buildActivity(AllRootActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ImageView state = Drawn.row(firstGroupsPhones(again), 0).findViewById(R.id.iv_activity_all_root_item_child_item_root_status);
        assertEquals(R.drawable.icon_open_safe_tip, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    /** The phones of a batch manager's first group, opened as the user opens it. */
    private static RecyclerView firstGroupsPhones(AllRootActivity manager) throws Exception {
        RecyclerView groups = manager.findViewById(R.id.rv_activity_all_root_group_list);
        waitFor("the phone groups listed", () -> groups.getAdapter().getItemCount() > 0);
        Drawn.tap(Drawn.row(groups, 0).findViewById(R.id.vg_activity_all_root_item_group));
        return Drawn.row(groups, 0, group -> group.findViewById(R.id.rv_activity_all_root_item_child_list).isShown())
                .findViewById(R.id.rv_activity_all_root_item_child_list);
    }

    @Test
    public void twoDifferentCodesAreRefused() throws Exception {
        SecurityManagementActivity activity = enterCodes("2468", "1357");
        settle();

        assertEquals(activity.getString(R.string.safe_code_error2), ShadowToast.getTextOfLatestToast());
        assertTrue("no number lock sent", server.received("uc/SetSafetyLock").stream().noneMatch(sent -> ((Number) sent.data.get("OptType")).intValue() == 3));
    }
}
