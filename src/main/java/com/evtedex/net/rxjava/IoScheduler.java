package com.evtedex.net.rxjava;

import vm.b_2;

public class IoScheduler<T> extends BaseScheduler<T> {

    public IoScheduler() {
        // The same scheduler is used for both subscribe-on and observe-on.
        super(b_2.d(), b_2.d());
    }
}
