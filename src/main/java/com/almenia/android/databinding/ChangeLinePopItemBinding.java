/*
 * Binds the change_line_pop_item layout, whose FrameLayout root is exposed twice, as getRoot and
 * as viewChangeLineItem, alongside one required TextView. Inflation ends in bind, which looks up
 * only the text view. The second FrameLayout field is taken from the root rather than searched
 * for.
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

public final class ChangeLinePopItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvChangeLineItemName;

    @NonNull
    public final FrameLayout viewChangeLineItem;

    @NonNull
    public static ChangeLinePopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeLinePopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // False keeps the inflater returning the item root, with group used for layout params;
        // addView then attaches it and requires group to be non-null.
        View root = inflater.inflate(R.layout.change_line_pop_item, group, false);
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

    private ChangeLinePopItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChangeLineItemName,
            @NonNull FrameLayout viewChangeLineItem) {
        this.rootView = rootView;
        this.tvChangeLineItemName = tvChangeLineItemName;
        this.viewChangeLineItem = viewChangeLineItem;
    }

    @NonNull
    public static ChangeLinePopItemBinding bind(@NonNull View rootView) {

        // tvChangeLineItemName
        TextView tvChangeLineItemName = ViewBindings.findChildViewById(rootView,
                R.id.tv_change_line_item_name);
        // A missing text view aborts with its resource name; no other child is checked.
        if (tvChangeLineItemName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_change_line_item_name)));
        }

        // Both FrameLayout arguments are the same rootView cast, so viewChangeLineItem and
        // rootView always refer to one object.
        return new ChangeLinePopItemBinding((FrameLayout) rootView, tvChangeLineItemName,
                (FrameLayout) rootView);
    }
}
