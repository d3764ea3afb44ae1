/*
 * Binds the rv_fragment_load_record_item_pick_up_item layout to typed references. inflate builds
 * the tree and hands its root to bind, which can also be called directly on an already inflated
 * view. The root FrameLayout itself serves as the content frame, so only the text view is looked
 * up among its children. If that child is absent, bind throws instead of returning a binding with
 * a null field.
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

public final class RvFragmentLoadRecordItemPickUpItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flRvFragmentLoadRecordItemPickUpItemContent;

    @NonNull
    public final TextView tvRvFragmentLoadRecordItemPickUpItemContent;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static RvFragmentLoadRecordItemPickUpItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RvFragmentLoadRecordItemPickUpItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false applies its layout params without attaching;
        // the attach below throws if attachToParent is true while parent is null.
        View root = layoutInflater.inflate(R.layout.rv_fragment_load_record_item_pick_up_item, parent, false);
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

    private RvFragmentLoadRecordItemPickUpItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRvFragmentLoadRecordItemPickUpItemContent,
            @NonNull TextView tvRvFragmentLoadRecordItemPickUpItemContent) {
        this.rootView = rootView;
        this.flRvFragmentLoadRecordItemPickUpItemContent = flRvFragmentLoadRecordItemPickUpItemContent;
        this.tvRvFragmentLoadRecordItemPickUpItemContent = tvRvFragmentLoadRecordItemPickUpItemContent;
    }

    @NonNull
    public static RvFragmentLoadRecordItemPickUpItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is reused as the content frame, so this field and rootView refer to the
            // same object. Because the cast runs before the lookup, a non-FrameLayout root fails
            // with ClassCastException before any missing-ID check.
            FrameLayout flRvFragmentLoadRecordItemPickUpItemContent = (FrameLayout) rootView;
            TextView tvRvFragmentLoadRecordItemPickUpItemContent = ViewBindings.findChildViewById(rootView, R.id.tv_rv_fragment_load_record_item_pick_up_item_content);
            // This is the only required child; when it is absent its ID is carried to the error
            // path below.
            if (tvRvFragmentLoadRecordItemPickUpItemContent == null) {
                id = R.id.tv_rv_fragment_load_record_item_pick_up_item_content;
                break missingId;
            }
            return new RvFragmentLoadRecordItemPickUpItemBinding((FrameLayout) rootView, flRvFragmentLoadRecordItemPickUpItemContent, tvRvFragmentLoadRecordItemPickUpItemContent);
        }
        // Turns the recorded ID into its resource name so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
