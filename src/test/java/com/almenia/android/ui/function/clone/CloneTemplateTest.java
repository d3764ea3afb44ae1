package com.almenia.android.ui.function.clone;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity;
import com.almenia.data.bean.resp.CloneTemplateInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.CmdPeer;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloneTemplateTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** Picks phone 5001, answered by {@code phone}, as the template's phone. */
    private static void pick(CloneCreateModelActivity create, CmdPeer phone) {
        Drawn.tap(create.findViewById(R.id.layout_select_device));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.MobileDeviceInfo = new MobileDevice();
        device.MobileDeviceInfo.IP = "127.0.0.1";
        device.MobileDeviceInfo.MessagePort = phone.port();
        ArrayList<UserMobileDevice> picked = new ArrayList<>();
        picked.add(device);
        shadowOf(create).receiveResult(picker, 1002, new Intent().putParcelableArrayListExtra("selectDevices", picked));
    }

    @Test
    public void templateCreatedFromTheScreenIsListed() throws Exception {
        CmdPeer phone = new CmdPeer();
        CloneCreateModelActivity create = Robolectric.buildActivity(CloneCreateModelActivity.class).setup().get();
        // pick the template phone
        pick(create, phone);
        // the resolution option, offered once the phone told its size, is ticked
        RecyclerView options = create.findViewById(R.id.recycler_clone_content_list);
        waitFor("the resolution option offered", () -> options.getAdapter().getItemCount() == 4);
        Drawn.tap(options, 3);
        phone.close();

        ((EditText) create.findViewById(R.id.edit_clone_model_name)).setText("tmpl_1");
        Drawn.tap(create.findViewById(R.id.tv_device_clone_template_create));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Drawn.tap(confirm.findViewById(R.id.tv_dlg_common_ok));
        waitFor("the create screen to close", create::isFinishing);

        assertEquals(5001.0, server.received("device/SaveCloneTemplate").get(0).data.get("DeviceOrderID"));
        assertEquals(320.0, server.received("device/SaveCloneTemplate").get(0).data.get("Dpi"));
        CloneSelectModelActivity list = Robolectric.buildActivity(CloneSelectModelActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_clone_device_list);
        waitFor("one template listed", () -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        CloneTemplateInfo made = ((CloneSelectModelAdapter) recycler.getAdapter()).getItem(0);
        assertEquals("tmpl_1", made.TemplateName);
        assertFalse(list.findViewById(R.id.tv_device_clone_template_create2).isShown());
        // it holds the phone's size
        RecyclerView details = Drawn.row(recycler, 0).findViewById(R.id.recycler_device_model);
        assertEquals("720x1280", ((TextView) Drawn.row(details, 1).findViewById(R.id.tv_clone_template_name_desc)).getText().toString());

        // cloning it: the target picker offers the phones of the template's model and system
        ClonePhoneActivity clone = Robolectric.buildActivity(ClonePhoneActivity.class).setup().get();
        waitFor("the clone screen laid out", () -> clone.findViewById(R.id.tv_clone_select_template) != null);
        Drawn.tap(clone.findViewById(R.id.tv_clone_select_template));
        shadowOf(clone).receiveResult(shadowOf(clone).getNextStartedActivityForResult().intent, 1001,
                new Intent().putExtra("selected_template_info", made));
        Drawn.tap(clone.findViewById(R.id.layout_select_device));
        Intent targets = shadowOf(clone).getNextStartedActivityForResult().intent;
        com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity targetPicker =
                Robolectric.buildActivity(com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity.class, targets).setup().get();
        RecyclerView groups = targetPicker.findViewById(R.id.rv_activity_br_group_list);
        java.util.function.IntSupplier offered = () -> {
            int n = 0;
            for (Object group : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) groups.getAdapter()).getData()) {
                java.util.List<?> phones = ((com.almenia.data.bean.buildbean.NewGroupManagerListBean) group).userMobileDeviceList;
                n += phones == null ? 0 : phones.size();
            }
            return n;
        };
        waitFor("phones offered as targets", () -> offered.getAsInt() > 0);
        assertEquals(2, offered.getAsInt());
    }

    /** A template the service refuses (the account is at its limit) leaves the create screen open. */
    @Test
    public void templateRefusedByTheServiceKeepsTheCreateScreenOpen() throws Exception {
        routes.templateLimit = 0;
        CmdPeer phone = new CmdPeer();
        CloneCreateModelActivity create = Robolectric.buildActivity(CloneCreateModelActivity.class).setup().get();
        pick(create, phone);

        ((EditText) create.findViewById(R.id.edit_clone_model_name)).setText("tmpl_1");
        Drawn.tap(create.findViewById(R.id.tv_device_clone_template_create));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common_ok));
        waitFor("the refusal told and the wait closed", () -> "template limit reached".equals(ShadowToast.getTextOfLatestToast())
                && !LoadingDialogManager.getInstance().dialog.isShowing());
        phone.close();
        assertFalse("the create screen closed though the template was refused", create.isFinishing());
    }

    @Test
    public void badNameOrNoPhoneIsRefusedBeforeAnyRequest() {
        CloneCreateModelActivity create = Robolectric.buildActivity(CloneCreateModelActivity.class).setup().get();
        EditText name = create.findViewById(R.id.edit_clone_model_name);
        name.setText("a");
        Drawn.tap(create.findViewById(R.id.tv_device_clone_template_create));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("名称格式错误"));

        name.setText("tmpl_1");
        Drawn.tap(create.findViewById(R.id.tv_device_clone_template_create));
        assertEquals("请先选择模板云机", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/SaveCloneTemplate").isEmpty());
    }

    @Test
    public void cloneStartedFromATemplateShowsItsPhonesCloning() throws Exception {
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("ID", 7);
        saved.put("UserBackupDataID", 7);
        saved.put("TemplateName", "tmpl_7");
        routes.templates.add(saved);
        ClonePhoneActivity activity = Robolectric.buildActivity(ClonePhoneActivity.class).setup().get();
        waitFor("the template choice shown", () -> activity.findViewById(R.id.tv_clone_select_template) != null);

        Drawn.tap(activity.findViewById(R.id.tv_clone_select_template));
        CloneTemplateInfo template = new CloneTemplateInfo();
        template.ID = 7;
        template.UserBackupDataID = 7;
        template.TemplateName = "tmpl_7";
        template.CreateTime = "2026-01-01 10:00:00";
        // made from a phone of the account's model and system
        template.ModelId = 1;
        template.SystemCode = 0;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1001,
                new Intent().putExtra("selected_template_info", template));
        // the phone to clone onto is picked in the list of the account's phones
        Drawn.tap(activity.findViewById(R.id.layout_select_device));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BatchSelectClonesActivity picker = Robolectric.buildActivity(BatchSelectClonesActivity.class, pick).setup().get();
        RecyclerView groups = picker.findViewById(R.id.rv_activity_br_group_list);
        waitFor("the target groups listed", () -> groups.getAdapter().getItemCount() > 0);
        View group = Drawn.row(groups, 0);
        if (!group.findViewById(R.id.rv_activity_all_restart_set_item_child_list).isShown()) {
            Drawn.tap(group.findViewById(R.id.vg_activity_all_restart_set));
        }
        RecyclerView phones = Drawn.row(groups, 0, shown -> shown.findViewById(R.id.rv_activity_all_restart_set_item_child_list).isShown())
                .findViewById(R.id.rv_activity_all_restart_set_item_child_list);
        Drawn.tap(phones, 1);
        picker.findViewById(R.id.tv_activity_br_next).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Drawn.tap(activity.findViewById(R.id.tv_clone_device_start));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common_ok));

        waitFor("the cloning progress 0/1 shown", () -> activity.findViewById(R.id.tv_in_cloning) != null
                && "复制中…已完成 0/1台".contentEquals(((TextView) activity.findViewById(R.id.tv_in_cloning)).getText()));
        assertEquals(7.0, server.received("device/ReloadData").get(0).data.get("UserFileID"));
        assertEquals(Arrays.asList(5002.0), server.received("device/ReloadData").get(0).data.get("ReloadDeviceOrderIDs"));
        assertEquals("复制中…已完成 0/1台", ((TextView) activity.findViewById(R.id.tv_in_cloning)).getText().toString());
        RecyclerView cloning = activity.findViewById(R.id.recycler_in_cloning_devices);
        assertEquals(1, cloning.getAdapter().getItemCount());
    }
}
