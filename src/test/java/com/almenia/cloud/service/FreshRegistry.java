package com.almenia.cloud.service;

import android.app.Activity;
import android.view.View;

import com.almenia.android.PreManager;
import com.almenia.android.model.PreDataModel;
import com.evtedex.commcon.manager.UserSessionStore;
import com.evtedex.utils.datastore.AppDataStore;
import com.lib.base.stack.ActivityStack;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import app.screen.AutoSizeHelper;
import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

/**
 * Robolectric makes a new application for each test in one process, but ServiceRegistry is filled once per
 * process (LocalApplication.onCreate, then frozen), the default EventBus keeps the subscribers of earlier
 * tests' screens, the home list's model keeps their chosen group, the service's settings, the session's
 * adverts and the IM stand-in's sign-in stay as they left them, the settings store stays open on the
 * first test's data folder, and AutoSize keeps the design sizes they set. Tests that run on LocalApplication
 * reset these first, as a new process on a fresh install would have them; they load the application lazily,
 * after this.
 */
public final class FreshRegistry {

    private FreshRegistry() {
    }

    /** Empties the registry as the test is made, before its own fields and @Before methods load the application. */
    public static TestRule rule() {
        try {
            reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new ExternalResource() {
            /**
             * The test's screens close their windows, as they do when the process ends: a reply still on its way
             * can then no longer lay one out while Robolectric sets up the next test, before its application exists.
             */
            @Override
            protected void after() {
                for (Activity activity : ActivityStack.getActivityList()) {
                    View decor = activity.getWindow().peekDecorView();
                    if (decor != null && decor.isAttachedToWindow()) {
                        activity.getWindowManager().removeViewImmediate(decor);
                    }
                }
            }
        };
    }

    public static void reset() throws ReflectiveOperationException {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        for (String name : new String[]{"providers", "services", "legacyServices"}) {
            Field field = ServiceRegistry.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(registry)).clear();
        }
        Field frozen = ServiceRegistry.class.getDeclaredField("frozen");
        frozen.setAccessible(true);
        frozen.setBoolean(registry, false);
        // a new process has no event subscribers: the screens of earlier tests stay registered on the old bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // nor the home list's model with an earlier test's group, keyword or phones
        Field model = PreDataModel.class.getDeclaredField("instance");
        model.setAccessible(true);
        model.set(null, null);
        // nor the service's settings and models (switches, quick tools, ...) or the session's adverts earlier tests loaded
        Field settings = PreManager.class.getDeclaredField("manager");
        settings.setAccessible(true);
        settings.set(null, null);
        UserSessionStore.getInstance().clear();
        // nor the IM stand-in's account, listeners and messages that earlier tests' IM sign-ins left
        for (Object im : new Object[]{V2TIMManager.getInstance(), V2TIMManager.getMessageManager()}) {
            for (Field field : im.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (!Modifier.isStatic(field.getModifiers()) && List.class.isAssignableFrom(field.getType())) {
                    ((List<?>) field.get(im)).clear();
                } else if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    field.set(im, null);
                }
            }
        }
        // nor an open settings store: it opens one in this test's new data folder
        Field initialized = AppDataStore.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        Field root = MMKV.class.getDeclaredField("rootDir");
        root.setAccessible(true);
        root.set(null, null);
        Field stores = MMKV.class.getDeclaredField("INSTANCES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        // nor AutoSize's design and screen sizes, which earlier tests' screens and dialogs set (812 dp wide, ...)
        Constructor<AutoSizeConfig> made = AutoSizeConfig.class.getDeclaredConstructor();
        made.setAccessible(true);
        AutoSizeConfig fresh = made.newInstance();
        for (Field field : AutoSizeConfig.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(AutoSizeConfig.getInstance(), field.get(fresh));
            }
        }
        AutoSizeHelper.lastAdapted = false;
    }
}
