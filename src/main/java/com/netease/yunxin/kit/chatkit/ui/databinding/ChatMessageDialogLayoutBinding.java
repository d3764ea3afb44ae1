package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * This is a ViewBinding class for the layout chat_message_dialog_layout.xml
 * The ViewBinding class provides a strong typed reference to the views in the layout, that is, 
 * it generates the instance variables for the views in the layout and maps them to their corresponding view objects.
 * 
 */
public final class ChatMessageDialogLayoutBinding implements ViewBinding {

  /**
   * The root view for this ViewBinding, the topmost ConstraintLayout of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A reference to the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * A reference to the ScrollView element in the layout.
   */
  @NonNull
  public final ScrollView dialogScrollview;

  /**
   * A reference to the TextView element in the layout for the message text.
   * @see ChatMessageDialogLayoutBinding#messageTitle
   */
  @NonNull
  public final TextView message;

  /**
   * A reference to the TextView element in the layout for the message title.
   * @see ChatMessageDialogLayoutBinding#message
   */
  @NonNull
  public final TextView messageTitle;

  /**
   * Inflates the layout and returns the ChatMessageDialogLayoutBinding object.
   *
   * @param inflater LayoutInflater instance used to inflate the layout.
   * @return ChatMessageDialogLayoutBinding instance that corresponds to the inflated layout.
   */
  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns the ChatMessageDialogLayoutBinding object.
   *
   * @param inflater LayoutInflater instance used to inflate the layout.
   * @param parent The parent view that this layout will be added to.
   * @param attachToRoot Determines whether the inflated layout should be attached to the parent.
   * @return ChatMessageDialogLayoutBinding instance that corresponds to the inflated layout.
   */
  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not forwarded to the inflater, which would then return the parent. bind must
    // receive this layout's ConstraintLayout root, so attaching happens below.
    View root = inflater.inflate(R.layout.chat_message_dialog_layout, parent, false);
    if (attachToRoot) {
      // Requires a non-null parent whenever attachToRoot is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new ChatMessageDialogLayoutBinding instance.
   *
   * @param rootView The root view of the layout.
   * @param dialogContainer The ConstraintLayout element in the layout.
   * @param dialogScrollview The ScrollView element in the layout.
   * @param message The TextView element in the layout for the message text.
   * @param messageTitle The TextView element in the layout for the message title.
   */
  private ChatMessageDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ScrollView dialogScrollview,
      @NonNull TextView message, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogScrollview = dialogScrollview;
    this.message = message;
    this.messageTitle = messageTitle;
  }

  /**
   * Binds a view to the ChatMessageDialogLayoutBinding instance.
   *
   * @param rootView The root view to bind.
   * @return The ChatMessageDialogLayoutBinding instance that corresponds to the bound view.
   */
  @NonNull
  public static ChatMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw below can name the view that was not
    // found.
    int id;
    // dialogContainer is the root itself, cast before any lookup. A root that is not a
    // ConstraintLayout throws ClassCastException before any child is searched. Each null lookup
    // breaks out to the throw.
    missingId: {
      // The ConstraintLayout element in the layout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      // The ScrollView element in the layout.
      id = R.id.dialog_scrollview;
      ScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      // The TextView element in the layout for the message text.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The TextView element in the layout for the message title.
      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // rootView and dialogContainer are the same object, so getRoot() and dialogContainer return
      // one ConstraintLayout.
      return new ChatMessageDialogLayoutBinding((ConstraintLayout) rootView, dialogContainer,
          dialogScrollview, message, messageTitle);
    }
    // id still holds the lookup that returned null, so the message gives that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
