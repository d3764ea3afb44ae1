/*
 * Runs upstream work on the RxJava io pool and delivers results on the Android main thread.
 */
package com.evtedex.net.rxjava;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class IoMainScheduler<T> extends BaseScheduler<T> {

    public IoMainScheduler() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
