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
 * ViewBinding class for the chat_rich_text_pin_view_holder.xml layout.
 * 
 * The ViewBinding class allows developers to easily and safely access the views
 * in the inflated layout.
 * It provides a set of strongly typed methods for inflating the layout and
 * binding
 * the view to the corresponding properties of the ViewBinding class.
 */
public final class ChatRichTextPinViewHolderBinding implements ViewBinding {
    // The root view of the inflated layout.
    @NonNull
    private final LinearLayout rootView;

    // The TextView representing the message content.
    @NonNull
    public final TextView messageContent;

    // The TextView representing the message title.
    @NonNull
    public final TextView messageTitle;

    // The Placeholder view used for layout purposes.
    @NonNull
    public final Placeholder placeHolder;

    /**
     * Inflates the layout and returns an instance of the ViewBinding class.
     * 
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return The ViewBinding instance with the inflated layout.
     */
    @NonNull
    public static ChatRichTextPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams and is returned detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns an instance of the ViewBinding class.
     * 
     * @param inflater   The LayoutInflater used to inflate the layout.
     * @param parent     The parent ViewGroup that the inflated layout will be
     *                   attached to.
     * @param attachToRoot Whether the inflated layout should be attached to the
     *                   parent ViewGroup.
     * @return The ViewBinding instance with the inflated layout.
     */
    @NonNull
    public static ChatRichTextPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies LayoutParams. Attaching is left to addView below so the
        // inflater returns this layout's root, not the parent.
        View root = inflater.inflate(R.layout.chat_rich_text_pin_view_holder, parent, false);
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
     * @param rootView       The root view of the inflated layout.
     * @param messageContent The TextView representing the message content.
     * @param messageTitle   The TextView representing the message title.
     * @param placeHolder    The Placeholder view used for layout purposes.
     */
    private ChatRichTextPinViewHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView messageContent,
                                             @NonNull TextView messageTitle, @NonNull Placeholder placeHolder) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.messageTitle = messageTitle;
        this.placeHolder = placeHolder;
    }

    /**
     * Binds the given view to the ViewBinding instance.
     * 
     * @param rootView The view to bind to the ViewBinding instance.
     * @return The ViewBinding instance with the bound view.
     */
    @NonNull
    public static ChatRichTextPinViewHolderBinding bind(@NonNull View rootView) {
        // The ID of the missing view, used for error reporting.
        int id;
        // Lookups run in field order. The first null breaks out to the throw, so only that view is
        // named even if several are missing.
        missingId: {
            id = R.id.messageContent;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.messageTitle;
            TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.place_holder;
            // This is the ConstraintLayout Placeholder type. A view with id place_holder of
            // another type throws ClassCastException instead of breaking out.
            Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            // The root must be a LinearLayout. This cast runs only after all three children are
            // found, so a missing child is reported first.
            return new ChatRichTextPinViewHolderBinding((LinearLayout) rootView, messageContent,
                    messageTitle, placeHolder);
        }
        // id still holds the lookup that returned null, and its package-qualified name goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
