package com.almenia.android.ui.function.login;

import static com.almenia.android.ui.function.FeatureTestBase.loadSysInit;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.data.bean.buildbean.LoginRecordBuildBean;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private LoginActivity open(String phone) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_login_phone)).setText(phone);
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_login_agreement));
        return activity;
    }

    private void passwordLogin(LoginActivity activity, String password) throws InterruptedException {
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_change_login_type));
        assertFalse(activity.findViewById(R.id.et_activity_login_msg_code).isShown());
        ((EditText) activity.findViewById(R.id.et_activity_login_psd)).setText(password);
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_to_login));
    }

    private void lastLogin(String phone, long time) {
        AppDataStore.with(AppUtils.getAppPackageName()).put("sp_last_phone_login_time_" + phone, time);
    }

    @Test
    public void onlineCustomerServiceOpensTheServicesPage() throws Exception {
        com.almenia.standin.PurchaseRoutes purchase = com.almenia.standin.PurchaseRoutes.install(server);
        loadSysInit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse("Clear beside the empty number", activity.findViewById(R.id.iv_activity_login_account_clear).isShown());
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_online_customer_service));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(purchase.pageUrls.get(2010L) + "?"));
    }

    @Test
    public void smsCodeLoginSignsInAndStoresTheToken() throws Exception {
        LoginActivity activity = open(AccountRoutes.PHONE);
        // the number's Clear stands on the number field's row
        int[] phone = new int[2], clear = new int[2];
        activity.findViewById(R.id.et_activity_login_phone).getLocationOnScreen(phone);
        activity.findViewById(R.id.iv_activity_login_account_clear).getLocationOnScreen(clear);
        assertTrue("Clear beside the number", clear[1] >= phone[1] && clear[1] < phone[1] + activity.findViewById(R.id.et_activity_login_phone).getHeight());
        assertFalse(activity.findViewById(R.id.et_activity_login_psd).isShown());
        assertFalse(activity.findViewById(R.id.tv_activity_login_remember_psd).isShown());
        assertEquals(activity.getString(R.string.login_psd), ((TextView) activity.findViewById(R.id.tv_activity_login_change_login_type)).getText().toString());
        TextView getCode = activity.findViewById(R.id.tv_activity_login_get_code);
        Drawn.tapPastGuard(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_login_msg_code)).setText(routes.codes.get(AccountRoutes.PHONE));
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_to_login));
        waitFor("the user signed in", () -> UserManager.getInstance().isLogin());

        assertEquals(routes.token, UserManager.getInstance().getAccessToken());
        assertEquals(AccountRoutes.PHONE, UserManager.getInstance().getUserInfo().MobilePhone);
    }

    @Test
    public void passwordLoginOfARecentPhoneSignsInWithoutSms() throws Exception {
        lastLogin(AccountRoutes.PHONE, System.currentTimeMillis());
        passwordLogin(open(AccountRoutes.PHONE), AccountRoutes.PASSWORD);
        waitFor("the user signed in", () -> UserManager.getInstance().isLogin());

        assertEquals(routes.token, UserManager.getInstance().getAccessToken());
        assertEquals(6.0, server.received("uc/login").get(0).data.get("LoginType"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        lastLogin(AccountRoutes.PHONE, System.currentTimeMillis());
        passwordLogin(open(AccountRoutes.PHONE), "wrong-password");
        waitFor("the refusal shown", () -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = open("");
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_to_login));

        assertEquals(activity.getString(R.string.hint_please_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("uc/login").isEmpty());
    }

    @Test
    public void passwordLoginOfAPhoneNotSeenLatelyAsksForAnSmsCode() throws Exception {
        lastLogin(AccountRoutes.PHONE, System.currentTimeMillis() - 15L * 24 * 3600 * 1000);
        LoginActivity activity = open(AccountRoutes.PHONE);
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_change_login_type));
        EditText psd = activity.findViewById(R.id.et_activity_login_psd);
        psd.setText(AccountRoutes.PASSWORD);
        // the password shows hidden, and shown after one tap on "Show password"
        Drawn.frame();
        assertFalse("the password hidden", psd.getLayout().getText().toString().contains(AccountRoutes.PASSWORD));
        Drawn.tapPastGuard(Drawn.word(activity.getWindow().getDecorView(), "Show password"));
        Drawn.frame();
        assertEquals(AccountRoutes.PASSWORD, psd.getLayout().getText().toString());
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_login_to_login));
        waitFor("the SMS check dialog", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SmsVerifyDialog && d.isShowing()));

        assertTrue(server.received("uc/login").isEmpty());
    }

    @Test
    public void aSavedAccountIsRemovedOnlyWhenItsDeletionIsConfirmed() throws Exception {
        LoginRecordBuildBean saved = new LoginRecordBuildBean();
        saved.list = new ArrayList<>();
        saved.list.add(new LoginRecordItemBean());
        saved.list.get(0).account = AccountRoutes.PHONE;
        SharedPreUtil.saveClass(BaseApplication.context(), "sp_login_record", saved);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (String answer : new String[]{"Cancel", "Confirm"}) {
            Drawn.tapPastGuard(Drawn.word(activity.getWindow().getDecorView(), "Saved accounts"));
            Drawn.tapPastGuard(Drawn.word(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "×"));
            waitFor("the deletion asked", () -> ShadowDialog.getLatestDialog() instanceof LoginRecordDelDialog && ShadowDialog.getLatestDialog().isShowing());
            Drawn.tapPastGuard(Drawn.word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer));
            assertEquals(answer + " leaves the saved accounts", answer.equals("Cancel") ? 1 : 0,
                    SharedPreUtil.jsonToClassT(BaseApplication.context(), "sp_login_record", LoginRecordBuildBean.class).list.size());
        }
    }

    @Test
    public void smsCodeCanBeAskedAgainOnlyAfterTheCountdown() throws Exception {
        LoginActivity activity = open(AccountRoutes.PHONE);
        TextView getCode = activity.findViewById(R.id.tv_activity_login_get_code);
        Drawn.tapPastGuard(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        Drawn.tapPastGuard(getCode);
        settle();
        assertEquals(1, server.received("uc/GetCode").size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Drawn.tapPastGuard(getCode);
        waitFor("the second code request", () -> server.received("uc/GetCode").size() == 2);
        assertEquals(2, server.received("uc/GetCode").size());
    }
}
