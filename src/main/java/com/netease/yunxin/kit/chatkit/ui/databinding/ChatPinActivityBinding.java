package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * A binding class for the layout of the ChatPinActivity, defined in chat_pin_activity.xml.
 */
public final class ChatPinActivityBinding implements ViewBinding {
  // The outermost LinearLayout of the ChatPinActivity layout.
  @NonNull
  private final LinearLayout rootView;

  // The ImageView that displays an image when there are no pinned items.
  @NonNull
  public final ImageView emptyIv;

  // The TextView that displays the message when there are no pinned items.
  @NonNull
  public final TextView emptyTv;

  // The LinearLayout holding the body of the layout.
  @NonNull
  public final LinearLayout pinBodyLayout;

  // The LinearLayout that displays the message when there are no pinned items.
  @NonNull
  public final LinearLayout pinEmptyView;

  // The TextView that displays the error message when there is a network error.
  @NonNull
  public final TextView pinNetworkErrorTv;

  // The RecyclerView that displays the pinned items.
  @NonNull
  public final RecyclerView pinRecyclerView;

  // A view used as a split line in the layout.
  @NonNull
  public final View pinSplitLine;

  // The BackTitleBar view used as the title bar of the activity.
  @NonNull
  public final BackTitleBar pinTitleBar;

  // The LinearLayout at the top of the layout.
  @NonNull
  public final LinearLayout pinTopLayout;

  /**
   * Inflates the ChatPinActivity layout and returns a new instance of the ChatPinActivityBinding class.
   *
   * @param inflater the LayoutInflater used to inflate the layout.
   * @return a new instance of the ChatPinActivityBinding class.
   */
  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ChatPinActivity layout and returns a new instance of the ChatPinActivityBinding class.
   *
   * @param inflater the LayoutInflater used to inflate the layout.
   * @param parent the parent ViewGroup to attach the inflated layout to.
   * @param attachToParent whether to attach the inflated layout to the parent ViewGroup.
   * @return a new instance of the ChatPinActivityBinding class.
   */
  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done below so the inflater returns
    // this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.chat_pin_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the outermost LinearLayout of the ChatPinActivity layout.
   *
   * @return the outermost LinearLayout of the ChatPinActivity layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Constructs a new instance of the ChatPinActivityBinding class.
   *
   * @param rootView the outermost LinearLayout of the ChatPinActivity layout.
   * @param emptyIv the ImageView that displays an image when there are no pinned items.
   * @param emptyTv the TextView that displays a message when there are no pinned items.
   * @param pinBodyLayout the LinearLayout holding the body of the layout.
   * @param pinEmptyView the LinearLayout that displays a message when there are no pinned items.
   * @param pinNetworkErrorTv the TextView that displays an error message when there is a network error.
   * @param pinRecyclerView the RecyclerView that displays the pinned items.
   * @param pinSplitLine a view used as a split line in the layout.
   * @param pinTitleBar the BackTitleBar view used as the title bar of the activity.
   * @param pinTopLayout the LinearLayout at the top of the layout.
   */
  private ChatPinActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv, @NonNull LinearLayout pinBodyLayout,
      @NonNull LinearLayout pinEmptyView, @NonNull TextView pinNetworkErrorTv,
      @NonNull RecyclerView pinRecyclerView, @NonNull View pinSplitLine,
      @NonNull BackTitleBar pinTitleBar, @NonNull LinearLayout pinTopLayout) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.pinBodyLayout = pinBodyLayout;
    this.pinEmptyView = pinEmptyView;
    this.pinNetworkErrorTv = pinNetworkErrorTv;
    this.pinRecyclerView = pinRecyclerView;
    this.pinSplitLine = pinSplitLine;
    this.pinTitleBar = pinTitleBar;
    this.pinTopLayout = pinTopLayout;
  }

  /**
   * Binds the given view to a new instance of the ChatPinActivityBinding class
   * and returns the resulting ChatPinActivityBinding instance.
   *
   * @param view The view to bind the ChatPinActivityBinding instance to.
   * @return The resulting ChatPinActivityBinding instance bound to the given view.
   * @throws NullPointerException If any of the view references defined in the ChatPinActivityBinding class are missing from the given view.
   */
  @NonNull
  public static ChatPinActivityBinding bind(@NonNull View view) {
    // The ID of the view being looked up, used for error reporting.
    int id;
    // The nine lookups run in field order. The first null breaks out to the throw after this
    // block, so only that view is reported.
    missingId: {
      // id is assigned inside the argument list, before findChildViewById runs. On a null result
      // it already holds this view's id, and every lookup below relies on the same rule.
      ImageView emptyIv = ViewBindings.findChildViewById(view, id= R.id.empty_iv);
      if (emptyIv == null) {
        break missingId;
      }

      TextView emptyTv = ViewBindings.findChildViewById(view, id= R.id.empty_tv);
      if (emptyTv == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout throws ClassCastException on assignment,
      // not a missing-view error.
      LinearLayout pinBodyLayout = ViewBindings.findChildViewById(view, id= R.id.pin_body_layout);
      if (pinBodyLayout == null) {
        break missingId;
      }

      LinearLayout pinEmptyView = ViewBindings.findChildViewById(view, id= R.id.pin_empty_view);
      if (pinEmptyView == null) {
        break missingId;
      }

      TextView pinNetworkErrorTv = ViewBindings.findChildViewById(view, id= R.id.pin_network_error_tv);
      if (pinNetworkErrorTv == null) {
        break missingId;
      }

      RecyclerView pinRecyclerView = ViewBindings.findChildViewById(view, id= R.id.pin_recycler_view);
      if (pinRecyclerView == null) {
        break missingId;
      }

      // Held as a plain View, so any widget type with id pin_split_line binds.
      View pinSplitLine = ViewBindings.findChildViewById(view, id= R.id.pin_split_line);
      if (pinSplitLine == null) {
        break missingId;
      }

      // Must be a BackTitleBar. Another type with this id fails with ClassCastException rather
      // than breaking out.
      BackTitleBar pinTitleBar = ViewBindings.findChildViewById(view, id= R.id.pin_title_bar);
      if (pinTitleBar == null) {
        break missingId;
      }

      LinearLayout pinTopLayout = ViewBindings.findChildViewById(view, id= R.id.pin_top_layout);
      if (pinTopLayout == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all nine children are found, so a
      // missing child is reported before a wrong root type.
      return new ChatPinActivityBinding((LinearLayout) view, emptyIv, emptyTv, pinBodyLayout,
          pinEmptyView, pinNetworkErrorTv, pinRecyclerView, pinSplitLine, pinTitleBar, pinTopLayout);
    }
    // getResourceName turns the last assigned id into its package-qualified name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
