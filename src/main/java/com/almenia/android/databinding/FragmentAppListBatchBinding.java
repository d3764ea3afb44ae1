/*
 * Holds the EditText and the RecyclerView of the fragment_app_list_batch layout under a
 * FrameLayout root. The inflate overloads inflate that layout and hand the root to bind. bind
 * looks up both views in order and either builds an instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentAppListBatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etFragmentAppListBatch;

  @NonNull
  public final RecyclerView rvFragmentAppListBatch;

  private FragmentAppListBatchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etFragmentAppListBatch, @NonNull RecyclerView rvFragmentAppListBatch) {
    this.rootView = rootView;
    this.etFragmentAppListBatch = etFragmentAppListBatch;
    this.rvFragmentAppListBatch = rvFragmentAppListBatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the root is added in the next step,
    // so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_app_list_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Fails fast: if the EditText is missing, id keeps its value and the RecyclerView is never
    // searched.
    missingId: {
      id = R.id.et_fragment_app_list_batch;
      EditText etFragmentAppListBatch = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentAppListBatch == null) {
        break missingId;
      }

      id = R.id.rv_fragment_app_list_batch;
      RecyclerView rvFragmentAppListBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentAppListBatch == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new FragmentAppListBatchBinding((FrameLayout) rootView, etFragmentAppListBatch,
          rvFragmentAppListBatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
