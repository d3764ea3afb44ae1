package com.evtedex.net.rxjava;

import cl.a_2;
import cl.e0_2;
import cl.f0_2;
import cl.g_2;
import cl.h0_2;
import cl.h_2;
import cl.i0_2;
import cl.j_2;
import cl.o0_2;
import cl.p0_2;
import cl.p_2;
import cl.q_2;
import cl.w_2;
import cl.x_2;
import cl.z_2;

import xp.o_2;

/**
 * Applies the same scheduler pair to every upstream type it accepts, so one instance can be passed
 * to any of the implemented transformer interfaces.
 */
public abstract class BaseScheduler<T> implements f0_2<T, T>, p0_2<T, T>,
        x_2<T, T>, h_2, p_2<T, T> {
    private h0_2 mObserveOnScheduler;
    private h0_2 mSubscribeOnScheduler;

    @Override
    public g_2 apply(a_2 upstream) {
        // Each apply overload applies the subscribe-on scheduler first and the observe-on
        // scheduler second.
        return upstream.J0(mSubscribeOnScheduler).n0(mObserveOnScheduler);
    }

    @Override
    public w_2<T> apply(q_2<T> upstream) {
        return upstream.q1(mSubscribeOnScheduler).O0(mObserveOnScheduler);
    }

    @Override
    public e0_2<T> apply(z_2<T> upstream) {
        return upstream.subscribeOn(mSubscribeOnScheduler).observeOn(mObserveOnScheduler);
    }

    @Override
    public o_2<T> apply(j_2<T> upstream) {
        return upstream.i6(mSubscribeOnScheduler).i4(mObserveOnScheduler);
    }

    @Override
    public o0_2<T> apply(i0_2<T> upstream) {
        return upstream.b1(mSubscribeOnScheduler).G0(mObserveOnScheduler);
    }

    /**
     * The first argument is the subscribe-on scheduler and the second the observe-on one; the
     * fields are assigned in swapped order.
     */
    public BaseScheduler(h0_2 subscribeOnScheduler, h0_2 observeOnScheduler) {
        this.mObserveOnScheduler = observeOnScheduler;
        this.mSubscribeOnScheduler = subscribeOnScheduler;
    }

}
