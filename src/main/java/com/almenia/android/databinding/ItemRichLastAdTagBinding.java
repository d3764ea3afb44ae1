/*
 * Binds the item_rich_last_ad_tag layout, whose root is itself a single TextView. bind does no
 * child lookup: the root is cast once and stored both as the root and as tvContent, so getRoot and
 * tvContent return the same object.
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

public final class ItemRichLastAdTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public static ItemRichLastAdTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichLastAdTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens in the next step when
    // requested. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rich_last_ad_tag, parent, false);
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

  private ItemRichLastAdTagBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemRichLastAdTagBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, since there are no child ids to look up. A null
    // root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a TextView, this cast throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemRichLastAdTagBinding((TextView) rootView, tvContent);
  }
}
