package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, V2TIM API; the served 5.1.62 lacks these members): the image of a message.
 */
public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
