package com.evtedex.commcon.glide;

/**
 * The shape a TransInfo gives an image.
 */
public enum TransType {
    TRANS_TYPE_CORNERS, TRANS_TYPE_CIRCLE
}
