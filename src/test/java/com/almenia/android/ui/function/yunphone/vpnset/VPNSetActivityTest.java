package com.almenia.android.ui.function.yunphone.vpnset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.VpnClassifyInfo;
import com.almenia.standin.ToolRoutes;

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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VPNSetActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;

    @Before
    public void installTools() {
        tools = ToolRoutes.install(server);
    }

    private VPNSetEditActivity editor(String name, String host) {
        ArrayList<VpnClassifyInfo> kinds = new ArrayList<>();
        VpnClassifyInfo kind = new VpnClassifyInfo();
        kind.ID = 1;
        kind.Name = "WireGuard";
        kinds.add(kind);
        Intent intent = new Intent().putParcelableArrayListExtra(VpnClassifyInfo.class.getSimpleName(), kinds);
        VPNSetEditActivity activity = Robolectric.buildActivity(VPNSetEditActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.tv_activity_vpn_set_edit_service_name)).setText(name);
        ((EditText) activity.findViewById(R.id.tv_activity_vpn_set_edit_service_address)).setText(host);
        ((EditText) activity.findViewById(R.id.tv_activity_vpn_set_edit_service_port)).setText("51820");
        return activity;
    }

    @Test
    public void vpnAddedIsListedAndTurnedOnForTheDevice() throws Exception {
        VPNSetEditActivity editor = editor("Office", "vpn.local");
        editor.findViewById(R.id.tv_activity_vpn_set_edit_save).performClick();
        waitFor("the editor to close", editor::isFinishing);
        assertEquals(1L, ((Number) server.received("device/OpUserVpn").get(0).data.get("Op")).longValue());
        assertEquals("vpn.local", tools.vpns.get(0).get("Address"));
        assertEquals(1L, ((Number) tools.vpns.get(0).get("Classify")).longValue());

        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        VPNSetListActivity list = Robolectric.buildActivity(VPNSetListActivity.class,
                new Intent().putExtra(UserMobileDevice.class.getSimpleName(), device)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_activity_vpn_set_list);
        waitFor("the first VPN row drawn", () -> rows.findViewHolderForAdapterPosition(0) != null);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_activity_vpn_set_list_item_name);
        assertEquals("Office", name.getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the VPN command stored", () -> !tools.commands.isEmpty());
        assertEquals(21L, tools.commands.get(0).get("CommandType"));
        assertEquals(tools.vpns.get(0).get("ID"), server.devices.get(5001L).get("UserVpnConfigID"));
    }

    @Test
    public void emptyHostIsRefused() throws Exception {
        VPNSetEditActivity editor = editor("Office", " ");
        editor.findViewById(R.id.tv_activity_vpn_set_edit_save).performClick();
        assertEquals(editor.getString(R.string.vpn_set_input_sever_address), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/OpUserVpn").isEmpty());
    }
}
