/*
 * Keeps both subscription and delivery on the RxJava io scheduler pool.
 */
package com.evtedex.net.rxjava;

import io.reactivex.schedulers.Schedulers;

public class IoScheduler<T> extends BaseScheduler<T> {

    public IoScheduler() {
        super(Schedulers.io(), Schedulers.io());
    }
}
