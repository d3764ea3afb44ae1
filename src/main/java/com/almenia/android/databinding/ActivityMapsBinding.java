package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Binds the maps layout: a keyword frame, a back ImageView and a save TextView, under a
 * FrameLayout root.
 */
public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityMapsKeyword;

  @NonNull
  public final ImageView ivActivityMapsBack;

  @NonNull
  public final TextView tvActivityMapsSaveLoaction;

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout and binds its child Views.
   *
   * @param inflater the LayoutInflater used to inflate its child Views. This value must be
   *     non-null.
   * @param parent an optional parent for the root of the new View hierarchy. This value can be
   *     null.
   * @param attachToParent true to attach the inflated hierarchy to the parent, or false to leave
   *     the new hierarchy unattached.
   * @return the new instance of the layout.
   * @throws NullPointerException if {@code inflater} is null.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept detached so bind receives the new root while the parent's layout params still apply.
    // With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityMapsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityMapsKeyword, @NonNull ImageView ivActivityMapsBack,
      @NonNull TextView tvActivityMapsSaveLoaction) {
    this.rootView = rootView;
    this.flActivityMapsKeyword = flActivityMapsKeyword;
    this.ivActivityMapsBack = ivActivityMapsBack;
    this.tvActivityMapsSaveLoaction = tvActivityMapsSaveLoaction;
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run keyword, back, save; the first one that returns null ends the block and is the
    // one reported.
    missingId: {
      id = R.id.fl_activity_maps_keyword;
      // The result is typed by the assignment, so a view with this ID but another type throws
      // ClassCastException instead of being reported missing.
      FrameLayout flActivityMapsKeyword = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMapsKeyword == null) {
        break missingId;
      }

      id = R.id.iv_activity_maps_back;
      ImageView ivActivityMapsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMapsBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_maps_save_loaction;
      TextView tvActivityMapsSaveLoaction = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMapsSaveLoaction == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found.
      return new ActivityMapsBinding((FrameLayout) rootView, flActivityMapsKeyword, ivActivityMapsBack,
          tvActivityMapsSaveLoaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
