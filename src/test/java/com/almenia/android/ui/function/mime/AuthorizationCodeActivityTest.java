package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;
import com.almenia.standin.HomeRoutes;
import com.evtedex.api.api.HttpManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AuthorizationCodeActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AuthorizationCodeActivity submit(String code) throws Exception {
        signIn();
        AuthorizationCodeActivity activity = Robolectric.buildActivity(AuthorizationCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_authorization_code)).setText(code);
        tap(activity.findViewById(R.id.tv_activity_authorization_code_commit));
        return activity;
    }

    private static boolean successShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AuthorizationCodeSuccessDialog && d.isShowing());
    }

    @Test
    public void aReceivedCodeAddsItsPhoneToTheAccount() throws Exception {
        submit(AccountRoutes.AUTH_CODE);
        waitFor("the success shown", AuthorizationCodeActivityTest::successShown);

        assertTrue(successShown());
        assertTrue(server.devices.containsKey(AccountRoutes.AUTH_DEVICE));
    }

    /** A code made on a phone's sheet: used once, by the user who activates it. */
    @Test
    public void aMadeCodeIsActivatedOnce() throws Exception {
        HomeRoutes.install(server);
        signIn();
        String code = HttpManager.getInstance().CreatePhoneAuthorizationCode(5001, 1, 0, 1, 0).blockingFirst().AuthorizationCode;
        submit(code);
        waitFor("the success shown", AuthorizationCodeActivityTest::successShown);
        assertEquals(ApiServer.USER_ID, ((Number) routes.authorisations.get(2).get("UseUserID")).longValue());

        submit(code);
        waitFor("the used code refused", () -> "invalid authorisation code".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnknownCodeAddsNothing() throws Exception {
        submit("AC000000");
        waitFor("the refusal shown", () -> "invalid authorisation code".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(successShown());
        assertFalse(server.devices.containsKey(AccountRoutes.AUTH_DEVICE));
    }
}
