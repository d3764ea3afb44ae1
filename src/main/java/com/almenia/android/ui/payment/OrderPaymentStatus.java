/*
 * Turns server status codes into payment states and polls a status source until it reports PAID.
 */
package com.almenia.android.ui.payment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

enum OrderPaymentStatus {
    UNPAID,
    PAID,
    UNKNOWN;

    private static final int QUERY_LIMIT = 15;

    public static OrderPaymentStatus fromServer(int statusCode) {
        switch (statusCode) {
            case 1:
                return UNPAID;
            case 2:
                return PAID;
            default:
                return UNKNOWN;
        }
    }

    /**
     * A failed run counts as UNKNOWN, and the source is subscribed again one second after each
     * completion, for at most 15 results. The Single emits PAID as soon as it appears, or
     * otherwise the last result.
     */
    public static Single<OrderPaymentStatus> poll(Observable<OrderPaymentStatus> step, Scheduler scheduler) {
        return step.onErrorReturnItem(OrderPaymentStatus.UNKNOWN)
                .repeatWhen(notifications -> notifications.delay(1, TimeUnit.SECONDS, scheduler))
                .take(QUERY_LIMIT)
                .takeUntil(stepResult -> stepResult == OrderPaymentStatus.PAID)
                .last(OrderPaymentStatus.UNKNOWN);
    }
}
