/*
 * Holds typed references to a dialog layout: an inner ConstraintLayout, an image and a continue
 * label, plus the ConstraintLayout root exposed under a second name. Both inflate overloads end in
 * bind, which checks each child by id and throws on the first one missing.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgSwitchEnvironmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flDlgSetEnvoirnmentMain;

  @NonNull
  public final ConstraintLayout flDlgSetEnvoirnmentRoot;

  @NonNull
  public final ImageView ivSetEnvoirnment;

  @NonNull
  public final TextView tvDlgSetEnvoirnmentContinue;

  private DlgSwitchEnvironmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flDlgSetEnvoirnmentMain,
      @NonNull ConstraintLayout flDlgSetEnvoirnmentRoot, @NonNull ImageView ivSetEnvoirnment,
      @NonNull TextView tvDlgSetEnvoirnmentContinue) {
    this.rootView = rootView;
    this.flDlgSetEnvoirnmentMain = flDlgSetEnvoirnmentMain;
    this.flDlgSetEnvoirnmentRoot = flDlgSetEnvoirnmentRoot;
    this.ivSetEnvoirnment = ivSetEnvoirnment;
    this.tvDlgSetEnvoirnmentContinue = tvDlgSetEnvoirnmentContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_switch_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSwitchEnvironmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_dlg_set_envoirnment_main;
      // This lookup runs before the root cast, so a missing main layout is reported by id even
      // when the root has the wrong type.
      ConstraintLayout flDlgSetEnvoirnmentMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgSetEnvoirnmentMain == null) {
        break missingId;
      }

      // flDlgSetEnvoirnmentRoot is the root view itself, so it and getRoot() return the same
      // ConstraintLayout; a root of another type throws ClassCastException here.
      ConstraintLayout flDlgSetEnvoirnmentRoot = (ConstraintLayout) rootView;

      // Each null lookup breaks out with id left at that view, so the message names the first
      // missing one. With only the continue label absent, it names
      // tv_dlg_set_envoirnment_continue.
      id = R.id.iv_set_envoirnment;
      ImageView ivSetEnvoirnment = ViewBindings.findChildViewById(rootView, id);
      if (ivSetEnvoirnment == null) {
        break missingId;
      }

      id = R.id.tv_dlg_set_envoirnment_continue;
      TextView tvDlgSetEnvoirnmentContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSetEnvoirnmentContinue == null) {
        break missingId;
      }

      return new DlgSwitchEnvironmentBinding((ConstraintLayout) rootView, flDlgSetEnvoirnmentMain,
          flDlgSetEnvoirnmentRoot, ivSetEnvoirnment, tvDlgSetEnvoirnmentContinue);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
