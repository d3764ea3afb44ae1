package com.evtedex.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * A whole number from min to max, both included.
     */
    public static int getNum(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
