/*
 * Handler for retryWhen that maps every upstream error to an error observable of the same
 * throwable. No retry is ever made, and the original error reaches the subscriber.
 */
package com.evtedex.api;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RetryWithNewToken implements Function<Observable<Throwable>, Observable<?>> {

    @Override
    public Observable<?> apply(Observable<Throwable> observable) {
        return observable
                .flatMap(new Function<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof HttpError) {
                            HttpError apiException = (HttpError) throwable;
                            int code = apiException.wrapper.Code;
                        }
                        return Observable.error(throwable);
                    }

                });
    }
}
