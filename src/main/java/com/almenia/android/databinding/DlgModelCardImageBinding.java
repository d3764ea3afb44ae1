/*
 * Binds the dlg_model_card_image layout, whose FrameLayout root contains a container, two scroll
 * views, a close icon, an image and a title. inflate builds the view tree and hands it to bind,
 * which resolves six descendants by id and wraps them, together with the root, in an immutable
 * holder. A caller that already owns an inflated view can call bind directly. Either way, a
 * missing child aborts construction with an exception naming it, so no field is ever left null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;

public final class DlgModelCardImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCRelativeLayout flModelCardContainer;

  @NonNull
  public final FrameLayout flModelCardRoot;

  @NonNull
  public final HorizontalScrollView hsvModelCardH;

  @NonNull
  public final ImageView ivModelCardClose;

  @NonNull
  public final ImageView ivModelCardImage;

  @NonNull
  public final ScrollView svModelCardV;

  @NonNull
  public final TextView tvModelCardTitle;

  private DlgModelCardImageBinding(@NonNull FrameLayout rootView,
      @NonNull RCRelativeLayout flModelCardContainer, @NonNull FrameLayout flModelCardRoot,
      @NonNull HorizontalScrollView hsvModelCardH, @NonNull ImageView ivModelCardClose,
      @NonNull ImageView ivModelCardImage, @NonNull ScrollView svModelCardV,
      @NonNull TextView tvModelCardTitle) {
    this.rootView = rootView;
    this.flModelCardContainer = flModelCardContainer;
    this.flModelCardRoot = flModelCardRoot;
    this.hsvModelCardH = hsvModelCardH;
    this.ivModelCardClose = ivModelCardClose;
    this.ivModelCardImage = ivModelCardImage;
    this.svModelCardV = svModelCardV;
    this.tvModelCardTitle = tvModelCardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgModelCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgModelCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed to the inflater, so the view that gets
    // bound is always the layout's own root and never parent.
    View root = inflater.inflate(R.layout.dlg_model_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgModelCardImageBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, and id is set before each one, so the first null result breaks out
    // with id still naming that view. If both scroll views are missing, for instance, the error
    // names hsv_model_card_h, because it is checked before sv_model_card_v.
    missingId: {
      id = R.id.fl_model_card_container;
      RCRelativeLayout flModelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flModelCardContainer == null) {
        break missingId;
      }

      // flModelCardRoot is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is of another type.
      FrameLayout flModelCardRoot = (FrameLayout) rootView;

      id = R.id.hsv_model_card_h;
      HorizontalScrollView hsvModelCardH = ViewBindings.findChildViewById(rootView, id);
      if (hsvModelCardH == null) {
        break missingId;
      }

      id = R.id.iv_model_card_close;
      ImageView ivModelCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivModelCardClose == null) {
        break missingId;
      }

      id = R.id.iv_model_card_image;
      ImageView ivModelCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivModelCardImage == null) {
        break missingId;
      }

      id = R.id.sv_model_card_v;
      ScrollView svModelCardV = ViewBindings.findChildViewById(rootView, id);
      if (svModelCardV == null) {
        break missingId;
      }

      id = R.id.tv_model_card_title;
      TextView tvModelCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelCardTitle == null) {
        break missingId;
      }

      // The same root object fills two slots here: the private rootView and the public
      // flModelCardRoot.
      return new DlgModelCardImageBinding((FrameLayout) rootView, flModelCardContainer,
          flModelCardRoot, hsvModelCardH, ivModelCardClose, ivModelCardImage, svModelCardV,
          tvModelCardTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
