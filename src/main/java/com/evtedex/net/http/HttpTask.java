package com.evtedex.net.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the requests of one screen or model: each request is made on the io thread and its result
 * handed to the consumers (on the main thread for startTask, on the io thread for startTaskThred).
 * unsubscribe drops every request still running.
 */
public class HttpTask {

    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void subscribe() {
        if (mDisposables == null || mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
    }

    public void unsubscribe() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    public <T> void startTask(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        startTask(observable, onNext, onError, 0);
    }

    /**
     * retryCount: how many more times a failed request is made before onError gets the failure.
     */
    public <T> void startTask(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError, int retryCount) {
        add(observable.subscribeOn(Schedulers.io()).retry(retryCount)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError));
    }

    public <T> void startTaskThred(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        startTaskThred(observable, onNext, onError, 0);
    }

    public <T> void startTaskThred(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError, int retryCount) {
        add(observable.subscribeOn(Schedulers.io()).retry(retryCount).subscribe(onNext, onError));
    }

    private void add(io.reactivex.disposables.Disposable disposable) {
        subscribe();
        mDisposables.add(disposable);
    }
}
