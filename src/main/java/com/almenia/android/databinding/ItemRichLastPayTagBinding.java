/*
 * Binds the item_rich_last_pay_tag layout, whose root is a lone TextView. bind skips child lookups
 * and casts the root once. It stores that view as both rootView and tvRichBastPayTag, so the two
 * always refer to the same object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almenia.android.R;

public final class ItemRichLastPayTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRichBastPayTag;

  @NonNull
  public static ItemRichLastPayTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichLastPayTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, and the attach happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rich_last_pay_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private ItemRichLastPayTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvRichBastPayTag) {
    this.rootView = rootView;
    this.tvRichBastPayTag = tvRichBastPayTag;
  }

  @NonNull
  public static ItemRichLastPayTagBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the sole validation; it throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a TextView makes this cast throw ClassCastException.
    TextView tvRichBastPayTag = (TextView) rootView;

    return new ItemRichLastPayTagBinding((TextView) rootView, tvRichBastPayTag);
  }
}
