package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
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
public class LoginDeviceManagerActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private LoginDeviceManagerActivity openList() throws Exception {
        signIn();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        Drawn.tapPastGuard(security.findViewById(R.id.fl_activity_account_security_login_device));
        LoginDeviceManagerActivity activity = Robolectric.buildActivity(LoginDeviceManagerActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_login_device_manager_list);
        waitFor("two devices listed", () -> list.getAdapter().getItemCount() > 1);
        Drawn.row(list, 1);
        tap(activity.findViewById(R.id.iv_activity_login_device_manager_edit));
        return activity;
    }

    @Test
    public void aSelectedDeviceIsLoggedOutWithAnSmsCodeAndTheTokenRenewed() throws Exception {
        LoginDeviceManagerActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.rv_activity_login_device_manager_list);
        Drawn.tap(list, 1);
        tap(activity.findViewById(R.id.tv_activity_login_device_manager_batch_exit));
        Intent next = shadowOf(activity).getNextStartedActivity();

        BatchExitCodeActivity codePage = Robolectric.buildActivity(BatchExitCodeActivity.class, next).setup().get();
        TextView getCode = codePage.findViewById(R.id.tv_activity_batch_exit_getcode);
        tap(getCode);
        waitFor("the countdown shown", () -> counting(getCode));
        ((EditText) codePage.findViewById(R.id.et_activity_batch_exit_code)).setText(routes.codes.get(AccountRoutes.PHONE));
        tap(codePage.findViewById(R.id.tv_activity_batch_exit_next));
        waitFor("the code page closed", codePage::isFinishing);

        assertEquals(1, routes.loginDevices.size());
        assertEquals("robolectric", routes.loginDevices.get(0).get("DeviceCode"));
        assertEquals(routes.token, UserManager.getInstance().getAccessToken());
    }

    @Test
    public void batchLogoutNeedsASelectedDeviceAndAPullReloadsTheList() throws Exception {
        LoginDeviceManagerActivity activity = openList();
        int asked = server.received("uc/UserLoginDevice").size();
        Drawn.pull(activity.findViewById(R.id.rv_activity_login_device_manager_list));
        waitFor("the devices asked for again", () -> server.received("uc/UserLoginDevice").size() > asked);

        tap(activity.findViewById(R.id.tv_activity_login_device_manager_batch_exit));

        assertEquals(activity.getString(R.string.please_select_exit_device), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPullInEditModeKeepsTheTickBoxesAndLogsOutOnlyTheDeviceTickedAfterIt() throws Exception {
        routes.addLoginDevice("laptop-3", "Laptop");
        LoginDeviceManagerActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.rv_activity_login_device_manager_list);
        Drawn.tap(list, 1);
        Drawn.pull(list);
        waitFor("the reloaded rows", () -> !((LoginDeviceManagerRvAdapter) list.getAdapter()).getData().get(1).isSelect);
        Drawn.tap(list, 2);
        tap(activity.findViewById(R.id.tv_activity_login_device_manager_batch_exit));

        assertEquals(java.util.Arrays.asList("laptop-3"),
                shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("DeleteDeviceCodes"));
        assertTrue("the reloaded row shows its tick box",
                Drawn.row(list, 2).findViewById(R.id.iv_login_device_manager_item_select).isShown());
    }
}
