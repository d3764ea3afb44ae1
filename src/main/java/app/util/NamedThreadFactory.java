/*
 * Wraps the JDK default thread factory and renames each thread prefix-1, prefix-2 and so on; the
 * atomic counter keeps the numbers unique when threads are created concurrently.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String prefix;

    public NamedThreadFactory(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = delegate.newThread(r);
        thread.setName(prefix + "-" + threadNumber.getAndIncrement());
        return thread;
    }
}
