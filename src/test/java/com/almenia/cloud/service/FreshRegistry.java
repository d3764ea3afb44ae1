package com.almenia.cloud.service;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric makes a new application for each test in one process, but ServiceRegistry is filled once per
 * process (LocalApplication.onCreate, then frozen). Tests that run on LocalApplication empty it first, as a new
 * process would have it; they load the application lazily, after this.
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
    }
}
