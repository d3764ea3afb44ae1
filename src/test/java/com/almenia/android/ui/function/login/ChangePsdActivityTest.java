package com.almenia.android.ui.function.login;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangePsdActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void changedPasswordIsSavedAndTheSessionEnds() throws Exception {
        signIn();
        ChangePsdActivity activity = Robolectric.buildActivity(ChangePsdActivity.class).setup().get();
        TextView getCode = activity.findViewById(R.id.tv_activity_change_get_code);
        tap(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        ((EditText) activity.findViewById(R.id.et_activity_change_psd_code)).setText(routes.codes.get(AccountRoutes.PHONE));
        ((EditText) activity.findViewById(R.id.et_activity_change_psd)).setText("changed1234");
        tap(activity.findViewById(R.id.tv_activity_change_next_step));
        waitFor("the user signed out", () -> !UserManager.getInstance().isLogin());

        assertEquals("changed1234", routes.accounts.get(AccountRoutes.PHONE));
        assertFalse(UserManager.getInstance().isLogin());
    }
}
