package com.evtedex.commcon.glide;

/**
 * A shape for a loaded image: rounded corners of the given radius (px), or a circle.
 */
public class TransInfo {
    public final TransType type;
    public final int radius;

    public TransInfo(TransType type, int radius) {
        this.type = type;
        this.radius = radius;
    }
}
