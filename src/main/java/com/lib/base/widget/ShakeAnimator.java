/*
 * Builds, but does not start, a 750 ms horizontal shake that moves a view's translationX between
 * -16 and +16 pixels and back to 0.
 */
package com.lib.base.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class ShakeAnimator {
    public static ObjectAnimator createShake(View target) {
        // The keyframes from 0.1 to 0.9 are 0.16 apart and give six alternating swings. The zero
        // frames at 0 and 1 leave the view at rest at both ends.
        Keyframe k0 = Keyframe.ofFloat(0f, 0f);
        Keyframe k1 = Keyframe.ofFloat(0.1f, -16f);
        Keyframe k2 = Keyframe.ofFloat(0.26f, 16f);
        Keyframe k3 = Keyframe.ofFloat(0.42f, -16f);
        Keyframe k4 = Keyframe.ofFloat(0.58f, 16f);
        Keyframe k5 = Keyframe.ofFloat(0.74f, -16f);
        Keyframe k6 = Keyframe.ofFloat(0.90f, 16f);
        Keyframe k7 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvh = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, k0, k1, k2, k3, k4, k5, k6, k7);
        return ObjectAnimator.ofPropertyValuesHolder(target, pvh).setDuration(750);
    }
}
