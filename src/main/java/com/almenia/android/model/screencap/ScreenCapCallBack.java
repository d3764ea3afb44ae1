/*
 * Receives screenshot data, a cached image path, or a VPN state.
 */
package com.almenia.android.model.screencap;

public interface ScreenCapCallBack {
    void image(String imageData);

    void imageFile(String imagePath);

    void updateVPNState(int statu);
}
