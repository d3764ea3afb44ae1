package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by Maven Central), a renderer of SVGA animations: a plain stand-in that lets the code run; a parsed animation (its bytes).
 */
public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
