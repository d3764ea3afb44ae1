/*
 * Holds typed references to the views of the yun_phone_rich_list_item layout, whose root is a
 * FrameLayout. Either inflate overload builds the tree from that layout and hands it to bind; bind
 * also accepts a tree that was inflated elsewhere. bind searches the root's descendants for
 * twenty-eight ids in a fixed order and, once all are found, passes them with the root to the
 * private constructor. The first id that finds nothing ends the search and is reported by resource
 * name in a NullPointerException, so a caller gets either a fully filled binding or no binding.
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

/**
 * The only way to obtain an instance is bind, since the constructor is private; all fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
public final class YunPhoneRichListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each looked-up field, this is set once from a lookup that bind has already checked
   * against null.
   */
  @NonNull
  public final FrameLayout flYunPhoneRichListItemAdd;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemBottom;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemChangeName;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemChild1;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemChild2;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemError;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemKeyNew;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemLoading;

  /**
   * Typed LinearLayout, not FrameLayout; bind assigns the lookup result to a LinearLayout local,
   * so a view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout flYunPhoneRichListItemMoreFunction;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemMoreFunctionBottom;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemReset;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemRestart;

  /**
   * The same object as rootView and getRoot(): bind casts the root itself instead of searching for
   * an id, so this field needs no lookup.
   */
  @NonNull
  public final FrameLayout flYunPhoneRichListItemRoot;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemTop;

  @NonNull
  public final FrameLayout flYunPhoneRichListItemUploadFile;

  @NonNull
  public final ImageView ivYunPhoneRichListItemCover;

  @NonNull
  public final ImageView ivYunPhoneRichListItemFunction;

  @NonNull
  public final ImageView ivYunPhoneRichListItemLoading;

  /**
   * Holds a TextView, as does ivYunPhoneRichListItemTime, so text calls rather than image calls
   * apply to both.
   */
  @NonNull
  public final TextView ivYunPhoneRichListItemNum;

  @NonNull
  public final TextView ivYunPhoneRichListItemTime;

  @NonNull
  public final TextView tvYunPhoneRichListItemChild1ChangeMobile;

  @NonNull
  public final TextView tvYunPhoneRichListItemChild1ContactService;

  @NonNull
  public final TextView tvYunPhoneRichListItemChild1Fix;

  @NonNull
  public final TextView tvYunPhoneRichListItemChild2No;

  @NonNull
  public final TextView tvYunPhoneRichListItemChild2Yes;

  @NonNull
  public final TextView tvYunPhoneRichListItemCopy;

  @NonNull
  public final TextView tvYunPhoneRichListItemLoading;

  @NonNull
  public final TextView tvYunPhoneRichListItemPhoneName;

  /**
   * Typed only as View, so whatever class the layout uses under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewYunPhoneRichListItemHealthState;

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
   * are not applied; the caller supplies params when it attaches the root.
   */
  @NonNull
  public static YunPhoneRichListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneRichListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root, and false keeps inflate
    // returning the layout root rather than parent; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yun_phone_rich_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same FrameLayout that bind received and that flYunPhoneRichListItemRoot also
   * holds.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only stores its arguments. Many neighbouring parameters share a type, so an argument swapped
   * in the single call from bind would still compile but would bind the wrong view; the call must
   * follow this parameter order.
   */
  private YunPhoneRichListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flYunPhoneRichListItemAdd,
      @NonNull FrameLayout flYunPhoneRichListItemBottom,
      @NonNull FrameLayout flYunPhoneRichListItemChangeName,
      @NonNull FrameLayout flYunPhoneRichListItemChild1,
      @NonNull FrameLayout flYunPhoneRichListItemChild2,
      @NonNull FrameLayout flYunPhoneRichListItemError,
      @NonNull FrameLayout flYunPhoneRichListItemKeyNew,
      @NonNull FrameLayout flYunPhoneRichListItemLoading,
      @NonNull LinearLayout flYunPhoneRichListItemMoreFunction,
      @NonNull FrameLayout flYunPhoneRichListItemMoreFunctionBottom,
      @NonNull FrameLayout flYunPhoneRichListItemReset,
      @NonNull FrameLayout flYunPhoneRichListItemRestart,
      @NonNull FrameLayout flYunPhoneRichListItemRoot, @NonNull FrameLayout flYunPhoneRichListItemTop,
      @NonNull FrameLayout flYunPhoneRichListItemUploadFile,
      @NonNull ImageView ivYunPhoneRichListItemCover,
      @NonNull ImageView ivYunPhoneRichListItemFunction,
      @NonNull ImageView ivYunPhoneRichListItemLoading, @NonNull TextView ivYunPhoneRichListItemNum,
      @NonNull TextView ivYunPhoneRichListItemTime,
      @NonNull TextView tvYunPhoneRichListItemChild1ChangeMobile,
      @NonNull TextView tvYunPhoneRichListItemChild1ContactService,
      @NonNull TextView tvYunPhoneRichListItemChild1Fix,
      @NonNull TextView tvYunPhoneRichListItemChild2No,
      @NonNull TextView tvYunPhoneRichListItemChild2Yes,
      @NonNull TextView tvYunPhoneRichListItemCopy,
      @NonNull TextView tvYunPhoneRichListItemLoading,
      @NonNull TextView tvYunPhoneRichListItemPhoneName,
      @NonNull View viewYunPhoneRichListItemHealthState) {
    this.rootView = rootView;
    this.flYunPhoneRichListItemAdd = flYunPhoneRichListItemAdd;
    this.flYunPhoneRichListItemBottom = flYunPhoneRichListItemBottom;
    this.flYunPhoneRichListItemChangeName = flYunPhoneRichListItemChangeName;
    this.flYunPhoneRichListItemChild1 = flYunPhoneRichListItemChild1;
    this.flYunPhoneRichListItemChild2 = flYunPhoneRichListItemChild2;
    this.flYunPhoneRichListItemError = flYunPhoneRichListItemError;
    this.flYunPhoneRichListItemKeyNew = flYunPhoneRichListItemKeyNew;
    this.flYunPhoneRichListItemLoading = flYunPhoneRichListItemLoading;
    this.flYunPhoneRichListItemMoreFunction = flYunPhoneRichListItemMoreFunction;
    this.flYunPhoneRichListItemMoreFunctionBottom = flYunPhoneRichListItemMoreFunctionBottom;
    this.flYunPhoneRichListItemReset = flYunPhoneRichListItemReset;
    this.flYunPhoneRichListItemRestart = flYunPhoneRichListItemRestart;
    this.flYunPhoneRichListItemRoot = flYunPhoneRichListItemRoot;
    this.flYunPhoneRichListItemTop = flYunPhoneRichListItemTop;
    this.flYunPhoneRichListItemUploadFile = flYunPhoneRichListItemUploadFile;
    this.ivYunPhoneRichListItemCover = ivYunPhoneRichListItemCover;
    this.ivYunPhoneRichListItemFunction = ivYunPhoneRichListItemFunction;
    this.ivYunPhoneRichListItemLoading = ivYunPhoneRichListItemLoading;
    this.ivYunPhoneRichListItemNum = ivYunPhoneRichListItemNum;
    this.ivYunPhoneRichListItemTime = ivYunPhoneRichListItemTime;
    this.tvYunPhoneRichListItemChild1ChangeMobile = tvYunPhoneRichListItemChild1ChangeMobile;
    this.tvYunPhoneRichListItemChild1ContactService = tvYunPhoneRichListItemChild1ContactService;
    this.tvYunPhoneRichListItemChild1Fix = tvYunPhoneRichListItemChild1Fix;
    this.tvYunPhoneRichListItemChild2No = tvYunPhoneRichListItemChild2No;
    this.tvYunPhoneRichListItemChild2Yes = tvYunPhoneRichListItemChild2Yes;
    this.tvYunPhoneRichListItemCopy = tvYunPhoneRichListItemCopy;
    this.tvYunPhoneRichListItemLoading = tvYunPhoneRichListItemLoading;
    this.tvYunPhoneRichListItemPhoneName = tvYunPhoneRichListItemPhoneName;
    this.viewYunPhoneRichListItemHealthState = viewYunPhoneRichListItemHealthState;
  }

  /**
   * Accepts any tree whose root is a FrameLayout and whose descendants carry every required id;
   * the root's own id is never searched for.
   */
  @NonNull
  public static YunPhoneRichListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path below, and at that point id holds the value
    // set just before the failed search. For example, if the top container is absent, the first
    // twelve lookups succeed, id becomes R.id.fl_yun_phone_rich_list_item_top, that search returns
    // null, and the message names that id.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one is named in the exception.
      id = R.id.fl_yun_phone_rich_list_item_add;
      FrameLayout flYunPhoneRichListItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemAdd == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_bottom;
      FrameLayout flYunPhoneRichListItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemBottom == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_change_name;
      FrameLayout flYunPhoneRichListItemChangeName = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemChangeName == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_child1;
      FrameLayout flYunPhoneRichListItemChild1 = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemChild1 == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_child2;
      FrameLayout flYunPhoneRichListItemChild2 = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemChild2 == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_error;
      FrameLayout flYunPhoneRichListItemError = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemError == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_key_new;
      FrameLayout flYunPhoneRichListItemKeyNew = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemKeyNew == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_loading;
      FrameLayout flYunPhoneRichListItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemLoading == null) {
        break missingId;
      }

      // The result is typed here as LinearLayout to match the field.
      id = R.id.fl_yun_phone_rich_list_item_more_function;
      LinearLayout flYunPhoneRichListItemMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemMoreFunction == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_more_function_bottom;
      FrameLayout flYunPhoneRichListItemMoreFunctionBottom = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemMoreFunctionBottom == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_reset;
      FrameLayout flYunPhoneRichListItemReset = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemReset == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_restart;
      FrameLayout flYunPhoneRichListItemRestart = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemRestart == null) {
        break missingId;
      }

      // Nothing is searched here: the root is cast directly, and a root that is not a FrameLayout
      // throws ClassCastException at this step, once the twelve earlier lookups have all
      // succeeded.
      FrameLayout flYunPhoneRichListItemRoot = (FrameLayout) rootView;

      id = R.id.fl_yun_phone_rich_list_item_top;
      FrameLayout flYunPhoneRichListItemTop = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemTop == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_list_item_upload_file;
      FrameLayout flYunPhoneRichListItemUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichListItemUploadFile == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone_rich_list_item_cover;
      ImageView ivYunPhoneRichListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichListItemCover == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone_rich_list_item_function;
      ImageView ivYunPhoneRichListItemFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichListItemFunction == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone_rich_list_item_loading;
      ImageView ivYunPhoneRichListItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichListItemLoading == null) {
        break missingId;
      }

      // This id and the one after it go into TextView locals, matching their TextView fields.
      id = R.id.iv_yun_phone_rich_list_item_num;
      TextView ivYunPhoneRichListItemNum = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichListItemNum == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone_rich_list_item_time;
      TextView ivYunPhoneRichListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichListItemTime == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_child1_change_mobile;
      TextView tvYunPhoneRichListItemChild1ChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemChild1ChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_child1_contact_service;
      TextView tvYunPhoneRichListItemChild1ContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemChild1ContactService == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_child1_fix;
      TextView tvYunPhoneRichListItemChild1Fix = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemChild1Fix == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_child2_no;
      TextView tvYunPhoneRichListItemChild2No = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemChild2No == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_child2_yes;
      TextView tvYunPhoneRichListItemChild2Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemChild2Yes == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_copy;
      TextView tvYunPhoneRichListItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemCopy == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_loading;
      TextView tvYunPhoneRichListItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemLoading == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_list_item_phone_name;
      TextView tvYunPhoneRichListItemPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichListItemPhoneName == null) {
        break missingId;
      }

      // The last lookup: reaching the return below means all twenty-eight searches found a view.
      id = R.id.view_yun_phone_rich_list_item_health_state;
      View viewYunPhoneRichListItemHealthState = ViewBindings.findChildViewById(rootView, id);
      if (viewYunPhoneRichListItemHealthState == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast again and also passed
      // as flYunPhoneRichListItemRoot, so the binding holds the root in two fields.
      return new YunPhoneRichListItemBinding((FrameLayout) rootView, flYunPhoneRichListItemAdd,
          flYunPhoneRichListItemBottom, flYunPhoneRichListItemChangeName, flYunPhoneRichListItemChild1,
          flYunPhoneRichListItemChild2, flYunPhoneRichListItemError, flYunPhoneRichListItemKeyNew,
          flYunPhoneRichListItemLoading, flYunPhoneRichListItemMoreFunction,
          flYunPhoneRichListItemMoreFunctionBottom, flYunPhoneRichListItemReset,
          flYunPhoneRichListItemRestart, flYunPhoneRichListItemRoot, flYunPhoneRichListItemTop,
          flYunPhoneRichListItemUploadFile, ivYunPhoneRichListItemCover,
          ivYunPhoneRichListItemFunction, ivYunPhoneRichListItemLoading, ivYunPhoneRichListItemNum,
          ivYunPhoneRichListItemTime, tvYunPhoneRichListItemChild1ChangeMobile,
          tvYunPhoneRichListItemChild1ContactService, tvYunPhoneRichListItemChild1Fix,
          tvYunPhoneRichListItemChild2No, tvYunPhoneRichListItemChild2Yes,
          tvYunPhoneRichListItemCopy, tvYunPhoneRichListItemLoading, tvYunPhoneRichListItemPhoneName,
          viewYunPhoneRichListItemHealthState);
    }
    // getResourceName turns the failed id into package:type/entry form, such as
    // com.almenia.android:id/fl_yun_phone_rich_list_item_top, which is easier to find in the
    // layout than a raw integer. An id with no resource entry would make this call throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
