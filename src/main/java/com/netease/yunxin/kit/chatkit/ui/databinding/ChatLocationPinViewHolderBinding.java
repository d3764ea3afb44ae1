package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * The view binding class for the layout chat_location_pin_view_holder.xml
 */
public final class ChatLocationPinViewHolderBinding implements ViewBinding {

    /**
     * This is the object getRoot() returns. bind casts it to FrameLayout, so the layout's root
     * must be of that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Held as a plain View, so the element with id location_click binds whatever widget type it
     * is.
     */
    @NonNull
    public final View locationClick;

    @NonNull
    public final TextView locationItemAddress;

    @NonNull
    public final ImageView locationItemMapIv;

    /**
     * A FrameLayout child found by id location_item_map_view, separate from the root FrameLayout.
     */
    @NonNull
    public final FrameLayout locationItemMapView;

    @NonNull
    public final TextView locationItemTitle;

    @NonNull
    public final ImageView locationMapMarkerIv;

    /**
     * Inflate the layout referenced by this view binding class without attaching it to
     * the view hierarchy.
     *
     * @param inflater LayoutInflater to use for the inflation process.
     * @return ChatLocationPinViewHolderBinding object with the inflated layout
     */
    @NonNull
    public static ChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no LayoutParams are built for the root and it stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout referenced by this view binding class and optionally attach it to
     * the view hierarchy.
     *
     * @param inflater LayoutInflater to use for the inflation process.
     * @param parent ViewGroup to attach the inflated layout to or null if no attachment is required.
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return ChatLocationPinViewHolderBinding object with the inflated layout
     */
    @NonNull
    public static ChatLocationPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams. Attaching is left to addView below so the
        // inflater returns this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.chat_location_pin_view_holder, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ChatLocationPinViewHolderBinding(@NonNull FrameLayout rootView,
                                             @NonNull View locationClick, @NonNull TextView locationItemAddress,
                                             @NonNull ImageView locationItemMapIv, @NonNull FrameLayout locationItemMapView,
                                             @NonNull TextView locationItemTitle, @NonNull ImageView locationMapMarkerIv) {
        this.rootView = rootView;
        this.locationClick = locationClick;
        this.locationItemAddress = locationItemAddress;
        this.locationItemMapIv = locationItemMapIv;
        this.locationItemMapView = locationItemMapView;
        this.locationItemTitle = locationItemTitle;
        this.locationMapMarkerIv = locationMapMarkerIv;
    }

    /**
     * Bind the chat_location_pin_view_holder.xml layout to the provided view object
     *
     * @param rootView The view object to bind the layout to
     * @return ChatLocationPinViewHolderBinding object with the binded layout
     */
    @NonNull
    public static ChatLocationPinViewHolderBinding bind(@NonNull View rootView) {
        // The id variable holds the ID of the view being looked up, so the
        // exception message names the view that could not be found.
        int id;
        // The six lookups run in field order. The first null breaks out to the throw, so only that
        // view is named even when several are missing.
        missingId: {
            id = R.id.location_click;
            View locationClick = ViewBindings.findChildViewById(rootView, id);
            if (locationClick == null) {
                break missingId;
            }

            id = R.id.location_item_address;
            TextView locationItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (locationItemAddress == null) {
                break missingId;
            }

            id = R.id.locationItemMapIv;
            // A view with this id that is not an ImageView throws ClassCastException on assignment
            // instead of breaking out.
            ImageView locationItemMapIv = ViewBindings.findChildViewById(rootView, id);
            if (locationItemMapIv == null) {
                break missingId;
            }

            id = R.id.location_item_map_view;
            FrameLayout locationItemMapView = ViewBindings.findChildViewById(rootView, id);
            if (locationItemMapView == null) {
                break missingId;
            }

            id = R.id.location_item_title;
            TextView locationItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationItemTitle == null) {
                break missingId;
            }

            id = R.id.locationMapMarkerIv;
            ImageView locationMapMarkerIv = ViewBindings.findChildViewById(rootView, id);
            if (locationMapMarkerIv == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all six children are found, so a missing child
            // is reported before a wrong root type.
            return new ChatLocationPinViewHolderBinding((FrameLayout) rootView, locationClick,
                    locationItemAddress, locationItemMapIv, locationItemMapView, locationItemTitle,
                    locationMapMarkerIv);
        }
        // id still holds the failed lookup, and its full resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
