/*
 * Holds a vp8 method whose body is empty, so calling it does nothing.
 */
package com.evtedex.camera;

public class VideoEncodeModel {
    public void vp8() {
    }

}
