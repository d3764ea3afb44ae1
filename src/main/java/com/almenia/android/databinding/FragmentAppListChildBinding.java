/*
 * Holds an EditText, an ImageView and a RecyclerView from the fragment_app_list_child layout,
 * whose root is a FrameLayout. inflate builds the view tree and delegates to bind. bind resolves
 * the three ids one after another. It returns a binding whose fields never change, or throws on
 * the first id not found under the root.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentAppListChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etFragmentAppListChildKey;

  @NonNull
  public final ImageView ivFragmentAppListChildBackTop;

  @NonNull
  public final RecyclerView rvFragmentAppListChildList;

  /**
   * Private; bind is the only caller, and it calls only after null-checking each view.
   */
  private FragmentAppListChildBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etFragmentAppListChildKey,
      @NonNull ImageView ivFragmentAppListChildBackTop,
      @NonNull RecyclerView rvFragmentAppListChildList) {
    this.rootView = rootView;
    this.etFragmentAppListChildKey = etFragmentAppListChildKey;
    this.ivFragmentAppListChildBackTop = ivFragmentAppListChildBackTop;
    this.rvFragmentAppListChildList = rvFragmentAppListChildList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets this method pass on the layout root; parent is used only to
    // build its layout params before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_app_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing: the EditText is checked
    // first, then the ImageView, then the RecyclerView.
    missingId: {
      id = R.id.et_fragment_app_list_child_key;
      EditText etFragmentAppListChildKey = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentAppListChildKey == null) {
        break missingId;
      }

      id = R.id.iv_fragment_app_list_child_back_top;
      ImageView ivFragmentAppListChildBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAppListChildBackTop == null) {
        break missingId;
      }

      id = R.id.rv_fragment_app_list_child_list;
      RecyclerView rvFragmentAppListChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentAppListChildList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even after all three views
      // were found.
      return new FragmentAppListChildBinding((FrameLayout) rootView, etFragmentAppListChildKey,
          ivFragmentAppListChildBackTop, rvFragmentAppListChildList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
