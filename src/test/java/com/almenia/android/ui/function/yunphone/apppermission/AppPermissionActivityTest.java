package com.almenia.android.ui.function.yunphone.apppermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.standin.CmdPeer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppPermissionActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private CmdPeer phone;

    @Before
    public void startPhone() throws Exception {
        phone = new CmdPeer();
        phone.apps.put("com.example.chat", false);
    }

    @After
    public void stopPhone() throws Exception {
        phone.close();
    }

    private AppPermissionActivity open() throws InterruptedException {
        MobileDevice device = new MobileDevice();
        device.DeviceOrderID = 5001;
        device.PhoneGUID = "guid-5001";
        device.IP = "127.0.0.1";
        device.LocalIP = "127.0.0.1";
        device.MessagePort = phone.port();
        AppPermissionActivity activity = Robolectric.buildActivity(AppPermissionActivity.class,
                new Intent().putExtra("MobileDevice", device)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_fragment_appset_permission_list);
        waitFor("the first app row drawn", () -> rows.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private List<JsonObject> sent(int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cmd : phone.received) {
            if (cmd.get("cmdType").getAsInt() == type) {
                found.add(cmd);
            }
        }
        return found;
    }

    @Test
    public void pickedAppPermissionsAreOpened() throws Exception {
        AppPermissionActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rv_fragment_appset_permission_list);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_fragment_appset_permission_open).performClick();
        String done = activity.getString(R.string.action_success);
        waitFor("the done toast", () -> done.equals(ShadowToast.getTextOfLatestToast()));

        JsonObject req = JsonParser.parseString(sent(100037).get(0).get("data").getAsString()).getAsJsonObject();
        assertEquals("com.example.chat", req.getAsJsonArray("packageNames").get(0).getAsString());
        assertTrue(req.get("open").getAsBoolean());
        assertEquals(done, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingPickedSendsNothing() throws Exception {
        AppPermissionActivity activity = open();
        activity.findViewById(R.id.tv_fragment_appset_permission_close).performClick();
        assertTrue(sent(100037).isEmpty());
        assertEquals(activity.getString(R.string.please_choose_app), ShadowToast.getTextOfLatestToast());
    }
}
