package com.almenia.android.ui.function.floatwindow;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FloatWindowManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void pictureInPictureShowsTheSmallWindowAndReleasesForTheFullScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);

        assertTrue(FloatWindowManager.start(app, 5001, 720, 1280));
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<FloatMediaWindowService> service =
                Robolectric.buildService(FloatMediaWindowService.class, started).create().startCommand(0, 1);
        assertTrue(FloatWindowManager.isShowing());
        // one small window at a time
        assertFalse(FloatWindowManager.start(app, 5002, 720, 1280));

        boolean[] fullScreenOpened = new boolean[1];
        FloatWindowManager.stopAndRunAfterReleased(app, () -> fullScreenOpened[0] = true);
        assertFalse(fullScreenOpened[0]);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(fullScreenOpened[0]);
        assertFalse(FloatWindowManager.isShowing());
        assertFalse(FloatWindowManager.isRunning());
    }

    @Test
    public void withoutOverlayPermissionNoWindowStarts() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);

        assertFalse(FloatWindowManager.start(app, 5001, 720, 1280));
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(FloatWindowManager.isRunning());
    }
}
