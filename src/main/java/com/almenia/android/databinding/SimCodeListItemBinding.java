/*
 * Binds the sim_code_list_item layout, a FrameLayout root holding one required TextView. inflate
 * creates the tree and passes its root to bind. bind either returns a binding holding both views
 * or throws naming the missing child.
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

public final class SimCodeListItemBinding implements ViewBinding {
    @NonNull
    public final TextView tvSimCodeListItemName;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static SimCodeListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SimCodeListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; the attach below needs
        // a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.sim_code_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private SimCodeListItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvSimCodeListItemName) {
        this.rootView = rootView;
        this.tvSimCodeListItemName = tvSimCodeListItemName;
    }

    @NonNull
    public static SimCodeListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the text view is absent, its ID is recorded and control leaves the block for the
            // error path.
            TextView tvSimCodeListItemName = ViewBindings.findChildViewById(rootView, R.id.tv_sim_code_list_item_name);
            if (tvSimCodeListItemName == null) {
                id = R.id.tv_sim_code_list_item_name;
                break missingId;
            }
            // The cast requires a FrameLayout root, otherwise a ClassCastException is thrown.
            return new SimCodeListItemBinding((FrameLayout) rootView, tvSimCodeListItemName);
        }
        // The resource name of the missing ID is used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
