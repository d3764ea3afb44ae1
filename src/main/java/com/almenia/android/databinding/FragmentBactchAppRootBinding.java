/*
 * Holds typed references to the views of the fragment_bactch_app_root layout: a LinearLayout root,
 * an EditText, a RecyclerView and two TextViews. The inflate overloads build the layout and pass
 * its root to bind, or a caller can pass an already inflated root to bind directly. bind looks up
 * each view by id in a fixed order and builds the instance only when all four are found; otherwise
 * it throws an exception that names the first id it could not find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentBactchAppRootBinding implements ViewBinding {
  /**
   * getRoot returns this root; bind casts the given view to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFragmentBatchAppRoot;

  @NonNull
  public final RecyclerView rvFragmentBatchAppRootList;

  @NonNull
  public final TextView tvFragmentBatchAppRootClose;

  @NonNull
  public final TextView tvFragmentBatchAppRootOpen;

  private FragmentBactchAppRootBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFragmentBatchAppRoot, @NonNull RecyclerView rvFragmentBatchAppRootList,
      @NonNull TextView tvFragmentBatchAppRootClose, @NonNull TextView tvFragmentBatchAppRootOpen) {
    this.rootView = rootView;
    this.etFragmentBatchAppRoot = etFragmentBatchAppRoot;
    this.rvFragmentBatchAppRootList = rvFragmentBatchAppRootList;
    this.tvFragmentBatchAppRootClose = tvFragmentBatchAppRootClose;
    this.tvFragmentBatchAppRootOpen = tvFragmentBatchAppRootOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBactchAppRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBactchAppRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bactch_app_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBactchAppRootBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and id still holds the
    // failing id: if the RecyclerView is absent, id is rv_fragment_batch_app_root_list and the
    // exception message names that resource.
    missingId: {
      id = R.id.et_fragment_batch_app_root;
      EditText etFragmentBatchAppRoot = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentBatchAppRoot == null) {
        break missingId;
      }

      id = R.id.rv_fragment_batch_app_root_list;
      RecyclerView rvFragmentBatchAppRootList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentBatchAppRootList == null) {
        break missingId;
      }

      id = R.id.tv_fragment_batch_app_root_close;
      TextView tvFragmentBatchAppRootClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBatchAppRootClose == null) {
        break missingId;
      }

      id = R.id.tv_fragment_batch_app_root_open;
      TextView tvFragmentBatchAppRootOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBatchAppRootOpen == null) {
        break missingId;
      }

      return new FragmentBactchAppRootBinding((LinearLayout) rootView, etFragmentBatchAppRoot,
          rvFragmentBatchAppRootList, tvFragmentBatchAppRootClose, tvFragmentBatchAppRootOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
