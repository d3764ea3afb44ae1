package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * ViewBinding class for the chat_pin_text_view_holder.xml layout.
 * 
 * The ViewBinding class allows developers to easily and safely access the views
 * in the inflated layout. 
 * It provides a set of strongly typed methods for inflating the layout and binding
 * the view to the corresponding properties of the ViewBinding class.
 */
public final class ChatPinTextViewHolderBinding implements ViewBinding {
  // The root view of the inflated layout.
  @NonNull
  private final FrameLayout rootView;

  // The TextView representing the message text.
  @NonNull
  public final TextView messageText;

  /**
   * Inflates the layout and returns an instance of the ViewBinding class.
   * 
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return The ViewBinding instance with the inflated layout.
   */
  @NonNull
  public static ChatPinTextViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of the ViewBinding class.
   * 
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToRoot Whether the inflated layout should be attached to the parent ViewGroup.
   * @return The ViewBinding instance with the inflated layout.
   */
  @NonNull
  public static ChatPinTextViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not forwarded, because the inflater would then return the parent. Attaching
    // is done below so bind receives the FrameLayout root.
    View root = inflater.inflate(R.layout.chat_pin_text_view_holder, parent, false);
    if (attachToRoot) {
      // When attachToRoot is true, parent must be non-null, or this throws NullPointerException.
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Constructor for the ViewBinding class.
   * 
   * @param rootView The root view of the inflated layout.
   * @param messageText The TextView representing the message text.
   */
  private ChatPinTextViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  /**
   * Binds the given view to the ViewBinding instance.
   * 
   * @param rootView The view to bind to the ViewBinding instance.
   * @return The ViewBinding instance with the bound view.
   */
  @NonNull
  public static ChatPinTextViewHolderBinding bind(@NonNull View rootView) {
    // The ID of the missing view, used for error reporting.
    int id;
    // A null lookup breaks to the throw after this block, with id naming the missing view.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after messageText is found.
      return new ChatPinTextViewHolderBinding((FrameLayout) rootView, messageText);
    }
    // id still holds the failed lookup, so the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
