package com.almenia.android.ui.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.LoginInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.evtedex.api.api.HttpManager;
import com.lib.base.widget.dialog.SmartCheckDialogManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangeAccountActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static final String NEW_PHONE = "13700000000";

    /** Once the old step is gone, asks a code for the new phone on the second step and commits it. */
    private void commitNewPhone(android.app.Activity activity, int oldStep) throws Exception {
        View old = activity.findViewById(oldStep);
        waitFor("the old step gone", () -> old.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_changed_account_new_phone).getVisibility());
        ((EditText) activity.findViewById(R.id.et_activity_change_account_phone_new)).setText(NEW_PHONE);
        TextView getCode = activity.findViewById(R.id.tv_activity_change_get_code_new);
        tap(getCode);
        waitFor("the new phone's countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_change_account_code_new)).setText(routes.codes.get(NEW_PHONE));
        tap(activity.findViewById(R.id.tv_activity_change_commit));
        waitFor("the account moved to the new phone", () -> routes.accounts.containsKey(NEW_PHONE));
    }

    private static boolean shows(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    @Test
    public void changingTheBoundPhoneMovesTheAccountAndSignsOut() throws Exception {
        signIn();
        // the account's nickname and digit lock, set as the app sets them
        HttpManager.getInstance().toUpdateUserInfo("Alice").blockingFirst();
        HttpManager.getInstance().SetSafetyLock(3, true, "lock-hash").blockingFirst();
        ChangeAccountActivity activity = Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_changed_account_new_phone).getVisibility());
        TextView getCode = activity.findViewById(R.id.tv_activity_change_get_code);
        tap(getCode);
        waitFor("the old phone's countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_change_account_code)).setText(routes.codes.get(AccountRoutes.PHONE));
        tap(activity.findViewById(R.id.tv_activity_change_next_step));
        // a wrong code for the new phone is refused and leaves the old phone's code for the right one
        waitFor("the new step shown", () -> activity.findViewById(R.id.layout_changed_account_new_phone).isShown());
        ((EditText) activity.findViewById(R.id.et_activity_change_account_phone_new)).setText(NEW_PHONE);
        TextView getCodeNew = activity.findViewById(R.id.tv_activity_change_get_code_new);
        Drawn.tapPastGuard(getCodeNew);
        waitFor("the new phone's countdown shown", () -> counting(getCodeNew));
        ((EditText) activity.findViewById(R.id.et_activity_change_account_code_new)).setText("wrong");
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_change_commit));
        waitFor("the refusal shown", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // a number that holds an account is refused, as at register
        ((EditText) activity.findViewById(R.id.et_activity_change_account_phone_new)).setText(AccountRoutes.ONE_KEY_PHONE);
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_change_commit));
        waitFor("the taken number refused", () -> "account exists".equals(ShadowToast.getTextOfLatestToast()));
        commitNewPhone(activity, R.id.layout_changed_account_old_phone);
        waitFor("the user signed out", () -> !UserManager.getInstance().isLogin());

        assertEquals(AccountRoutes.PASSWORD, routes.accounts.get(NEW_PHONE));
        assertFalse(routes.accounts.containsKey(AccountRoutes.PHONE));
        assertFalse(UserManager.getInstance().isLogin());
        // signed in with the new number, the account has its nickname and lock
        UserInfo user = HttpManager.getInstance().toLogin(6, NEW_PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData;
        assertEquals("Alice", user.NickName);
        assertTrue(user.IsOpenDigitLock);
        assertEquals("lock-hash", user.DigitLockValue);
        // and its login log, with the sign-in made before the change under the number it used then
        UserManager.getInstance().setUserInfo(user);
        java.util.List<LoginInfo> log = HttpManager.getInstance().getUserLoginLog(1).blockingFirst().LoginData;
        assertEquals(AccountRoutes.PHONE, log.get(log.size() - 1).LoginAccount);
        assertEquals("signed in from the app", 2, log.get(log.size() - 1).LoginSource);
    }

    @Test
    public void aStoppedPhoneIsMovedToANewOneOnlyWithItsPassword() throws Exception {
        PhoneStopActivity activity = Robolectric.buildActivity(PhoneStopActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_phone_stop_phone)).setText(AccountRoutes.PHONE);
        EditText password = activity.findViewById(R.id.et_activity_phone_stop_psd);
        password.setText("wrong-password");
        tap(activity.findViewById(R.id.tv_activity_phone_stop_confirm));
        // the screen's error dialog tells the service's refusal
        waitFor("the error dialog", () -> shows(ShadowDialog.getLatestDialog(), "wrong account or password"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flOld).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_changed_account_new_phone).getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        password.setText(AccountRoutes.PASSWORD);
        tap(activity.findViewById(R.id.tv_activity_phone_stop_confirm));
        commitNewPhone(activity, R.id.flOld);

        assertEquals(AccountRoutes.PASSWORD, routes.accounts.get(NEW_PHONE));
        assertFalse(routes.accounts.containsKey(AccountRoutes.PHONE));
    }
}
