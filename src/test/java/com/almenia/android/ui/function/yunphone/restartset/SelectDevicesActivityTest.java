package com.almenia.android.ui.function.yunphone.restartset;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.Event;
import com.almenia.standin.ToolRoutes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SelectDevicesActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private Event.SelectDeviceEvent picked;

    @Subscribe
    public void onPicked(Event.SelectDeviceEvent event) {
        picked = event;
    }

    /** The row of the first group's device, once the group is laid out again. */
    private static android.view.View phone(RecyclerView groups, int index) throws InterruptedException {
        waitFor("the phone row drawn in the first group", () -> groups.findViewHolderForAdapterPosition(0) != null && ((RecyclerView) groups.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rv_activity_all_restart_set_item_child_list)).findViewHolderForAdapterPosition(index) != null);
        RecyclerView phones = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_activity_all_restart_set_item_child_list);
        return phones.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void quickInstallTakesOnlyTheLastDeviceTapped() throws Exception {
        ToolRoutes.install(server);
        EventBus.getDefault().register(this);
        SelectDevicesActivity activity = Robolectric.buildActivity(SelectDevicesActivity.class,
                new Intent().putExtra("isMultiple", false).putExtra("type", 2)).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_activity_all_restart_set_group_list);
        waitFor("the first group row drawn", () -> groups.findViewHolderForAdapterPosition(0) != null);
        Drawn.tap(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vg_activity_all_restart_set));
        phone(groups, 0).performClick();
        phone(groups, 1).performClick();
        waitFor("the first group row drawn", () -> groups.findViewHolderForAdapterPosition(0) != null);
        activity.findViewById(R.id.tv_activity_all_restart_set_to_restart_set).performClick();
        EventBus.getDefault().unregister(this);

        assertEquals(new HashSet<>(Collections.singleton(5002L)), picked.selectids);
        assertEquals(2, picked.type);
    }
}
