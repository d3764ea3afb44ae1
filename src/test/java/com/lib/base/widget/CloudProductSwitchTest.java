package com.lib.base.widget;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.base.R;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.CloudProductSwitchDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudProductSwitchTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AppCompatActivity activity;
    private final List<Integer> requests = new ArrayList<>();

    @Subscribe
    public void onSwitchRequest(CloudProductSwitchRequest request) {
        requests.add(request.getTargetProduct());
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void barAsksForTheOtherProductAndFollowsTheSelection() {
        CloudProductSwitchBar bar = new CloudProductSwitchBar(activity);
        activity.setContentView(bar);

        bar.findViewById(R.id.cloud_product_ios_action).performClick();
        assertEquals(Integer.valueOf(CloudProductSwitchBar.PRODUCT_GUAGUA), requests.get(0));

        EventBus.getDefault().post(new CloudProductSelected(CloudProductSwitchBar.PRODUCT_GUAGUA));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.findViewById(R.id.cloud_product_ios_action).isSelected());
    }

    @Test
    public void confirmReportsWhetherToAskAgain() {
        List<Boolean> confirmed = new ArrayList<>();
        CloudProductSwitchDialog dialog = new CloudProductSwitchDialog(activity, "Switch?");
        dialog.setOnConfirmListener(confirmed::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        ((CheckBox) dialog.findViewById(R.id.cloud_product_switch_do_not_ask_again)).setChecked(true);
        // the user tells switching from staying by the buttons' words
        Drawn.tap(java.util.Objects.requireNonNull(Drawn.word(dialog.getWindow().getDecorView(), "Confirm"), "no Confirm on the dialog"));

        assertEquals(Boolean.TRUE, confirmed.get(0));
    }
}
