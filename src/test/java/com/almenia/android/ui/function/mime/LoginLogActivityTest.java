package com.almenia.android.ui.function.mime;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.standin.AccountRoutes;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginLogActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void loginLogListsTheAccountsLogins() throws Exception {
        // another account signs in on this service first
        com.evtedex.api.api.HttpManager.getInstance().toLogin(12, "", "", "", "one-key-token", "", "", "", "").blockingFirst();
        long before = System.currentTimeMillis() / 1000 * 1000;
        signIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        Drawn.tapPastGuard(security.findViewById(R.id.fl_activity_account_security_login_log));
        LoginLogActivity activity = Robolectric.buildActivity(LoginLogActivity.class, shadowOf(security).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_login_log_list);
        waitFor("a log row listed", () -> list.getAdapter().getItemCount() > 0);

        TextView account = Drawn.row(list, 0).findViewById(R.id.iv_activity_login_log_list_item_device_name);
        assertEquals(AccountRoutes.PHONE, account.getText().toString());
        // at the time of that sign-in
        String time = ((TextView) Drawn.row(list, 0).findViewById(R.id.iv_activity_login_log_list_item_time)).getText().toString();
        long at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        assertTrue(time, at >= before && at <= System.currentTimeMillis());
        // the account's one sign-in only
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // a pull on the list asks for the log again
        int asked = server.received("uc/LoginLog").size();
        Drawn.pull(list);
        waitFor("the log asked for again", () -> server.received("uc/LoginLog").size() > asked);
    }
}
