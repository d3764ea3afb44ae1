package com.almenia.data.bean.eunm.inf;

/**
 * Callback carried by a share result event to whoever started the share.
 */
public interface ShareResultCallback {
}
