package com.almenia.ad.data.inf;

/**
 * Told when the advertising list request for a user has finished.
 */
public interface NewUserResponseListener {

    void onComplete();
}
