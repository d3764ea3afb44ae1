package com.almenia.android.ui.function.yunphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BindPhoneActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static final String NEW_PHONE = "13700000000";

    @Test
    public void bindingAPhoneWithItsCodeMovesTheAccountToIt() throws Exception {
        signIn();
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_bind_phone_phone)).setText(NEW_PHONE);
        TextView getCode = activity.findViewById(R.id.tv_activity_bind_phone_get_msg_code);
        tap(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_bind_phone_msg_code)).setText(routes.codes.get(NEW_PHONE));
        ((EditText) activity.findViewById(R.id.et_activity_bind_phone_psd)).setText("new-pass-1");
        tap(activity.findViewById(R.id.tv_activity_bind_phone_to_bind));
        waitFor("the new phone on the user", () -> NEW_PHONE.equals(UserManager.getInstance().getUserInfo().MobilePhone));

        assertEquals(NEW_PHONE, UserManager.getInstance().getUserInfo().MobilePhone);
        assertEquals("new-pass-1", routes.accounts.get(NEW_PHONE));
        assertFalse(routes.accounts.containsKey(AccountRoutes.PHONE));
    }

    @Test
    public void aPhoneNumberOfTheWrongLengthGetsNoCode() throws Exception {
        signIn();
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_bind_phone_phone)).setText("1370000000");
        tap(activity.findViewById(R.id.tv_activity_bind_phone_get_msg_code));
        settle();

        assertEquals(activity.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("uc/GetCode").isEmpty());
    }
}
