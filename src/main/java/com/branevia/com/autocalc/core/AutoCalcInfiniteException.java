package com.branevia.com.autocalc.core;

/**
 * Thrown when a calculation has no finite result (a factorial too large to compute, an overflow, a
 * logarithm of zero); the calculator shows it as an error instead of a number.
 */
public class AutoCalcInfiniteException extends Exception {

    public AutoCalcInfiniteException() {
        super("Infinite result");
    }
}
