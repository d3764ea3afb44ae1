package com.evtedex.api.api;

/**
 * Told by DomainModel whether one of the domain services gave an address that answers.
 */
public interface DomainModelCallBack {
    void success();

    void error();
}
