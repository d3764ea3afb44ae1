package com.almenia.android.ui.function.yunphone.groupmanager;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.PreDeviceRvAdapter;
import com.almenia.android.ui.function.yunphone.PreDevicesFragment;
import com.almenia.android.ui.function.yunphone.YunPhoneGroupFragmentRvAdapter;
import com.almenia.cloud.service.Drawn;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.HomeRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The grid's group drop-down shows a group's phones and opens the manager; groups are created, renamed, deleted and phones moved; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneGroupManagerActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Before
    public void homeRoutes() {
        HomeRoutes.install(server);
    }

    private static void enterName(String name) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dlg_change_name)).setText(name);
        Drawn.tap(dialog.findViewById(R.id.tv_dlg_change_name_ok));
    }

    private static void tapRow(RecyclerView list, int row, int id) throws InterruptedException {
        Drawn.row(list, row).findViewById(id).performClick();
    }

    /** The grid's group drop-down, opened from the group label on the home grid. */
    private static YunPhoneGroupDialog dropDown(AppCompatActivity home) throws InterruptedException {
        Thread.sleep(510);
        Drawn.tap(home.findViewById(R.id.tv_activity_pre_device_group));
        waitFor("the group drop-down", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneGroupDialog && ShadowDialog.getLatestDialog().isShowing());
        return (YunPhoneGroupDialog) ShadowDialog.getLatestDialog();
    }

    private static int office(List<GroupInfo> groups) {
        for (int i = 0; i < groups.size(); i++) {
            if ("Office".equals(groups.get(i).Name)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (UserMobileDevice phone : ((PreDeviceRvAdapter) grid.getAdapter()).getData()) {
            names.add(phone.MobileDeviceInfo.MobileName);
        }
        return names;
    }

    @Test
    public void theDropDownShowsAGroupsPhonesAndOpensTheManager() throws Exception {
        server.groups.put(2L, "Office");
        server.devices.get(5002L).put("GroupID", 2);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PreDevicesFragment()).commitNow();
        RecyclerView grid = home.findViewById(R.id.rv_activity_pre_list);
        waitFor("both phones shown", () -> names(grid).size() == 2);

        YunPhoneGroupDialog groups = dropDown(home);
        RecyclerView rows = groups.findViewById(R.id.rv_dlg_yun_phone_group_list);
        List<GroupInfo> shown = ((YunPhoneGroupFragmentRvAdapter) rows.getAdapter()).getData();
        waitFor("the Office group shown", () -> office(shown) >= 0);
        int office = office(shown);
        assertTrue("the Office group is listed", office >= 0);
        Drawn.tap(rows, office);
        waitFor("the group's one phone shown", () -> names(grid).equals(Arrays.asList("Cloud phone 2")));

        Thread.sleep(510);
        Drawn.tap(dropDown(home).findViewById(R.id.tv_dlg_yun_phone_group_manger));
        Intent manager = shadowOf(home).getNextStartedActivity();
        assertEquals(PhoneGroupManagerActivity.class.getName(), manager.getComponent().getClassName());
        PhoneGroupManagerActivity activity = Robolectric.buildActivity(PhoneGroupManagerActivity.class, manager).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_phone_group_manager_group_list);
        waitFor("two groups listed", () -> list.getAdapter().getItemCount() == 2);
        Drawn.row(list, 1);
    }

    @Test
    public void createRenameDeleteAndRefuseEmptyName() throws Exception {
        PhoneGroupManagerActivity activity = Robolectric.buildActivity(PhoneGroupManagerActivity.class,
                new Intent().putExtras(new Bundle())).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_phone_group_manager_group_list);
        waitFor("one group listed", () -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.iv_activity_phone_group_manager_create_group).performClick();
        enterName("  ");
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hint_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/OpGroup").isEmpty());

        activity.findViewById(R.id.iv_activity_phone_group_manager_create_group).performClick();
        enterName("Office");
        waitFor("two groups listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Default", "Office"), new ArrayList<>(server.groups.values()));

        tapRow(list, 1, R.id.iv_activity_group_manager_list_item_change_name);
        enterName("Studio");
        waitFor("the list to show Studio", () -> ((PhoneGroupManagerListRvAdapter) list.getAdapter()).getData().stream()
                .anyMatch(row -> row.groupInfo != null && "Studio".equals(row.groupInfo.Name)));
        assertTrue(server.groups.containsValue("Studio"));

        tapRow(list, 1, R.id.iv_activity_group_manager_list_item_del);
        waitFor("one group listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Default"), new ArrayList<>(server.groups.values()));
    }

    @Test
    public void movesThePhonesToTheChosenGroup() throws Exception {
        server.groups.put(2L, "Office");
        GroupInfo from = new GroupInfo();
        from.ID = 1;
        from.Name = "Default";
        Bundle extras = new Bundle();
        extras.putSerializable("DeviceOrderIDs", new ArrayList<>(Arrays.asList(5001L)));
        extras.putParcelable("GroupInfo", from);
        MoveOtherGroupActivity activity = Robolectric.buildActivity(MoveOtherGroupActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_move_other_group_list);
        waitFor("one group listed", () -> list.getAdapter().getItemCount() == 1);

        tapRow(list, 0, R.id.tv_move_other_group_list_item_move);
        waitFor("the screen to close", activity::isFinishing);
        assertEquals(2L, ((Number) server.devices.get(5001L).get("GroupID")).longValue());
        assertEquals(1L, ((Number) server.devices.get(5002L).get("GroupID")).longValue());
    }

    @Test
    public void selectAllSelectsAgainAfterComingBackFromTheMoveScreen() throws Exception {
        GroupInfo group = new GroupInfo();
        group.ID = 1;
        group.Name = "Default";
        Bundle extras = new Bundle();
        extras.putParcelable("GroupInfo", group);
        ActivityController<PhoneGroupInfoActivity> screen = Robolectric.buildActivity(PhoneGroupInfoActivity.class,
                new Intent().putExtras(extras)).create();
        PhoneGroupInfoActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_phone_group_manager_group_info_list);
        TextView count = activity.findViewById(R.id.tv_activity_phone_group_manager_group_info_select_count);
        // the screen loads its phones at its start and again at resume; the user selects once both answered
        AtomicInteger loads = new AtomicInteger(list.getAdapter().getItemCount() > 0 ? 1 : 0);
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }
        });
        screen.start().postCreate(null).resume().visible();
        waitFor("the phones loaded at start and at resume", () -> loads.get() == 2);
        Drawn.row(list, 1);
        Drawn.tap(activity.findViewById(R.id.tv_activity_phone_group_manager_info_all_select));
        waitFor("both phones selected", () -> count.getText().toString().contains("2"));
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_phone_group_manager_group_info_move_group));
        assertEquals(MoveOtherGroupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        screen.pause().stop().restart().start().resume();
        List<UserMobileDevice> rows = ((PhoneGroupInfoRvAdapter) list.getAdapter()).getData();
        waitFor("the list reloaded unselected", () -> rows.size() == 2 && rows.stream().noneMatch(row -> row.isSelect));
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_phone_group_manager_info_all_select));
        waitFor("both phones selected again", () -> count.getText().toString().contains("2"));
        assertTrue(rows.stream().allMatch(row -> row.isSelect));
    }
}
