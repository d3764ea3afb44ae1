/*
 * Binds the fragment_customer_service layout: a LinearLayout root holding one
 * WebSwipeRefreshLayout, exposed as swrfLy. inflate creates the layout and hands the root to bind,
 * which looks up that single id. If the id cannot be found, bind throws with the resource name
 * rather than returning a binding with a null field.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;
import com.almenia.android.R;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebSwipeRefreshLayout swrfLy;

  private FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull WebSwipeRefreshLayout swrfLy) {
    this.rootView = rootView;
    this.swrfLy = swrfLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to swrf_ly, so the exception
    // names that resource.
    missingId: {
      id = R.id.swrf_ly;
      WebSwipeRefreshLayout swrfLy = ViewBindings.findChildViewById(rootView, id);
      if (swrfLy == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is another
      // type.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, swrfLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
