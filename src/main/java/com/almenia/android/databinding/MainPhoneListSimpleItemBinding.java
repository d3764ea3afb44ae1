/*
 * Holds typed references to the views of one main_phone_list_simple_item row so callers can reach
 * them without repeated id lookups. You can inflate the layout from resources or pass a root that
 * is already inflated to bind; both paths end in bind. bind looks up each required id under the
 * root in a fixed order and builds the object only when every lookup succeeds. The first id it
 * cannot find stops the lookup and is reported by resource name in a NullPointerException, so a
 * layout that drops or renames any of these ids fails at bind time. Fields are final and set once
 * in the private constructor.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class MainPhoneListSimpleItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the passed view to FrameLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemChangeName;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemEmpty;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemError1;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemError1Operation;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemError2;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemInfo;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemKeyNew;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemReset;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemRestart;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and rootView always refer to
   * the same object.
   */
  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemRoot;

  @NonNull
  public final FrameLayout flMainPhoneListSimpleItemUploadFile;

  @NonNull
  public final ImageView ivMainPhoneListSimpleItemLogo;

  @NonNull
  public final ImageView ivMainPhoneListSimpleItemOpen;

  @NonNull
  public final ImageView ivMainPhoneListSimpleItemStatus;

  @NonNull
  public final LinearLayout llMainPhoneListSimpleItemMoreFunction;

  /**
   * Typed FrameLayout, so the view with this id in the layout has to be a FrameLayout or a
   * subclass; otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llMainPhoneListSimpleItemMoreFunctionBottom;

  @NonNull
  public final TextView tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum;

  @NonNull
  public final TextView tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy;

  @NonNull
  public final TextView tvMainPhoneListSimpleItemName;

  @NonNull
  public final TextView tvMainPhoneListSimpleItemStatus;

  @NonNull
  public final TextView tvMainPhoneListSimpleItemTime;

  /**
   * Looked up like the rest; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final TextView tvYunPhoneSimpleListItemChild2No;

  @NonNull
  public final TextView tvYunPhoneSimpleListItemChild2Yes;

  /**
   * Inflates without a parent, so the root's layout attributes get no container to be resolved
   * against, and the root is left detached for the caller to add.
   */
  @NonNull
  public static MainPhoneListSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhoneListSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout attributes become layout
    // params that suit it; false keeps the inflater from attaching, and the explicit addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.main_phone_list_simple_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same root view on every call; it is also the value held in
   * flMainPhoneListSimpleItemRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null and of the declared type.
   */
  private MainPhoneListSimpleItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainPhoneListSimpleItemChangeName,
      @NonNull FrameLayout flMainPhoneListSimpleItemEmpty,
      @NonNull FrameLayout flMainPhoneListSimpleItemError1,
      @NonNull FrameLayout flMainPhoneListSimpleItemError1Operation,
      @NonNull FrameLayout flMainPhoneListSimpleItemError2,
      @NonNull FrameLayout flMainPhoneListSimpleItemInfo,
      @NonNull FrameLayout flMainPhoneListSimpleItemKeyNew,
      @NonNull FrameLayout flMainPhoneListSimpleItemReset,
      @NonNull FrameLayout flMainPhoneListSimpleItemRestart,
      @NonNull FrameLayout flMainPhoneListSimpleItemRoot,
      @NonNull FrameLayout flMainPhoneListSimpleItemUploadFile,
      @NonNull ImageView ivMainPhoneListSimpleItemLogo,
      @NonNull ImageView ivMainPhoneListSimpleItemOpen,
      @NonNull ImageView ivMainPhoneListSimpleItemStatus,
      @NonNull LinearLayout llMainPhoneListSimpleItemMoreFunction,
      @NonNull FrameLayout llMainPhoneListSimpleItemMoreFunctionBottom,
      @NonNull TextView tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum,
      @NonNull TextView tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy,
      @NonNull TextView tvMainPhoneListSimpleItemName,
      @NonNull TextView tvMainPhoneListSimpleItemStatus,
      @NonNull TextView tvMainPhoneListSimpleItemTime,
      @NonNull TextView tvYunPhoneSimpleListItemChild2No,
      @NonNull TextView tvYunPhoneSimpleListItemChild2Yes) {
    this.rootView = rootView;
    this.flMainPhoneListSimpleItemChangeName = flMainPhoneListSimpleItemChangeName;
    this.flMainPhoneListSimpleItemEmpty = flMainPhoneListSimpleItemEmpty;
    this.flMainPhoneListSimpleItemError1 = flMainPhoneListSimpleItemError1;
    this.flMainPhoneListSimpleItemError1Operation = flMainPhoneListSimpleItemError1Operation;
    this.flMainPhoneListSimpleItemError2 = flMainPhoneListSimpleItemError2;
    this.flMainPhoneListSimpleItemInfo = flMainPhoneListSimpleItemInfo;
    this.flMainPhoneListSimpleItemKeyNew = flMainPhoneListSimpleItemKeyNew;
    this.flMainPhoneListSimpleItemReset = flMainPhoneListSimpleItemReset;
    this.flMainPhoneListSimpleItemRestart = flMainPhoneListSimpleItemRestart;
    this.flMainPhoneListSimpleItemRoot = flMainPhoneListSimpleItemRoot;
    this.flMainPhoneListSimpleItemUploadFile = flMainPhoneListSimpleItemUploadFile;
    this.ivMainPhoneListSimpleItemLogo = ivMainPhoneListSimpleItemLogo;
    this.ivMainPhoneListSimpleItemOpen = ivMainPhoneListSimpleItemOpen;
    this.ivMainPhoneListSimpleItemStatus = ivMainPhoneListSimpleItemStatus;
    this.llMainPhoneListSimpleItemMoreFunction = llMainPhoneListSimpleItemMoreFunction;
    this.llMainPhoneListSimpleItemMoreFunctionBottom = llMainPhoneListSimpleItemMoreFunctionBottom;
    this.tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum = tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum;
    this.tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy = tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy;
    this.tvMainPhoneListSimpleItemName = tvMainPhoneListSimpleItemName;
    this.tvMainPhoneListSimpleItemStatus = tvMainPhoneListSimpleItemStatus;
    this.tvMainPhoneListSimpleItemTime = tvMainPhoneListSimpleItemTime;
    this.tvYunPhoneSimpleListItemChild2No = tvYunPhoneSimpleListItemChild2No;
    this.tvYunPhoneSimpleListItemChild2Yes = tvYunPhoneSimpleListItemChild2Yes;
  }

  /**
   * Works on any root that already holds this layout's view tree, such as a row view reused by a
   * list. The labeled block lets each failed lookup jump past the return to the error path,
   * carrying the failing id in the shared id variable.
   */
  @NonNull
  public static MainPhoneListSimpleItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup, so after a break it names the
    // view that was missing.
    int id;
    missingId: {
      // Example: if the layout lacked fl_main_phone_list_simple_item_empty, this first lookup
      // succeeds and the second returns null. id still holds the empty id, and the exception
      // message ends with that id's resource name.
      id = R.id.fl_main_phone_list_simple_item_change_name;
      // findChildViewById returns null when no view with the id exists under the root; the
      // declared type of the local sets what that view must be.
      FrameLayout flMainPhoneListSimpleItemChangeName = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemChangeName == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_empty;
      FrameLayout flMainPhoneListSimpleItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemEmpty == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_error1;
      FrameLayout flMainPhoneListSimpleItemError1 = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemError1 == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_error1_operation;
      FrameLayout flMainPhoneListSimpleItemError1Operation = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemError1Operation == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_error2;
      FrameLayout flMainPhoneListSimpleItemError2 = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemError2 == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_info;
      FrameLayout flMainPhoneListSimpleItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemInfo == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_key_new;
      FrameLayout flMainPhoneListSimpleItemKeyNew = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemKeyNew == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_reset;
      FrameLayout flMainPhoneListSimpleItemReset = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemReset == null) {
        break missingId;
      }

      id = R.id.fl_main_phone_list_simple_item_restart;
      FrameLayout flMainPhoneListSimpleItemRestart = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemRestart == null) {
        break missingId;
      }

      // The root also fills this field, so this step needs no id lookup or null check and cannot
      // lead to the missing-id path.
      FrameLayout flMainPhoneListSimpleItemRoot = (FrameLayout) rootView;

      id = R.id.fl_main_phone_list_simple_item_upload_file;
      FrameLayout flMainPhoneListSimpleItemUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (flMainPhoneListSimpleItemUploadFile == null) {
        break missingId;
      }

      id = R.id.iv_main_phone_list_simple_item_logo;
      ImageView ivMainPhoneListSimpleItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhoneListSimpleItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_phone_list_simple_item_open;
      ImageView ivMainPhoneListSimpleItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhoneListSimpleItemOpen == null) {
        break missingId;
      }

      id = R.id.iv_main_phone_list_simple_item_status;
      ImageView ivMainPhoneListSimpleItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhoneListSimpleItemStatus == null) {
        break missingId;
      }

      // Declared LinearLayout, so the layout must use a LinearLayout or a subclass under this id.
      id = R.id.ll_main_phone_list_simple_item_more_function;
      LinearLayout llMainPhoneListSimpleItemMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (llMainPhoneListSimpleItemMoreFunction == null) {
        break missingId;
      }

      id = R.id.ll_main_phone_list_simple_item_more_function_bottom;
      FrameLayout llMainPhoneListSimpleItemMoreFunctionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMainPhoneListSimpleItemMoreFunctionBottom == null) {
        break missingId;
      }

      id = R.id.tv_main_phone_list_simple_item_more_function_bottom_device_num;
      TextView tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_main_phone_list_simple_item_more_function_bottom_device_num_copy;
      TextView tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy == null) {
        break missingId;
      }

      id = R.id.tv_main_phone_list_simple_item_name;
      TextView tvMainPhoneListSimpleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhoneListSimpleItemName == null) {
        break missingId;
      }

      id = R.id.tv_main_phone_list_simple_item_status;
      TextView tvMainPhoneListSimpleItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhoneListSimpleItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_main_phone_list_simple_item_time;
      TextView tvMainPhoneListSimpleItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPhoneListSimpleItemTime == null) {
        break missingId;
      }

      // As with every lookup above, a missing view here aborts the whole bind; none of these ids
      // is optional.
      id = R.id.tv_yun_phone_simple_list_item_child2_no;
      TextView tvYunPhoneSimpleListItemChild2No = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneSimpleListItemChild2No == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_simple_list_item_child2_yes;
      TextView tvYunPhoneSimpleListItemChild2Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneSimpleListItemChild2Yes == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, once as rootView and
      // once as flMainPhoneListSimpleItemRoot.
      return new MainPhoneListSimpleItemBinding((FrameLayout) rootView,
          flMainPhoneListSimpleItemChangeName, flMainPhoneListSimpleItemEmpty,
          flMainPhoneListSimpleItemError1, flMainPhoneListSimpleItemError1Operation,
          flMainPhoneListSimpleItemError2, flMainPhoneListSimpleItemInfo,
          flMainPhoneListSimpleItemKeyNew, flMainPhoneListSimpleItemReset,
          flMainPhoneListSimpleItemRestart, flMainPhoneListSimpleItemRoot,
          flMainPhoneListSimpleItemUploadFile, ivMainPhoneListSimpleItemLogo,
          ivMainPhoneListSimpleItemOpen, ivMainPhoneListSimpleItemStatus,
          llMainPhoneListSimpleItemMoreFunction, llMainPhoneListSimpleItemMoreFunctionBottom,
          tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNum,
          tvMainPhoneListSimpleItemMoreFunctionBottomDeviceNumCopy, tvMainPhoneListSimpleItemName,
          tvMainPhoneListSimpleItemStatus, tvMainPhoneListSimpleItemTime,
          tvYunPhoneSimpleListItemChild2No, tvYunPhoneSimpleListItemChild2Yes);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable resource
    // name for the message, and it throws Resources.NotFoundException itself if the id is not in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch by type must
    // expect that type here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
