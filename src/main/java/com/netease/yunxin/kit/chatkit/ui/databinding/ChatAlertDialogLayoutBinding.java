package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Provides static methods to inflate/bind views for ChatAlertDialogLayoutBinding.
 */
public final class ChatAlertDialogLayoutBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final View lineBottom;

  @NonNull public final TextView tvDialogContent;

  @NonNull public final TextView tvDialogPositive;

  @NonNull public final TextView tvDialogTitle;

  /**
   * Inflate a new instance of ChatAlertDialogLayoutBinding without attaching it to a view hierarchy.
   *
   * @param inflater LayoutInflater to use.
   */
  @NonNull
  public static ChatAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ChatAlertDialogLayoutBinding.
   *
   * @param inflater LayoutInflater to use.
   * @param parent Parent to attach to.
   * @param attachToParent Whether to attach to the parent.
   */
  @NonNull
  public static ChatAlertDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, so the parent only supplies layout params and the
    // returned view is always this layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.chat_alert_dialog_layout, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ChatAlertDialogLayoutBinding(
      @NonNull RelativeLayout rootView,
      @NonNull View lineBottom,
      @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogPositive,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Bind the provided the View to a new instance of ChatAlertDialogLayoutBinding.
   */
  @NonNull
  public static ChatAlertDialogLayoutBinding bind(@NonNull View view) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id naming the
    // first missing view; views after it are not checked.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(view, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(view, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = ViewBindings.findChildViewById(view, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(view, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ChatAlertDialogLayoutBinding((RelativeLayout) view, lineBottom, tvDialogContent,
          tvDialogPositive, tvDialogTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
