/*
 * Binds the ticket_item layout, whose root is a LinearLayout rather than a FrameLayout, to its
 * single required TextView. inflate creates the tree and passes its root to bind, which validates
 * the child and wraps both views.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class TicketItemBinding implements ViewBinding {
    @NonNull
    public final TextView tvTicketItemText;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TicketItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching is a separate step and throws if
        // attachToParent is true with a null parent.
        View root = layoutInflater.inflate(R.layout.ticket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private TicketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTicketItemText) {
        this.rootView = rootView;
        this.tvTicketItemText = tvTicketItemText;
    }

    @NonNull
    public static TicketItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView tvTicketItemText = ViewBindings.findChildViewById(rootView, R.id.tv_ticket_item_text);
            // When the text view is missing, its ID is recorded for the shared error path below.
            if (tvTicketItemText == null) {
                id = R.id.tv_ticket_item_text;
                break missingId;
            }
            // This cast expects a LinearLayout root, so a root of another type throws
            // ClassCastException here.
            return new TicketItemBinding((LinearLayout) rootView, tvTicketItemText);
        }
        // Uses the recorded ID's resource name so the exception points to the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
