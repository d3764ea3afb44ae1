/*
 * Keeps direct references to the four text views of the activity_mime_ac_manager_item layout,
 * under a FrameLayout root. The inflate methods build the tree and pass its root to bind, which
 * looks the views up in declared order. bind builds an instance only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityMimeAcManagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMimeAcManagerItemAuthorizationType;

  @NonNull
  public final TextView tvMimeAcManagerItemOrderid;

  @NonNull
  public final TextView tvMimeAcManagerItemStatus;

  @NonNull
  public final TextView tvMimeAcManagerItemTime;

  /**
   * Private, so only bind creates instances; the four TextView parameters share one type, so their
   * order must match the call in bind.
   */
  private ActivityMimeAcManagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMimeAcManagerItemAuthorizationType,
      @NonNull TextView tvMimeAcManagerItemOrderid, @NonNull TextView tvMimeAcManagerItemStatus,
      @NonNull TextView tvMimeAcManagerItemTime) {
    this.rootView = rootView;
    this.tvMimeAcManagerItemAuthorizationType = tvMimeAcManagerItemAuthorizationType;
    this.tvMimeAcManagerItemOrderid = tvMimeAcManagerItemOrderid;
    this.tvMimeAcManagerItemStatus = tvMimeAcManagerItemStatus;
    this.tvMimeAcManagerItemTime = tvMimeAcManagerItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMimeAcManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMimeAcManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand only on request, which keeps the
    // returned root the layout's own FrameLayout; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_mime_ac_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMimeAcManagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order authorization type, order id, status, time decides which id is reported: if both
    // the order id and time views are missing, the message names the order id view.
    missingId: {
      id = R.id.tv_mime_ac_manager_item_authorization_type;
      TextView tvMimeAcManagerItemAuthorizationType = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeAcManagerItemAuthorizationType == null) {
        break missingId;
      }

      id = R.id.tv_mime_ac_manager_item_orderid;
      TextView tvMimeAcManagerItemOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeAcManagerItemOrderid == null) {
        break missingId;
      }

      id = R.id.tv_mime_ac_manager_item_status;
      TextView tvMimeAcManagerItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeAcManagerItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_mime_ac_manager_item_time;
      TextView tvMimeAcManagerItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeAcManagerItemTime == null) {
        break missingId;
      }

      // Only reached when all four views are non-null; the FrameLayout cast throws
      // ClassCastException if the root is some other view class.
      return new ActivityMimeAcManagerItemBinding((FrameLayout) rootView,
          tvMimeAcManagerItemAuthorizationType, tvMimeAcManagerItemOrderid,
          tvMimeAcManagerItemStatus, tvMimeAcManagerItemTime);
    }
    // The message carries the resource name of the last id tried, for example
    // "com.almenia.android:id/tv_mime_ac_manager_item_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
