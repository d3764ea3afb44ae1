package com.almenia.android.ui.function.login;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.tools.um.baidu.BaiduManager;
import com.almenia.data.model.UserManager;
import com.baidu.mobads.action.BaiduAction;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static final String NEW_PHONE = "13700000000";

    private RegisterActivity fill(String password) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_register_phone)).setText(NEW_PHONE);
        TextView getCode = activity.findViewById(R.id.tv_activity_register_get_code);
        Drawn.tapPastGuard(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_register_code)).setText(routes.codes.get(NEW_PHONE));
        ((EditText) activity.findViewById(R.id.et_activity_register_psd)).setText(password);
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_register_agreement));
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_register_next_step));
        return activity;
    }

    @Test
    public void registerCreatesTheAccountAndSignsIn() throws Exception {
        fill("abcd12345");
        waitFor("the user signed in", () -> UserManager.getInstance().isLogin());

        assertEquals("abcd12345", routes.accounts.get(NEW_PHONE));
        assertEquals(NEW_PHONE, UserManager.getInstance().getUserInfo().MobilePhone);
    }

    @Test
    public void passwordShorterThanEightIsRefused() throws Exception {
        RegisterActivity activity = fill("abc123");

        assertEquals(activity.getString(R.string.psd_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("uc/register").isEmpty());
    }

    @Test
    public void refusedRegisterReportsNoRegistration() throws Exception {
        BaiduManager.getInstance().toInit(RuntimeEnvironment.getApplication(), "officialTaoxin");
        routes.accounts.put(NEW_PHONE, "taken12345");
        int reported = Collections.frequency(BaiduAction.actions(), "REGISTER");
        fill("abcd12345");
        waitFor("the taken number refused", () -> "account exists".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(reported, Collections.frequency(BaiduAction.actions(), "REGISTER"));
    }
}
