/*
 * Wraps the fragment_sending_finish_batch layout, a FrameLayout root with one required
 * RecyclerView. bind looks the list up, and inflate creates the tree first and then runs bind on
 * it.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentSendingFinishBatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentSendingFinishBatch;

  private FragmentSendingFinishBatchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentSendingFinishBatch) {
    this.rootView = rootView;
    this.rvFragmentSendingFinishBatch = rvFragmentSendingFinishBatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendingFinishBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendingFinishBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the tree is attached at most once, by the addView below
    // and only on request. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_sending_finish_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendingFinishBatchBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any break skips the return and falls through to the exception code,
    // with id still naming the view looked up last.
    missingId: {
      id = R.id.rv_fragment_sending_finish_batch;
      RecyclerView rvFragmentSendingFinishBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentSendingFinishBatch == null) {
        break missingId;
      }

      return new FragmentSendingFinishBatchBinding((FrameLayout) rootView,
          rvFragmentSendingFinishBatch);
    }
    // The message is the fixed prefix followed by the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
