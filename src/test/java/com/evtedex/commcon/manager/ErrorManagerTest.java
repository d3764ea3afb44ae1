package com.evtedex.commcon.manager;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;

import com.almenia.data.bean.resp.UserMobileDevice;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ErrorManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static UserMobileDevice device(long orderId) {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = orderId;
        device.errorStatus = -1;
        return device;
    }

    @Test
    public void faultyDeviceGetsRepairChoicesThenTheConfirmPanelAfterAnAction() {
        ErrorManager manager = ErrorManager.getInstance();
        manager.removeJobStateTime(1L);

        assertEquals(ErrorManager.ERROR_STATUS_REPAIR, manager.updateJobStateTime(device(1L)).errorStatus);

        manager.saveJobStateTime(1L, 3);
        assertEquals(ErrorManager.ERROR_STATUS_CONFIRM, manager.updateJobStateTime(device(1L)).errorStatus);

        manager.removeJobStateTime(1L);
        assertEquals(ErrorManager.ERROR_STATUS_REPAIR, manager.updateJobStateTime(device(1L)).errorStatus);
    }

    @Test
    public void savedActionsSurviveAReloadFromPreferences() {
        ErrorManager manager = ErrorManager.getInstance();
        manager.saveJobStateTime(2L, 4);
        manager.saveJobStateTimeSp();
        manager.removeJobStateTime(2L);

        manager.getJobStateTime();

        assertEquals(ErrorManager.ERROR_STATUS_CONFIRM, manager.updateJobStateTime(device(2L)).errorStatus);
    }
}
