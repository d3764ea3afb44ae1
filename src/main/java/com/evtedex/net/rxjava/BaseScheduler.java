/*
 * Applies one pair of RxJava schedulers to any of the five reactive types through compose(). Each
 * apply moves subscription and upstream work onto the subscribe-on scheduler, then delivers
 * emissions downstream on the observe-on scheduler. Subclasses fix both schedulers through the
 * constructor, which is the only place the fields are set.
 */
package com.evtedex.net.rxjava;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.reactivestreams.Publisher;

public abstract class BaseScheduler<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer, FlowableTransformer<T, T> {
    /**
     * Set once by the constructor and shared by all five apply overloads.
     */
    private Scheduler mObserveOnScheduler;
    private Scheduler mSubscribeOnScheduler;

    @Override
    public CompletableSource apply(Completable upstream) {
        // observeOn comes after subscribeOn, so whatever follows compose() receives events on the
        // observe-on scheduler.
        return upstream.subscribeOn(mSubscribeOnScheduler).observeOn(mObserveOnScheduler);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.subscribeOn(mSubscribeOnScheduler).observeOn(mObserveOnScheduler);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(mSubscribeOnScheduler).observeOn(mObserveOnScheduler);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.subscribeOn(mSubscribeOnScheduler).observeOn(mObserveOnScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(mSubscribeOnScheduler).observeOn(mObserveOnScheduler);
    }

    /**
     * Parameters are ordered subscribe-on first and observe-on second, the reverse of the field
     * declarations.
     */
    public BaseScheduler(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        this.mObserveOnScheduler = observeOnScheduler;
        this.mSubscribeOnScheduler = subscribeOnScheduler;
    }

}
