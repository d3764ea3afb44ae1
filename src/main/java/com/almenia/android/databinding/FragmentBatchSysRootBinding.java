/*
 * Binds the three TextViews of the fragment_batch_sys_root layout beneath its LinearLayout root. A
 * caller gets an instance either from inflate, which creates the layout and delegates to bind, or
 * from bind with an existing root. bind resolves the ids in field order, and the first id it
 * cannot find ends the process with an exception carrying that resource's name.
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

public final class FragmentBatchSysRootBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragmentBatchSysRootClose;

  @NonNull
  public final TextView tvFragmentBatchSysRootOpen;

  @NonNull
  public final TextView tvFragmentBatchSysRootStatus;

  private FragmentBatchSysRootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragmentBatchSysRootClose, @NonNull TextView tvFragmentBatchSysRootOpen,
      @NonNull TextView tvFragmentBatchSysRootStatus) {
    this.rootView = rootView;
    this.tvFragmentBatchSysRootClose = tvFragmentBatchSysRootClose;
    this.tvFragmentBatchSysRootOpen = tvFragmentBatchSysRootOpen;
    this.tvFragmentBatchSysRootStatus = tvFragmentBatchSysRootStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchSysRootBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with a null parent and left detached; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchSysRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root that bind expects.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_batch_sys_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchSysRootBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. id still holds the id being looked
    // up, so the message names the view that was not found: if the open view is absent, it names
    // tv_fragment_batch_sys_root_open.
    missingId: {
      id = R.id.tv_fragment_batch_sys_root_close;
      TextView tvFragmentBatchSysRootClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBatchSysRootClose == null) {
        break missingId;
      }

      id = R.id.tv_fragment_batch_sys_root_open;
      TextView tvFragmentBatchSysRootOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBatchSysRootOpen == null) {
        break missingId;
      }

      id = R.id.tv_fragment_batch_sys_root_status;
      TextView tvFragmentBatchSysRootStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBatchSysRootStatus == null) {
        break missingId;
      }

      return new FragmentBatchSysRootBinding((LinearLayout) rootView, tvFragmentBatchSysRootClose,
          tvFragmentBatchSysRootOpen, tvFragmentBatchSysRootStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
