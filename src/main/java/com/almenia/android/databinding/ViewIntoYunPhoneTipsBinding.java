/*
 * Binds the view_into_yun_phone_tips layout, a RelativeLayout root that contains one view with id
 * tv_yun_phone_into, typed here as an ImageView. inflate creates the root and hands it to bind.
 * bind looks up that view and returns an immutable binding holding it with the root. If the view
 * is absent, bind throws an exception that names the id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ViewIntoYunPhoneTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvYunPhoneInto;

  private ViewIntoYunPhoneTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvYunPhoneInto) {
    this.rootView = rootView;
    this.tvYunPhoneInto = tvYunPhoneInto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntoYunPhoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntoYunPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_into_yun_phone_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntoYunPhoneTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_yun_phone_into;
      // The result is typed by the assignment target, so if the view at this id is not an
      // ImageView the assignment fails with ClassCastException.
      ImageView tvYunPhoneInto = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneInto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the binding keeps that exact
      // type so getRoot returns it without further casting.
      return new ViewIntoYunPhoneTipsBinding((RelativeLayout) rootView, tvYunPhoneInto);
    }
    // Only reached after the break, with id still set to R.id.tv_yun_phone_into, so the message
    // always names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
