package com.ixmelia.libtxim;

/**
 * Result of an IM send of IMManager: success(true) once the message is sent (and its local copy
 * handled), error() when the send failed.
 */
public interface ResultCallback {
    void success(boolean ret);

    void error();
}
