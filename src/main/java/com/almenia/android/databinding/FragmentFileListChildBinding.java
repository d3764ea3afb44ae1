/*
 * Binds the views of the fragment_file_list_child layout to typed public final fields, so callers
 * reach them without repeated id lookups. Callers get an instance from either inflate overload or
 * from bind on a view that is already inflated. Both inflate paths end in bind, and bind is the
 * only caller of the private constructor. bind resolves eleven child ids in a fixed order and
 * throws on the first one that is absent. A returned binding therefore holds non-null references
 * to all eleven views, plus the FrameLayout root that getRoot returns.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.almenia.android.R;

public final class FragmentFileListChildBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reachable only through getRoot, which the
   * ViewBinding interface requires, while every child view is a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarFragmentFileListChild;

  @NonNull
  public final EditText etFragmentFileListChildKey;

  @NonNull
  public final FrameLayout flFragmentFileListChildTop;

  @NonNull
  public final ImageView ivFragmentFileListChildBack;

  @NonNull
  public final ImageView ivFragmentFileListChildBackTop;

  @NonNull
  public final RecyclerView rvFragmentFileListChildList;

  @NonNull
  public final RecyclerView rvFragmentFileListChildType;

  @NonNull
  public final RecyclerView rvFragmentFileListChildTypelist;

  @NonNull
  public final TextView tvFragmentFileListChildCurrentType;

  @NonNull
  public final TextView tvFragmentFileListChildFileName;

  @NonNull
  public final TextView tvFragmentFileListChildTypeMore;

  /**
   * Only stores references and checks nothing. Its arguments must already be resolved, which bind
   * does before it calls here.
   */
  private FragmentFileListChildBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarFragmentFileListChild, @NonNull EditText etFragmentFileListChildKey,
      @NonNull FrameLayout flFragmentFileListChildTop, @NonNull ImageView ivFragmentFileListChildBack,
      @NonNull ImageView ivFragmentFileListChildBackTop,
      @NonNull RecyclerView rvFragmentFileListChildList,
      @NonNull RecyclerView rvFragmentFileListChildType,
      @NonNull RecyclerView rvFragmentFileListChildTypelist,
      @NonNull TextView tvFragmentFileListChildCurrentType,
      @NonNull TextView tvFragmentFileListChildFileName,
      @NonNull TextView tvFragmentFileListChildTypeMore) {
    this.rootView = rootView;
    this.appbarFragmentFileListChild = appbarFragmentFileListChild;
    this.etFragmentFileListChildKey = etFragmentFileListChildKey;
    this.flFragmentFileListChildTop = flFragmentFileListChildTop;
    this.ivFragmentFileListChildBack = ivFragmentFileListChildBack;
    this.ivFragmentFileListChildBackTop = ivFragmentFileListChildBackTop;
    this.rvFragmentFileListChildList = rvFragmentFileListChildList;
    this.rvFragmentFileListChildType = rvFragmentFileListChildType;
    this.rvFragmentFileListChildTypelist = rvFragmentFileListChildTypelist;
    this.tvFragmentFileListChildCurrentType = tvFragmentFileListChildCurrentType;
    this.tvFragmentFileListChildFileName = tvFragmentFileListChildFileName;
    this.tvFragmentFileListChildTypeMore = tvFragmentFileListChildTypeMore;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, matching the cast that bind
   * applies to the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built for any container and the
   * view is attached to nothing.
   */
  @NonNull
  public static FragmentFileListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // stays false here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_file_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both resolves the children and throws if one is missing, so a layout lacking an id
    // fails at inflate time rather than on first use of the field.
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere; ViewBindings.findChildViewById searches the descendants
   * of rootView for each id.
   */
  @NonNull
  public static FragmentFileListChildBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    // Lookups run in field order, so when several ids are missing the message names the earliest
    // one. For example, if both the key EditText and the type-more TextView are absent, id still
    // holds R.id.et_fragment_file_list_child_key when the break happens.
    missingId: {
      id = R.id.appbar_fragment_file_list_child;
      AppBarLayout appbarFragmentFileListChild = ViewBindings.findChildViewById(rootView, id);
      if (appbarFragmentFileListChild == null) {
        break missingId;
      }

      id = R.id.et_fragment_file_list_child_key;
      EditText etFragmentFileListChildKey = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentFileListChildKey == null) {
        break missingId;
      }

      id = R.id.fl_fragment_file_list_child_top;
      FrameLayout flFragmentFileListChildTop = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentFileListChildTop == null) {
        break missingId;
      }

      id = R.id.iv_fragment_file_list_child_back;
      ImageView ivFragmentFileListChildBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentFileListChildBack == null) {
        break missingId;
      }

      id = R.id.iv_fragment_file_list_child_back_top;
      ImageView ivFragmentFileListChildBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentFileListChildBackTop == null) {
        break missingId;
      }

      id = R.id.rv_fragment_file_list_child_list;
      RecyclerView rvFragmentFileListChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentFileListChildList == null) {
        break missingId;
      }

      id = R.id.rv_fragment_file_list_child_type;
      RecyclerView rvFragmentFileListChildType = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentFileListChildType == null) {
        break missingId;
      }

      id = R.id.rv_fragment_file_list_child_typelist;
      RecyclerView rvFragmentFileListChildTypelist = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentFileListChildTypelist == null) {
        break missingId;
      }

      id = R.id.tv_fragment_file_list_child_current_type;
      TextView tvFragmentFileListChildCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentFileListChildCurrentType == null) {
        break missingId;
      }

      id = R.id.tv_fragment_file_list_child_file_name;
      TextView tvFragmentFileListChildFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentFileListChildFileName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_file_list_child_type_more;
      TextView tvFragmentFileListChildTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentFileListChildTypeMore == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a FrameLayout fails here with
      // ClassCastException even when every child id was found.
      return new FragmentFileListChildBinding((FrameLayout) rootView, appbarFragmentFileListChild,
          etFragmentFileListChildKey, flFragmentFileListChildTop, ivFragmentFileListChildBack,
          ivFragmentFileListChildBackTop, rvFragmentFileListChildList, rvFragmentFileListChildType,
          rvFragmentFileListChildTypelist, tvFragmentFileListChildCurrentType,
          tvFragmentFileListChildFileName, tvFragmentFileListChildTypeMore);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message says which view is missing. It throws Resources.NotFoundException
    // itself if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
