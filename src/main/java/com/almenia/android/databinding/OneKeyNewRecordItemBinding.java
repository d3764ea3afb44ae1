/*
 * Inflates or wraps the one_key_new_record_item layout and holds its FrameLayout root and three
 * TextViews for ID, name and time. Both inflate overloads pass the new view to bind. bind requires
 * all three TextViews before calling the private constructor, so each field is non-null.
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

public final class OneKeyNewRecordItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOneKeyNewRecordItemId;

  @NonNull
  public final TextView tvOneKeyNewRecordItemName;

  @NonNull
  public final TextView tvOneKeyNewRecordItemTime;

  private OneKeyNewRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOneKeyNewRecordItemId, @NonNull TextView tvOneKeyNewRecordItemName,
      @NonNull TextView tvOneKeyNewRecordItemTime) {
    this.rootView = rootView;
    this.tvOneKeyNewRecordItemId = tvOneKeyNewRecordItemId;
    this.tvOneKeyNewRecordItemName = tvOneKeyNewRecordItemName;
    this.tvOneKeyNewRecordItemTime = tvOneKeyNewRecordItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyNewRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneKeyNewRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while inflating detached. The later addView call, taken
    // only when attachToParent is true, requires a non-null parent.
    View root = inflater.inflate(R.layout.one_key_new_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyNewRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: ID text, name text, time text. The first null one breaks out with id
    // still pointing at it. If ID and name are found but time is missing, the error cites
    // tv_one_key_new_record_item_time.
    missingId: {
      id = R.id.tv_one_key_new_record_item_id;
      TextView tvOneKeyNewRecordItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyNewRecordItemId == null) {
        break missingId;
      }

      id = R.id.tv_one_key_new_record_item_name;
      TextView tvOneKeyNewRecordItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyNewRecordItemName == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor below means all three TextViews were
      // found.
      id = R.id.tv_one_key_new_record_item_time;
      TextView tvOneKeyNewRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyNewRecordItemTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new OneKeyNewRecordItemBinding((FrameLayout) rootView, tvOneKeyNewRecordItemId,
          tvOneKeyNewRecordItemName, tvOneKeyNewRecordItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
