package com.almenia.data.bean.web;

/**
 * Receives the result of a face verification.
 */
public interface AliFaceAuthListener {

    void status(String status, String reason);
}
