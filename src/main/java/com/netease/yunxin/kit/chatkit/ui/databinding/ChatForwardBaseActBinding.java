package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * A view binding class for the layout chat_forward_base_act.xml.
 * This class implements the ViewBinding interface, and provides access to the UI elements defined in the layout file.
 * It also includes static methods to inflate and bind the layout to a view object.
 */
public final class ChatForwardBaseActBinding implements ViewBinding {

  // The root view of the layout
  @NonNull private final LinearLayout rootView;

  // The LinearLayout element in the layout file, which contains the forward chat base act.
  @NonNull public final LinearLayout forwardPageRoot;

  // The BackTitleBar element in the layout file, which is the title bar of the chat base act.
  @NonNull public final BackTitleBar forwardPageTitle;

  // The RecyclerView element in the layout file, which displays the messages of the chat base act.
  @NonNull public final RecyclerView messageView;

  /**
   * Inflates the layout and returns a ViewBinding object.
   *
   * @param inflater the LayoutInflater object used to inflate the layout
   * @return a ViewBinding object that corresponds to the inflated layout
   */
  @NonNull
  public static ChatForwardBaseActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are built from the root's layout_ attributes and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns a ViewBinding object. If attachToRoot is true, this method
   * will also attach the inflated view to the parent.
   *
   * @param inflater the LayoutInflater object used to inflate the layout
   * @param parent the parent view to attach the inflated view to if attachToRoot is true
   * @param attachToRoot a boolean indicating whether the inflated view should be attached to the parent
   * @return a ViewBinding object that corresponds to the inflated layout
   */
  @NonNull
  public static ChatForwardBaseActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done below because inflate would otherwise return the parent instead of this layout's root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.chat_forward_base_act, parent, false);
    if (attachToRoot) {
      // When attachToRoot is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Create a new ChatForwardBaseActBinding instance from a root view and its child views.
   *
   * @param rootView The root view of the chat forward base activity.
   * @param forwardPageRoot The LinearLayout containing the chat forward base activity.
   * @param forwardPageTitle The title bar of the chat forward base activity.
   * @param messageView The RecyclerView displaying the messages in the chat forward base activity.
   */
  private ChatForwardBaseActBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forwardPageRoot, @NonNull BackTitleBar forwardPageTitle,
      @NonNull RecyclerView messageView) {
    this.rootView = rootView;
    this.forwardPageRoot = forwardPageRoot;
    this.forwardPageTitle = forwardPageTitle;
    this.messageView = messageView;
  }

  /**
   * Bind a view to a ChatForwardBaseActBinding instance by finding the child views
   * using the view IDs and creating a new instance with them.
   *
   * @param view The view to bind to this binding.
   * @return A new instance of ChatForwardBaseActBinding with the child views.
   */
  @NonNull
  public static ChatForwardBaseActBinding bind(@NonNull View view) {
    // The id variable holds the ID of the view being looked up,
    // so it names the missing view in case of NullPointerException
    int id;
    // Lookups run in field order. The first one that returns null breaks out to the throw after
    // this block, so only that view is reported even if several are missing.
    missingId:
    {
      // The root view of the chat forward base activity.
      LinearLayout rootView = (LinearLayout) view;

      // The title bar of the chat forward base activity.
      id = R.id.forwardPageTitle;
      // The generic return is cast on assignment, so a view with this id that is not a
      // BackTitleBar throws ClassCastException here instead of breaking out.
      BackTitleBar forwardPageTitle = ViewBindings.findChildViewById(view, id);
      if (forwardPageTitle == null) {
        break missingId;
      }

      // The RecyclerView displaying the messages in the chat forward base activity.
      id = R.id.messageView;
      RecyclerView messageView = ViewBindings.findChildViewById(view, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is passed twice, so forwardPageRoot and getRoot() return the same LinearLayout. A
      // root of any other type has already failed with ClassCastException at the cast above.
      return new ChatForwardBaseActBinding(rootView, rootView, forwardPageTitle,
          messageView);
    }
    // id still holds the lookup that returned null, so the message gives that view's full resource
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
