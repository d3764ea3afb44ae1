/*
 * Binds the views of the activity_pre_devices layout to typed final fields, so callers can reach
 * them without repeated id lookups. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or they call bind directly on a tree that already exists. bind looks
 * up each required id under the root in a fixed order. Once all are found, it passes them to the
 * private constructor, so an instance never holds a null view. If any id is absent, bind throws
 * before any instance exists and names the first missing id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.android.ui.main.adaptive.GroupFunctionScrollView;
import com.almenia.android.widget.LLBatchBottom;

/**
 * Holds one reference per required view of the layout; the fields are final and set once, so they
 * keep pointing at the views found during bind even if the tree is changed later.
 */
public final class ActivityPreDevicesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; unlike the other fields, it is not
   * found by id but is the view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarActivityPreDevice;

  @NonNull
  public final EditText etPreKeyword;

  @NonNull
  public final FrameLayout flPreLessCount;

  @NonNull
  public final FrameLayout flPreNoBatchTop;

  @NonNull
  public final FrameLayout groupForeground;

  /**
   * Typed as an app-defined view class; bind assigns whatever view carries group_function_scroll
   * to this type, so a layout that puts a different view class under that id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final GroupFunctionScrollView groupFunctionScroll;

  @NonNull
  public final ImageView ivPreBack;

  @NonNull
  public final ImageView ivPreBottomOpen;

  @NonNull
  public final ImageView ivPreBuy;

  @NonNull
  public final ImageView ivPreCount;

  @NonNull
  public final ImageView ivPreMsg;

  @NonNull
  public final ImageView ivPreRefresh;

  @NonNull
  public final ImageView ivPreSanj;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  /**
   * Same rule as groupFunctionScroll: the view under ll_batch_bottom must be an LLBatchBottom, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LLBatchBottom llBatchBottom;

  @NonNull
  public final LinearLayout llPreBatchTop;

  @NonNull
  public final LinearLayout llPreCount;

  @NonNull
  public final SmartRefreshLayout refreshActivityPreList;

  @NonNull
  public final RecyclerView rvActivityPreList;

  @NonNull
  public final RecyclerView rvPreBottomFunctionList1;

  @NonNull
  public final RecyclerView rvPreBottomFunctionList2;

  @NonNull
  public final TextView tvActivityPre2;

  @NonNull
  public final TextView tvActivityPre3;

  @NonNull
  public final TextView tvActivityPre4;

  @NonNull
  public final TextView tvActivityPreDeviceGroup;

  @NonNull
  public final TextView tvKeywordCancel;

  @NonNull
  public final TextView tvPreBatchAllSelectAction;

  @NonNull
  public final TextView tvPreBatchAllUnselectAction;

  @NonNull
  public final TextView tvPreBatchSelectCount;

  @NonNull
  public final TextView tvPreBottomOpenTitle2;

  @NonNull
  public final TextView tvPreLessCount;

  private ActivityPreDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarActivityPreDevice, @NonNull EditText etPreKeyword,
      @NonNull FrameLayout flPreLessCount, @NonNull FrameLayout flPreNoBatchTop,
      @NonNull FrameLayout groupForeground, @NonNull GroupFunctionScrollView groupFunctionScroll,
      @NonNull ImageView ivPreBack, @NonNull ImageView ivPreBottomOpen, @NonNull ImageView ivPreBuy,
      @NonNull ImageView ivPreCount, @NonNull ImageView ivPreMsg, @NonNull ImageView ivPreRefresh,
      @NonNull ImageView ivPreSanj, @NonNull ImageView ivSearch, @NonNull ImageView ivSort,
      @NonNull LLBatchBottom llBatchBottom, @NonNull LinearLayout llPreBatchTop,
      @NonNull LinearLayout llPreCount, @NonNull SmartRefreshLayout refreshActivityPreList,
      @NonNull RecyclerView rvActivityPreList, @NonNull RecyclerView rvPreBottomFunctionList1,
      @NonNull RecyclerView rvPreBottomFunctionList2, @NonNull TextView tvActivityPre2,
      @NonNull TextView tvActivityPre3, @NonNull TextView tvActivityPre4,
      @NonNull TextView tvActivityPreDeviceGroup, @NonNull TextView tvKeywordCancel,
      @NonNull TextView tvPreBatchAllSelectAction, @NonNull TextView tvPreBatchAllUnselectAction,
      @NonNull TextView tvPreBatchSelectCount, @NonNull TextView tvPreBottomOpenTitle2,
      @NonNull TextView tvPreLessCount) {
    this.rootView = rootView;
    this.appbarActivityPreDevice = appbarActivityPreDevice;
    this.etPreKeyword = etPreKeyword;
    this.flPreLessCount = flPreLessCount;
    this.flPreNoBatchTop = flPreNoBatchTop;
    this.groupForeground = groupForeground;
    this.groupFunctionScroll = groupFunctionScroll;
    this.ivPreBack = ivPreBack;
    this.ivPreBottomOpen = ivPreBottomOpen;
    this.ivPreBuy = ivPreBuy;
    this.ivPreCount = ivPreCount;
    this.ivPreMsg = ivPreMsg;
    this.ivPreRefresh = ivPreRefresh;
    this.ivPreSanj = ivPreSanj;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.llBatchBottom = llBatchBottom;
    this.llPreBatchTop = llPreBatchTop;
    this.llPreCount = llPreCount;
    this.refreshActivityPreList = refreshActivityPreList;
    this.rvActivityPreList = rvActivityPreList;
    this.rvPreBottomFunctionList1 = rvPreBottomFunctionList1;
    this.rvPreBottomFunctionList2 = rvPreBottomFunctionList2;
    this.tvActivityPre2 = tvActivityPre2;
    this.tvActivityPre3 = tvActivityPre3;
    this.tvActivityPre4 = tvActivityPre4;
    this.tvActivityPreDeviceGroup = tvActivityPreDeviceGroup;
    this.tvKeywordCancel = tvKeywordCancel;
    this.tvPreBatchAllSelectAction = tvPreBatchAllSelectAction;
    this.tvPreBatchAllUnselectAction = tvPreBatchAllUnselectAction;
    this.tvPreBatchSelectCount = tvPreBatchSelectCount;
    this.tvPreBottomOpenTitle2 = tvPreBottomOpenTitle2;
    this.tvPreLessCount = tvPreLessCount;
  }

  /**
   * Returns the same FrameLayout on every call; every other field is a view found beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to produce
   * LayoutParams from, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityPreDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies LayoutParams for the root, because inflation itself
   * never attaches. Attaching is done separately below so that bind always receives the layout's
   * own root rather than parent, which inflate would return if it attached.
   */
  @NonNull
  public static ActivityPreDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_devices, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and that contains every required id below it;
   * each id must also belong to a view of the field's declared type.
   */
  @NonNull
  public static ActivityPreDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed check breaks out of this block and skips the return, so control reaches the
    // exception code only when a lookup came back null. Lookups stop at the first miss, so a
    // layout missing several ids reports only the earliest in this order. For example, if
    // iv_pre_buy and iv_sort are both absent, id holds R.id.iv_pre_buy at the break, and only that
    // name appears in the message.
    missingId: {
      id = R.id.appbar_activity_pre_device;
      // findChildViewById looks only among rootView's descendants, not at rootView itself. Its
      // generic return type means this assignment casts to AppBarLayout, so a view of another
      // class throws ClassCastException here rather than producing null.
      AppBarLayout appbarActivityPreDevice = ViewBindings.findChildViewById(rootView, id);
      if (appbarActivityPreDevice == null) {
        break missingId;
      }

      id = R.id.et_pre_keyword;
      EditText etPreKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etPreKeyword == null) {
        break missingId;
      }

      id = R.id.fl_pre_less_count;
      FrameLayout flPreLessCount = ViewBindings.findChildViewById(rootView, id);
      if (flPreLessCount == null) {
        break missingId;
      }

      id = R.id.fl_pre_no_batch_top;
      FrameLayout flPreNoBatchTop = ViewBindings.findChildViewById(rootView, id);
      if (flPreNoBatchTop == null) {
        break missingId;
      }

      id = R.id.group_foreground;
      FrameLayout groupForeground = ViewBindings.findChildViewById(rootView, id);
      if (groupForeground == null) {
        break missingId;
      }

      id = R.id.group_function_scroll;
      GroupFunctionScrollView groupFunctionScroll = ViewBindings.findChildViewById(rootView, id);
      if (groupFunctionScroll == null) {
        break missingId;
      }

      id = R.id.iv_pre_back;
      ImageView ivPreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPreBack == null) {
        break missingId;
      }

      id = R.id.iv_pre_bottom_open;
      ImageView ivPreBottomOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivPreBottomOpen == null) {
        break missingId;
      }

      id = R.id.iv_pre_buy;
      ImageView ivPreBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivPreBuy == null) {
        break missingId;
      }

      id = R.id.iv_pre_count;
      ImageView ivPreCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCount == null) {
        break missingId;
      }

      id = R.id.iv_pre_msg;
      ImageView ivPreMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMsg == null) {
        break missingId;
      }

      id = R.id.iv_pre_refresh;
      ImageView ivPreRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivPreRefresh == null) {
        break missingId;
      }

      id = R.id.iv_pre_sanj;
      ImageView ivPreSanj = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSanj == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_batch_bottom;
      LLBatchBottom llBatchBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBatchBottom == null) {
        break missingId;
      }

      id = R.id.ll_pre_batch_top;
      LinearLayout llPreBatchTop = ViewBindings.findChildViewById(rootView, id);
      if (llPreBatchTop == null) {
        break missingId;
      }

      id = R.id.ll_pre_count;
      LinearLayout llPreCount = ViewBindings.findChildViewById(rootView, id);
      if (llPreCount == null) {
        break missingId;
      }

      id = R.id.refresh_activity_pre_list;
      SmartRefreshLayout refreshActivityPreList = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityPreList == null) {
        break missingId;
      }

      id = R.id.rv_activity_pre_list;
      RecyclerView rvActivityPreList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPreList == null) {
        break missingId;
      }

      id = R.id.rv_pre_bottom_function_list1;
      RecyclerView rvPreBottomFunctionList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPreBottomFunctionList1 == null) {
        break missingId;
      }

      id = R.id.rv_pre_bottom_function_list2;
      RecyclerView rvPreBottomFunctionList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPreBottomFunctionList2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_pre_2;
      TextView tvActivityPre2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPre2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_pre_3;
      TextView tvActivityPre3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPre3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_pre_4;
      TextView tvActivityPre4 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPre4 == null) {
        break missingId;
      }

      id = R.id.tv_activity_pre_device_group;
      TextView tvActivityPreDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPreDeviceGroup == null) {
        break missingId;
      }

      id = R.id.tv_keyword_cancel;
      TextView tvKeywordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordCancel == null) {
        break missingId;
      }

      id = R.id.tv_pre_batch_all_select_action;
      TextView tvPreBatchAllSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBatchAllSelectAction == null) {
        break missingId;
      }

      id = R.id.tv_pre_batch_all_unselect_action;
      TextView tvPreBatchAllUnselectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBatchAllUnselectAction == null) {
        break missingId;
      }

      id = R.id.tv_pre_batch_select_count;
      TextView tvPreBatchSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBatchSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_pre_bottom_open_title2;
      TextView tvPreBottomOpenTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBottomOpenTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_pre_less_count;
      TextView tvPreLessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreLessCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; it runs only after every child was found,
      // so a wrong root type throws ClassCastException rather than the missing-view exception.
      return new ActivityPreDevicesBinding((FrameLayout) rootView, appbarActivityPreDevice,
          etPreKeyword, flPreLessCount, flPreNoBatchTop, groupForeground, groupFunctionScroll,
          ivPreBack, ivPreBottomOpen, ivPreBuy, ivPreCount, ivPreMsg, ivPreRefresh, ivPreSanj,
          ivSearch, ivSort, llBatchBottom, llPreBatchTop, llPreCount, refreshActivityPreList,
          rvActivityPreList, rvPreBottomFunctionList1, rvPreBottomFunctionList2, tvActivityPre2,
          tvActivityPre3, tvActivityPre4, tvActivityPreDeviceGroup, tvKeywordCancel,
          tvPreBatchAllSelectAction, tvPreBatchAllUnselectAction, tvPreBatchSelectCount,
          tvPreBottomOpenTitle2, tvPreLessCount);
    }
    // id still holds the failing lookup's id; getResourceName turns it into package:type/entry
    // form, such as com.almenia.android:id/iv_pre_buy, so the message names the view by its layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing view; the constructor is never reached,
    // so no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
