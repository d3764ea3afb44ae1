package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class LoginDeviceManagerActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private LoginDeviceManagerActivity openList() throws Exception {
        signIn();
        LoginDeviceManagerActivity activity = Robolectric.buildActivity(LoginDeviceManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_login_device_manager_list);
        waitFor("the second device row drawn", () -> list.findViewHolderForAdapterPosition(1) != null);
        tap(activity.findViewById(R.id.iv_activity_login_device_manager_edit));
        return activity;
    }

    @Test
    public void aSelectedDeviceIsLoggedOutWithAnSmsCodeAndTheTokenRenewed() throws Exception {
        LoginDeviceManagerActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.rv_activity_login_device_manager_list);
        settle();
        tap(list.findViewHolderForAdapterPosition(1).itemView);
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
    public void batchLogoutNeedsASelectedDevice() throws Exception {
        LoginDeviceManagerActivity activity = openList();
        tap(activity.findViewById(R.id.tv_activity_login_device_manager_batch_exit));

        assertEquals(activity.getString(R.string.please_select_exit_device), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
