package com.evtedex.net.rxjava;

import fl.a_2;

import vm.b_2;

public class IoMainScheduler<T> extends BaseScheduler<T> {

    public IoMainScheduler() {
        // The first argument becomes the subscribe-on scheduler and the second the observe-on
        // scheduler.
        super(b_2.d(), a_2.c());
    }
}
