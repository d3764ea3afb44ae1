package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupPosition (com.lxj.xpopup, not served by Maven Central): the side of
 * the anchor view a popup opens on.
 */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
