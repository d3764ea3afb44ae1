package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by Maven Central), a renderer of SVGA animations: a plain stand-in that lets the code run; the playback events.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
