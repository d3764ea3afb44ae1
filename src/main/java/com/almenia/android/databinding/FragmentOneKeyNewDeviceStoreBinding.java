/*
 * Binds the fragment_one_key_new_device_store layout to typed fields. inflate turns the layout
 * resource into views and passes the top view to bind. bind finds the search EditText, the flTop
 * FrameLayout and the list RecyclerView by id, in that order, and wraps them with the
 * ConstraintLayout root. Any missing view aborts construction with an exception, so the public
 * fields are never null once an instance exists.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentOneKeyNewDeviceStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etActivityOneKeyNewDeviceStoreSearch;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RecyclerView rvActivityOneKeyNewDeviceStoreList;

  @NonNull
  public static FragmentOneKeyNewDeviceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds the view to a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyNewDeviceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so that root is the inflated top view and not parent. The
    // addView below attaches it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_key_new_device_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentOneKeyNewDeviceStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etActivityOneKeyNewDeviceStoreSearch, @NonNull FrameLayout flTop,
      @NonNull RecyclerView rvActivityOneKeyNewDeviceStoreList) {
    this.rootView = rootView;
    this.etActivityOneKeyNewDeviceStoreSearch = etActivityOneKeyNewDeviceStoreSearch;
    this.flTop = flTop;
    this.rvActivityOneKeyNewDeviceStoreList = rvActivityOneKeyNewDeviceStoreList;
  }

  @NonNull
  public static FragmentOneKeyNewDeviceStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in field order. If the search field and the list are both absent, the
    // exception names only the search field, because the first null breaks out at once.
    missingId: {
      id = R.id.et_activity_one_key_new_device_store_search;
      EditText etActivityOneKeyNewDeviceStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewDeviceStoreSearch == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, so the R field keeps that spelling.
      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.rv_activity_one_key_new_device_store_list;
      RecyclerView rvActivityOneKeyNewDeviceStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityOneKeyNewDeviceStoreList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, and another root type
      // throws ClassCastException here.
      return new FragmentOneKeyNewDeviceStoreBinding((ConstraintLayout) rootView,
          etActivityOneKeyNewDeviceStoreSearch, flTop, rvActivityOneKeyNewDeviceStoreList);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
