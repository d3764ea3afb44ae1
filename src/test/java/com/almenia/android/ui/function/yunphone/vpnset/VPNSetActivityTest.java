package com.almenia.android.ui.function.yunphone.vpnset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.model.vpnstate.VPNStatusManager;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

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
        VpnClassifyInfo other = new VpnClassifyInfo();
        other.ID = 2;
        other.Name = "OpenVPN";
        kinds.add(other);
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
        // the kind is picked from the drop-down of kinds
        Drawn.tap(editor.findViewById(R.id.tv_activity_vpn_set_edit_service_type));
        PopupWindow kinds = shadowOf(editor.getApplication()).getLatestPopupWindow();
        assertNotNull("the kinds drop down", kinds);
        Drawn.tap(kinds.getContentView().findViewById(R.id.fl_activity_vpn_set_edit_service_type_recycler), 1);
        assertEquals("OpenVPN", ((TextView) editor.findViewById(R.id.tv_activity_vpn_set_edit_service_type)).getText().toString());
        Drawn.tap(editor.findViewById(R.id.tv_activity_vpn_set_edit_save));
        waitFor("the editor to close", editor::isFinishing);
        assertEquals(1L, ((Number) server.received("device/OpUserVpn").get(0).data.get("Op")).longValue());
        assertEquals("vpn.local", tools.vpns.get(0).get("Address"));
        assertEquals(2L, ((Number) tools.vpns.get(0).get("Classify")).longValue());

        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        VPNSetListActivity list = Robolectric.buildActivity(VPNSetListActivity.class,
                new Intent().putExtra(UserMobileDevice.class.getSimpleName(), device)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_activity_vpn_set_list);
        waitFor("a VPN listed", () -> rows.getAdapter().getItemCount() > 0);
        TextView name = Drawn.row(rows, 0).findViewById(R.id.tv_activity_vpn_set_list_item_name);
        assertEquals("Office", name.getText().toString());

        Drawn.tap(rows, 0);
        waitFor("the VPN command stored", () -> !tools.commands.isEmpty());
        assertEquals(21L, tools.commands.get(0).get("CommandType"));
        assertEquals(tools.vpns.get(0).get("ID"), server.devices.get(5001L).get("UserVpnConfigID"));
    }

    private VPNSetListActivity vpnsOf(long phone) throws Exception {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = phone;
        VPNSetListActivity list = Robolectric.buildActivity(VPNSetListActivity.class,
                new Intent().putExtra(UserMobileDevice.class.getSimpleName(), device)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_activity_vpn_set_list);
        waitFor("a VPN listed", () -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the list's first VPN, starting or stopping it, and waits out the list's 1.5 s between switches. */
    private void switchFirst(VPNSetListActivity list, long command) throws Exception {
        int before = tools.commands.size();
        Drawn.tap((RecyclerView) list.findViewById(R.id.rv_activity_vpn_set_list), 0);
        waitFor("the VPN command stored", Duration.ofMillis(100), () -> tools.commands.size() > before);
        assertEquals(command, tools.commands.get(before).get("CommandType"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aVpnStillOnAnotherPhoneCannotBeEdited() throws Exception {
        // a new process knows no phone's VPN yet
        VPNStatusManager.getInstance().clear();
        Map<String, Object> vpn = new LinkedHashMap<>();
        vpn.put("ID", 7L);
        vpn.put("Name", "Office");
        vpn.put("Address", "vpn.local");
        tools.vpns.add(vpn);
        // phone 5002 turns the VPN on, then phone 5001 joins it, then 5002 turns it off
        VPNSetListActivity second = vpnsOf(5002);
        switchFirst(second, 21L);
        switchFirst(vpnsOf(5001), 21L);
        switchFirst(second, 22L);
        // phone 5001 still uses it, so it is not opened for editing
        RecyclerView rows = second.findViewById(R.id.rv_activity_vpn_set_list);
        Drawn.tap(Drawn.row(rows, 0).findViewById(R.id.iv_activity_vpn_set_list_item_change_set));
        waitFor("the answer to the edit", () -> ShadowToast.getTextOfLatestToast() != null || shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(second.getString(R.string.vpn_set_useing_can_not_edit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dnsWithATrailingCommaIsSavedAsItsAddress() throws Exception {
        VPNSetEditActivity editor = editor("Office", "vpn.local");
        ((EditText) editor.findViewById(R.id.tv_activity_vpn_set_edit_dns)).setText("8.8.8.8，");
        Drawn.tap(editor.findViewById(R.id.tv_activity_vpn_set_edit_save));
        waitFor("the editor to close", editor::isFinishing);
        assertEquals(Collections.singletonList("8.8.8.8"), tools.vpns.get(0).get("DNS"));
    }

    @Test
    public void emptyHostIsRefused() throws Exception {
        VPNSetEditActivity editor = editor("Office", " ");
        Drawn.tap(editor.findViewById(R.id.tv_activity_vpn_set_edit_save));
        assertEquals(editor.getString(R.string.vpn_set_input_sever_address), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/OpUserVpn").isEmpty());
    }
}
