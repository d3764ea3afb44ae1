/*
 * Binds the activity_msg_list_item layout, a LinearLayout root holding three TextViews, to typed
 * fields. Both inflate overloads build the view tree and hand it to bind. bind looks up each child
 * by id and returns a binding holding all of them, or throws naming the first id it could not
 * find. Every exposed view is therefore non-null once a binding exists.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityMsgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityMsgListItemContent;

  @NonNull
  public final TextView tvActivityMsgListItemTime;

  @NonNull
  public final TextView tvActivityMsgListItemTitle;

  @NonNull
  public static ActivityMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent, while
    // parent still supplies layout params. When attaching is wanted, it is done by hand below.
    View root = inflater.inflate(R.layout.activity_msg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityMsgListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityMsgListItemContent, @NonNull TextView tvActivityMsgListItemTime,
      @NonNull TextView tvActivityMsgListItemTitle) {
    this.rootView = rootView;
    this.tvActivityMsgListItemContent = tvActivityMsgListItemContent;
    this.tvActivityMsgListItemTime = tvActivityMsgListItemTime;
    this.tvActivityMsgListItemTitle = tvActivityMsgListItemTitle;
  }

  @NonNull
  public static ActivityMsgListItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed. For example, a missing time view leaves id at tv_activity_msg_list_item_time,
    // and the message names that id.
    int id;
    missingId: {
      id = R.id.tv_activity_msg_list_item_content;
      TextView tvActivityMsgListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgListItemContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_list_item_time;
      TextView tvActivityMsgListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgListItemTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_list_item_title;
      TextView tvActivityMsgListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgListItemTitle == null) {
        break missingId;
      }

      return new ActivityMsgListItemBinding((LinearLayout) rootView, tvActivityMsgListItemContent,
          tvActivityMsgListItemTime, tvActivityMsgListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
