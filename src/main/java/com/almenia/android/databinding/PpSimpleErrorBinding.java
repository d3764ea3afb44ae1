/*
 * Binds the pp_simple_error layout, a LinearLayout root holding three required TextViews, to typed
 * fields. Both inflate overloads inflate the layout unattached, add it to the parent if asked, and
 * then pass the root to bind. bind looks up each child by id in a fixed order and throws on the
 * first one that is absent. Instances are built only through bind, so every field is non-null once
 * an object exists.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class PpSimpleErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPpSimpleErrorChangeMobile;

  @NonNull
  public final TextView tvPpSimpleErrorContactCustomerService;

  @NonNull
  public final TextView tvPpSimpleErrorFix;

  @NonNull
  public static PpSimpleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpSimpleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand still lets a non-null parent supply
    // layout params, while the method returns the inflated root rather than the parent.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.pp_simple_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PpSimpleErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPpSimpleErrorChangeMobile,
      @NonNull TextView tvPpSimpleErrorContactCustomerService,
      @NonNull TextView tvPpSimpleErrorFix) {
    this.rootView = rootView;
    this.tvPpSimpleErrorChangeMobile = tvPpSimpleErrorChangeMobile;
    this.tvPpSimpleErrorContactCustomerService = tvPpSimpleErrorContactCustomerService;
    this.tvPpSimpleErrorFix = tvPpSimpleErrorFix;
  }

  @NonNull
  public static PpSimpleErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Any failed lookup breaks out of the block, past the constructor, to the error path, and id
    // still holds the id that failed; for example, if the contact-customer-service view is absent,
    // the break at that check leaves id equal to its id.
    missingId: {
      id = R.id.tv_pp_simple_error_change_mobile;
      TextView tvPpSimpleErrorChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvPpSimpleErrorChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_pp_simple_error_contact_customer_service;
      TextView tvPpSimpleErrorContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvPpSimpleErrorContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_pp_simple_error_fix;
      TextView tvPpSimpleErrorFix = ViewBindings.findChildViewById(rootView, id);
      if (tvPpSimpleErrorFix == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new PpSimpleErrorBinding((LinearLayout) rootView, tvPpSimpleErrorChangeMobile,
          tvPpSimpleErrorContactCustomerService, tvPpSimpleErrorFix);
    }
    // This is reached only through a break; it turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
