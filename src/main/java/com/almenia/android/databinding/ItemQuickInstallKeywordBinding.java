/*
 * Binds the item_quick_install_keyword layout, a FrameLayout root holding one required text view.
 * Both inflate overloads create the tree and delegate to bind. bind resolves that single child and
 * builds the binding, or throws a NullPointerException naming the missing id.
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

public final class ItemQuickInstallKeywordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so the view carrying iv_quick_upload_keyword_name must be a TextView
   * or subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivQuickUploadKeywordName;

  @NonNull
  public static ItemQuickInstallKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickInstallKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually yields parent-based layout params either way. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_install_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemQuickInstallKeywordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivQuickUploadKeywordName) {
    this.rootView = rootView;
    this.ivQuickUploadKeywordName = ivQuickUploadKeywordName;
  }

  @NonNull
  public static ItemQuickInstallKeywordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // This is the single lookup, so any failure names iv_quick_upload_keyword_name.
      id = R.id.iv_quick_upload_keyword_name;
      TextView ivQuickUploadKeywordName = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickUploadKeywordName == null) {
        break missingId;
      }

      return new ItemQuickInstallKeywordBinding((FrameLayout) rootView, ivQuickUploadKeywordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
