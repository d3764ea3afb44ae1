/*
 * Binds the fragment_quick_install_list_child_item layout, whose FrameLayout root must hold seven
 * views: a FrameLayout, an ImageView, a RecyclerView and four TextViews. inflate builds the tree
 * and passes its root to bind. bind looks up each id in declaration order and builds the holder
 * only when every view is present. Because the layout includes its own RecyclerView, each instance
 * carries a second list whose adapter must be set separately.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Every field is final and is set once, from the views that bind found.
 */
public final class FragmentQuickInstallListChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentLoadRecordItemPickUp;

  @NonNull
  public final ImageView ivFragmentLoadRecordItemCover;

  /**
   * bind only locates this RecyclerView, so any adapter or layout manager must be attached by the
   * caller for each instance.
   */
  @NonNull
  public final RecyclerView rvFragmentLoadRecordItemPickUpList;

  @NonNull
  public final TextView tvFragmentLoadRecordItemDetails;

  @NonNull
  public final TextView tvFragmentLoadRecordItemName;

  @NonNull
  public final TextView tvFragmentLoadRecordItemPickUpTitle;

  @NonNull
  public final TextView tvFragmentLoadRecordItemTime;

  private FragmentQuickInstallListChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentLoadRecordItemPickUp,
      @NonNull ImageView ivFragmentLoadRecordItemCover,
      @NonNull RecyclerView rvFragmentLoadRecordItemPickUpList,
      @NonNull TextView tvFragmentLoadRecordItemDetails,
      @NonNull TextView tvFragmentLoadRecordItemName,
      @NonNull TextView tvFragmentLoadRecordItemPickUpTitle,
      @NonNull TextView tvFragmentLoadRecordItemTime) {
    this.rootView = rootView;
    this.flFragmentLoadRecordItemPickUp = flFragmentLoadRecordItemPickUp;
    this.ivFragmentLoadRecordItemCover = ivFragmentLoadRecordItemCover;
    this.rvFragmentLoadRecordItemPickUpList = rvFragmentLoadRecordItemPickUpList;
    this.tvFragmentLoadRecordItemDetails = tvFragmentLoadRecordItemDetails;
    this.tvFragmentLoadRecordItemName = tvFragmentLoadRecordItemName;
    this.tvFragmentLoadRecordItemPickUpTitle = tvFragmentLoadRecordItemPickUpTitle;
    this.tvFragmentLoadRecordItemTime = tvFragmentLoadRecordItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickInstallListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickInstallListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the root take layout parameters from
    // parent while staying detached. attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.fragment_quick_install_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickInstallListChildItemBinding bind(@NonNull View rootView) {
    // Throws naming the first required child view that is missing.
    int id;
    // The seven lookups run in the order listed, and the first that returns null breaks out with
    // id still set to it. For example, if tv_fragment_load_record_item_pick_up_title and
    // tv_fragment_load_record_item_time are both absent, only the first of those two is reported.
    missingId: {
      id = R.id.fl_fragment_load_record_item_pick_up;
      FrameLayout flFragmentLoadRecordItemPickUp = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentLoadRecordItemPickUp == null) {
        break missingId;
      }

      id = R.id.iv_fragment_load_record_item_cover;
      ImageView ivFragmentLoadRecordItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentLoadRecordItemCover == null) {
        break missingId;
      }

      id = R.id.rv_fragment_load_record_item_pick_up_list;
      RecyclerView rvFragmentLoadRecordItemPickUpList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentLoadRecordItemPickUpList == null) {
        break missingId;
      }

      id = R.id.tv_fragment_load_record_item_details;
      TextView tvFragmentLoadRecordItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_fragment_load_record_item_name;
      TextView tvFragmentLoadRecordItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_load_record_item_pick_up_title;
      TextView tvFragmentLoadRecordItemPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemPickUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_fragment_load_record_item_time;
      TextView tvFragmentLoadRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout root to be a
      // FrameLayout, or it throws a ClassCastException.
      return new FragmentQuickInstallListChildItemBinding((FrameLayout) rootView,
          flFragmentLoadRecordItemPickUp, ivFragmentLoadRecordItemCover,
          rvFragmentLoadRecordItemPickUpList, tvFragmentLoadRecordItemDetails,
          tvFragmentLoadRecordItemName, tvFragmentLoadRecordItemPickUpTitle,
          tvFragmentLoadRecordItemTime);
    }
    // getResourceName turns the failing integer id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
