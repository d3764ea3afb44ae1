package com.evtedex.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A first-in first-out queue that threads share; poll gives null when it is empty.
 */
public class QueueHelp<T> {

    private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();

    public void put(T item) {
        if (item != null) {
            queue.offer(item);
        }
    }

    public T poll() {
        return queue.poll();
    }

    public int size() {
        return queue.size();
    }
}
