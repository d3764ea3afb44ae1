package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup): the settings a Builder gives a popup.
 */
public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean isRequestFocus = true;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
}
