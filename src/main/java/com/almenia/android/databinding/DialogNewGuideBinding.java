/*
 * Binds the dialog_new_guide layout, whose root is a NewGuideLayout, and a LottieAnimationView
 * inside it. The root is stored twice, as rootView and as flNewGuideRoot. bind checks only for the
 * animation view before the private constructor runs.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.NewGuideLayout;

public final class DialogNewGuideBinding implements ViewBinding {
    @NonNull private final NewGuideLayout rootView;

    @NonNull public final NewGuideLayout flNewGuideRoot;

    @NonNull public final LottieAnimationView ivNewGuideAnim;

    @NonNull
    public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Passing false returns the NewGuideLayout itself rather than group, so bind's cast
        // targets the dialog root.
        View root = inflater.inflate(R.layout.dialog_new_guide, group, false);
        if (attachToParent) {
            group.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NewGuideLayout getRoot() {
        return rootView;
    }

    private DialogNewGuideBinding(@NonNull NewGuideLayout rootView, @NonNull NewGuideLayout flNewGuideRoot,
            @NonNull LottieAnimationView ivNewGuideAnim) {
        this.rootView = rootView;
        this.flNewGuideRoot = flNewGuideRoot;
        this.ivNewGuideAnim = ivNewGuideAnim;
    }

    @NonNull
    public static DialogNewGuideBinding bind(@NonNull View rootView) {
        // No lookup is needed for this field: it is the root itself, cast. The cast throws
        // ClassCastException if the layout root is some other view type.
        NewGuideLayout flNewGuideRoot = (NewGuideLayout) rootView;

        // ivNewGuideAnim
        LottieAnimationView ivNewGuideAnim = ViewBindings.findChildViewById(rootView,
                R.id.iv_new_guide_anim);
        if (ivNewGuideAnim == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_new_guide_anim)));
        }

        // rootView is cast again here, so both root fields end up as the same object.
        return new DialogNewGuideBinding((NewGuideLayout) rootView, flNewGuideRoot, ivNewGuideAnim);
    }
}
