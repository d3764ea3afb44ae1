package com.example.guaguayunsdk.cloud;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.almenia.data.bean.resp.GuaGuaMobileDevice;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.SortPopupWindow;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceCacheTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static GuaGuaUserMobileDevice device(long orderId, String name, long expire) {
        GuaGuaUserMobileDevice d = new GuaGuaUserMobileDevice();
        d.DeviceOrderID = orderId;
        d.ExpireTime = expire;
        d.MobileDeviceInfo = new GuaGuaMobileDevice();
        d.MobileDeviceInfo.MobileDeviceID = orderId + 1000;
        d.MobileDeviceInfo.MobileName = name;
        return d;
    }

    private static List<Long> order(List<GuaGuaUserMobileDevice> list) {
        List<Long> ids = new ArrayList<>();
        for (GuaGuaUserMobileDevice d : list) {
            ids.add(d.DeviceOrderID);
        }
        return ids;
    }

    /** The sort menu saves the order the device list is sorted in; the same entry again flips it. */
    @Test
    public void sortMenuSetsTheListOrder() {
        List<GuaGuaUserMobileDevice> devices = Arrays.asList(device(1, "beta", 300), device(2, "Alpha", 100), device(3, "gamma", 200));
        int[] reloads = {0};
        SortPopupWindow byName = new SortPopupWindow(RuntimeEnvironment.getApplication(), () -> reloads[0]++);
        ((LinearLayout) byName.getContentView()).getChildAt(1).performClick();
        assertEquals(Arrays.asList(2L, 1L, 3L), order(DeviceCache.sortDevices(devices)));
        SortPopupWindow again = new SortPopupWindow(RuntimeEnvironment.getApplication(), () -> reloads[0]++);
        ((LinearLayout) again.getContentView()).getChildAt(1).performClick();
        assertEquals(Arrays.asList(3L, 1L, 2L), order(DeviceCache.sortDevices(devices)));
        View byExpire = ((LinearLayout) new SortPopupWindow(RuntimeEnvironment.getApplication(), () -> reloads[0]++)
                .getContentView()).getChildAt(2);
        byExpire.performClick();
        assertEquals(Arrays.asList(2L, 3L, 1L), order(DeviceCache.sortDevices(devices)));
        assertEquals(3, reloads[0]);
    }

    /** A restart marked locally shows on fetched devices until the server reports the same state. */
    @Test
    public void localRestartStateHoldsUntilServerConfirms() {
        DeviceCache cache = DeviceCache.getInstance();
        cache.registerDefaultLocalJob(1001);
        GuaGuaUserMobileDevice fetched = device(1, "beta", 300);
        cache.syncLocalJobStates(Arrays.asList(fetched));
        assertEquals(3, fetched.MobileDeviceInfo.JobState);
        GuaGuaUserMobileDevice confirmed = device(1, "beta", 300);
        confirmed.MobileDeviceInfo.JobState = 3;
        cache.syncLocalJobStates(Arrays.asList(confirmed));
        GuaGuaUserMobileDevice later = device(1, "beta", 300);
        cache.syncLocalJobStates(Arrays.asList(later));
        assertEquals(0, later.MobileDeviceInfo.JobState);
    }
}
