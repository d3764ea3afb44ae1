package com.almenia.data.router;

/**
 * Arguments are untyped; the invoking side decides their number and meaning.
 */
public interface ProviderCallback {
    /**
     * 回调
     * @param args
     */
    void call(Object... args);

}
