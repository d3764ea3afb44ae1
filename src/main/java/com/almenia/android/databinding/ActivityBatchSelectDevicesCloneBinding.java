/*
 * Binds the child views of one screen layout to typed public fields so an activity can reach them
 * without its own lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * checks that all seven required children exist before it builds the object, so a finished binding
 * never holds a null field. A missing child stops binding with an exception that names the absent
 * id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All fields are final and are set once by the private constructor, which only bind calls, so a
 * binding's views never change after it is built.
 */
public final class ActivityBatchSelectDevicesCloneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityBatchSelectDevicesBack;

  @NonNull
  public final MagicIndicator magicIndicatorActivityBr;

  @NonNull
  public final RecyclerView rvActivityBrGroupList;

  @NonNull
  public final TextView tvActivityBrAllSelect;

  @NonNull
  public final TextView tvActivityBrNext;

  @NonNull
  public final TextView tvActivityBrSelectCount;

  @NonNull
  public final TextView tvBatchSelectDevicesTitle;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, which is why it
   * stays private behind bind.
   */
  private ActivityBatchSelectDevicesCloneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityBatchSelectDevicesBack,
      @NonNull MagicIndicator magicIndicatorActivityBr,
      @NonNull RecyclerView rvActivityBrGroupList, @NonNull TextView tvActivityBrAllSelect,
      @NonNull TextView tvActivityBrNext, @NonNull TextView tvActivityBrSelectCount,
      @NonNull TextView tvBatchSelectDevicesTitle) {
    this.rootView = rootView;
    this.ivActivityBatchSelectDevicesBack = ivActivityBatchSelectDevicesBack;
    this.magicIndicatorActivityBr = magicIndicatorActivityBr;
    this.rvActivityBrGroupList = rvActivityBrGroupList;
    this.tvActivityBrAllSelect = tvActivityBrAllSelect;
    this.tvActivityBrNext = tvActivityBrNext;
    this.tvActivityBrSelectCount = tvActivityBrSelectCount;
    this.tvBatchSelectDevicesTitle = tvBatchSelectDevicesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchSelectDevicesCloneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is left detached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSelectDevicesCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit that parent,
    // while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_batch_select_devices_clone, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchSelectDevicesCloneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in a fixed order and stop at the first absent view. If both the back image
    // and the title are missing, only the back image's id is reported.
    missingId: {
      id = R.id.iv_activity_batch_select_devices_back;
      ImageView ivActivityBatchSelectDevicesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBatchSelectDevicesBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_activity_br;
      MagicIndicator magicIndicatorActivityBr = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorActivityBr == null) {
        break missingId;
      }

      id = R.id.rv_activity_br_group_list;
      RecyclerView rvActivityBrGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityBrGroupList == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_all_select;
      TextView tvActivityBrAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_next;
      TextView tvActivityBrNext = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrNext == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_select_count;
      TextView tvActivityBrSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_batch_select_devices_title;
      TextView tvBatchSelectDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSelectDevicesTitle == null) {
        break missingId;
      }

      // This is reached only after all seven lookups returned a view, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityBatchSelectDevicesCloneBinding((LinearLayout) rootView,
          ivActivityBatchSelectDevicesBack, magicIndicatorActivityBr, rvActivityBrGroupList,
          tvActivityBrAllSelect, tvActivityBrNext, tvActivityBrSelectCount, tvBatchSelectDevicesTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. A missing back
    // image, for example, yields a name that ends in ":id/iv_activity_batch_select_devices_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
