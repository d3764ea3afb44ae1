package com.almenia.android.ui.function.login;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.standin.AccountRoutes;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForgotPsdActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void resetSetsTheNewPasswordAndCloses() throws Exception {
        ForgotPsdActivity activity = Robolectric.buildActivity(ForgotPsdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_forgot_psd_phone)).setText(AccountRoutes.PHONE);
        TextView getCode = activity.findViewById(R.id.tv_activity_forgot_get_code);
        tap(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_forgot_psd_code)).setText(routes.codes.get(AccountRoutes.PHONE));
        ((EditText) activity.findViewById(R.id.et_activity_forgot_psd)).setText("newpass123");
        tap(activity.findViewById(R.id.tv_activity_forgot_next_step));
        waitFor("the screen to close", activity::isFinishing);

        assertEquals("newpass123", routes.accounts.get(AccountRoutes.PHONE));
        assertTrue(activity.isFinishing());
    }
}
