/*
 * Binds the pp_pre_device_sort layout, a ScrollView root with five CustomTextViews. Inflation and
 * binding of an existing view both pass through bind. bind finds each view by ID in a fixed order
 * and returns a binding only when all five exist. The fields are final and set once by the private
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class PpPreDeviceSortBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns it without a cast; bind makes this hold by casting the
   * view it is given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * 排序字段：订单创建时间
   */
  @NonNull
  public final CustomTextView tvOrderCreate;

  /**
   * 排序字段：订单结束时间
   */
  @NonNull
  public final CustomTextView tvOrderFinishTime;

  /**
   * 排序字段：订单名称
   */
  @NonNull
  public final CustomTextView tvOrderName;

  /**
   * 排序方式：正序
   */
  @NonNull
  public final CustomTextView tvSortAsc;

  /**
   * 排序方式：降序
   */
  @NonNull
  public final CustomTextView tvSortDesc;

  @NonNull
  public static PpPreDeviceSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and its XML layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpPreDeviceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it supplies layout params. The add happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pp_pre_device_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private PpPreDeviceSortBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView tvOrderCreate, @NonNull CustomTextView tvOrderFinishTime,
      @NonNull CustomTextView tvOrderName, @NonNull CustomTextView tvSortAsc,
      @NonNull CustomTextView tvSortDesc) {
    this.rootView = rootView;
    this.tvOrderCreate = tvOrderCreate;
    this.tvOrderFinishTime = tvOrderFinishTime;
    this.tvOrderName = tvOrderName;
    this.tvSortAsc = tvSortAsc;
    this.tvSortDesc = tvSortDesc;
  }

  @NonNull
  public static PpPreDeviceSortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order create, finish time, name, ascending, descending, and stop at the
    // first null. If tv_sort_asc is missing, id holds R.id.tv_sort_asc and tv_sort_desc is never
    // searched.
    missingId: {
      id = R.id.tv_order_create;
      CustomTextView tvOrderCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreate == null) {
        break missingId;
      }

      id = R.id.tv_order_finish_time;
      CustomTextView tvOrderFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      CustomTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_sort_asc;
      CustomTextView tvSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAsc == null) {
        break missingId;
      }

      id = R.id.tv_sort_desc;
      CustomTextView tvSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDesc == null) {
        break missingId;
      }

      // The layout root must be a ScrollView, or this cast throws ClassCastException.
      return new PpPreDeviceSortBinding((ScrollView) rootView, tvOrderCreate, tvOrderFinishTime,
          tvOrderName, tvSortAsc, tvSortDesc);
    }
    // The integer ID is turned into its package:id/entry name so the exception message says which
    // of the five views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
