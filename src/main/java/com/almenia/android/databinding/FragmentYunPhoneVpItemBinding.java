/*
 * Wraps the fragment_yun_phone_vp_item layout, whose LinearLayout root must contain a RecyclerView
 * with ID rv_fragment_yun_phone_vp_item. Either inflate overload inflates the layout and passes
 * the root to bind, which looks up that single child and throws if it is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentYunPhoneVpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentYunPhoneVpItem;

  private FragmentYunPhoneVpItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFragmentYunPhoneVpItem) {
    this.rootView = rootView;
    this.rvFragmentYunPhoneVpItem = rvFragmentYunPhoneVpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYunPhoneVpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYunPhoneVpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yun_phone_vp_item, parent, false);
    // Needs a non-null parent when true; the view is added by hand so that bind gets the layout
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYunPhoneVpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports this ID.
      id = R.id.rv_fragment_yun_phone_vp_item;
      RecyclerView rvFragmentYunPhoneVpItem = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentYunPhoneVpItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new FragmentYunPhoneVpItemBinding((LinearLayout) rootView, rvFragmentYunPhoneVpItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
