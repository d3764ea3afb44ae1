package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * ViewBinding class for the chat_forward_pin_view_holder.xml layout.
 * 
 * The ViewBinding class allows developers to easily and safely access the views
 * in the inflated layout.
 * It provides a set of strongly typed methods for inflating the layout and
 * binding
 * the view to the corresponding properties of the ViewBinding class.
 */
public final class ChatForwardPinViewHolderBinding implements ViewBinding {
    // The root view of the inflated layout.
    @NonNull
    private final LinearLayout rootView;

    // The TextView representing the message multi-title.
    @NonNull
    public final TextView messageMultiTitle;

    // The TextView representing the message.
    @NonNull
    public final TextView messageText;

    // The placeholder view used for layout purposes.
    @NonNull
    public final Placeholder placeHolder;

    /**
     * Inflates the layout and returns an instance of the ViewBinding class.
     * 
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The ViewBinding instance with the inflated layout.
     */
    @NonNull
    public static ChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are generated for the root, and the returned root is not
        // attached to any hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns an instance of the ViewBinding class.
     * 
     * @param inflater   The LayoutInflater used to inflate the layout.
     * @param parent     The parent ViewGroup that the inflated layout will be
     *                   attached to.
     * @param attachToRoot Whether the inflated layout should be attached to the parent
     *                   ViewGroup.
     * @return The ViewBinding instance with the inflated layout.
     */
    @NonNull
    public static ChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is never forwarded, because the inflater would then return the parent.
        // Attaching is done below so that bind always receives this layout's LinearLayout root.
        View root = inflater.inflate(R.layout.chat_forward_pin_view_holder, parent, false);
        if (attachToRoot) {
            // A null parent combined with attachToRoot set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root view of the inflated layout.
     * 
     * @return The root view of the layout.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Constructor for the ViewBinding class.
     * 
     * @param rootView           The root view of the inflated layout.
     * @param messageMultiTitle  The TextView representing the message multi-title.
     * @param messageText        The TextView representing the message.
     * @param placeHolder        The placeholder view used for layout purposes.
     */
    private ChatForwardPinViewHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView messageMultiTitle,
                                            @NonNull TextView messageText, @NonNull Placeholder placeHolder) {
        this.rootView = rootView;
        this.messageMultiTitle = messageMultiTitle;
        this.messageText = messageText;
        this.placeHolder = placeHolder;
    }

    /**
     * Binds the given view to the ViewBinding instance.
     * 
     * @param view The view to bind to the ViewBinding instance.
     * @return The ViewBinding instance with the bound view.
     */
    @NonNull
    public static ChatForwardPinViewHolderBinding bind(@NonNull View view) {
        // The ID of the missing view, used for error reporting.
        int id;
        // Each null lookup breaks to the throw after this block, with id still set to the view
        // that was not found. Lookups run in field order.
        missingId: {
            id = R.id.messageMultiTitle;
            TextView messageMultiTitle = ViewBindings.findChildViewById(view, id);
            if (messageMultiTitle == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.place_holder;
            // This is the ConstraintLayout Placeholder type. A view with id place_holder of
            // another type throws ClassCastException rather than breaking out.
            Placeholder placeHolder = ViewBindings.findChildViewById(view, id);
            if (placeHolder == null) {
                break missingId;
            }

            // The root must be a LinearLayout. This cast runs only after all three children are
            // found, so a missing child is reported before a wrong root type.
            return new ChatForwardPinViewHolderBinding((LinearLayout) view, messageMultiTitle, messageText, placeHolder);
        }
        // getResourceName returns the package-qualified name, so the message identifies which
        // required child is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
