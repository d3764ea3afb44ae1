package com.lib.base.mvp;

/**
 * Thrown when an MVP page or presenter is used without its presenter or view set.
 */
public class MVPException extends RuntimeException {

    public MVPException() {
        super("MVP view is not attached");
    }

    public MVPException(String message) {
        super(message);
    }
}
