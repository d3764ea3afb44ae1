/*
 * Binds the fragment_load_record_child_item layout, a FrameLayout root under which bind finds
 * eight views: a FrameLayout, an ImageView, a RecyclerView and five TextViews. Both inflate
 * overloads end in bind. bind checks the eight ids in the same order as the fields are declared
 * and constructs the binding only when all are present. The root is not exposed as a field of its
 * own; it is reached through getRoot. The first id with no matching view is reported by resource
 * name in a NullPointerException.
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

public final class FragmentLoadRecordChildItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the inflated root to FrameLayout before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flFragmentLoadRecordItemPickUp;

  @NonNull
  public final ImageView ivFragmentLoadRecordItemCover;

  @NonNull
  public final RecyclerView rvFragmentLoadRecordItemPickUpList;

  @NonNull
  public final TextView tvFragmentLoadRecordItemDetails;

  @NonNull
  public final TextView tvFragmentLoadRecordItemName;

  /**
   * This title and the next one are separate views with their own ids. bind checks title1 before
   * title2.
   */
  @NonNull
  public final TextView tvFragmentLoadRecordItemPickUpTitle1;

  @NonNull
  public final TextView tvFragmentLoadRecordItemPickUpTitle2;

  @NonNull
  public final TextView tvFragmentLoadRecordItemTime;

  /**
   * Private, so every instance has passed all eight lookups in bind.
   */
  private FragmentLoadRecordChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentLoadRecordItemPickUp,
      @NonNull ImageView ivFragmentLoadRecordItemCover,
      @NonNull RecyclerView rvFragmentLoadRecordItemPickUpList,
      @NonNull TextView tvFragmentLoadRecordItemDetails, @NonNull TextView tvFragmentLoadRecordItemName,
      @NonNull TextView tvFragmentLoadRecordItemPickUpTitle1,
      @NonNull TextView tvFragmentLoadRecordItemPickUpTitle2,
      @NonNull TextView tvFragmentLoadRecordItemTime) {
    this.rootView = rootView;
    this.flFragmentLoadRecordItemPickUp = flFragmentLoadRecordItemPickUp;
    this.ivFragmentLoadRecordItemCover = ivFragmentLoadRecordItemCover;
    this.rvFragmentLoadRecordItemPickUpList = rvFragmentLoadRecordItemPickUpList;
    this.tvFragmentLoadRecordItemDetails = tvFragmentLoadRecordItemDetails;
    this.tvFragmentLoadRecordItemName = tvFragmentLoadRecordItemName;
    this.tvFragmentLoadRecordItemPickUpTitle1 = tvFragmentLoadRecordItemPickUpTitle1;
    this.tvFragmentLoadRecordItemPickUpTitle2 = tvFragmentLoadRecordItemPickUpTitle2;
    this.tvFragmentLoadRecordItemTime = tvFragmentLoadRecordItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadRecordChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true, addView is called on parent
   * afterwards, so parent must be non-null then. Passing parent still lets the inflater pick
   * layout parameters for that container.
   */
  @NonNull
  public static FragmentLoadRecordChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_record_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadRecordChildItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup runs in turn. A null result breaks out at once, so views after the missing one
    // are never searched for, and id keeps the failing value.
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

      // Example: if title1 is present but title2 is absent, this check passes and the next one
      // breaks. The message then names tv_fragment_load_record_item_pick_up_title2.
      id = R.id.tv_fragment_load_record_item_pick_up_title1;
      TextView tvFragmentLoadRecordItemPickUpTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemPickUpTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_load_record_item_pick_up_title2;
      TextView tvFragmentLoadRecordItemPickUpTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemPickUpTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_load_record_item_time;
      TextView tvFragmentLoadRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentLoadRecordItemTime == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A root that is not a
      // FrameLayout then throws ClassCastException instead of the missing-view exception.
      return new FragmentLoadRecordChildItemBinding((FrameLayout) rootView,
          flFragmentLoadRecordItemPickUp, ivFragmentLoadRecordItemCover, rvFragmentLoadRecordItemPickUpList,
          tvFragmentLoadRecordItemDetails, tvFragmentLoadRecordItemName,
          tvFragmentLoadRecordItemPickUpTitle1, tvFragmentLoadRecordItemPickUpTitle2,
          tvFragmentLoadRecordItemTime);
    }
    // Reached only through a break. id holds the failed view's id, and getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
