/*
 * Gives typed access to the ai_main_item layout: a FrameLayout root and its one required TextView.
 * Both inflate overloads end in bind. bind is the only route to the private constructor, so every
 * instance holds non-null views.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class AiMainItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAiMainItemNick;

    @NonNull
    public static AiMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
                                            boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than group, while group
        // still supplies layout params. The addView below then attaches the root, so group must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ai_main_item, group, false);
        if (attachToParent) {
            group.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private AiMainItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAiMainItemNick) {
        this.rootView = rootView;
        this.tvAiMainItemNick = tvAiMainItemNick;
    }

    @NonNull
    public static AiMainItemBinding bind(@NonNull View rootView) {

        // tvAiMainItemNick
        TextView tvAiMainItemNick = ViewBindings.findChildViewById(rootView,
                R.id.tv_ai_main_item_nick);
        // A layout without this id fails at once, with the id's resource name in the message,
        // instead of leaving a null field.
        if (tvAiMainItemNick == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_ai_main_item_nick)));
        }

        return new AiMainItemBinding((FrameLayout) rootView, tvAiMainItemNick);
    }
}
