/*
 * Camera capture settings: frame size, front or back camera, and orientation.
 */
package com.evtedex.camera;

public class VideoConfig {
    public int width;
    public int height;
    public boolean isFace; //是否使用前置摄像头
    public int orientation; //摄像头90， 270， 0， 180

    public VideoConfig() {
        //default
        width = 720;
        // The default is portrait 720x1280 from the front camera with no rotation.
        height = 1280;
        isFace = true;
        orientation = 0;
    }

    public VideoConfig(int w, int h, boolean isFace, int orientation) {
        this.width = w;
        this.height = h;
        this.isFace = isFace;
        this.orientation = orientation;
    }
}
