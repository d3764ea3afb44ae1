package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Binds the main activity layout: a FrameLayout root and the container frame inside it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityMainRoot;

  @NonNull
  public final FrameLayout flMainContainer;

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not the parent. Attaching, if
    // asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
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

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flActivityMainRoot,
      @NonNull FrameLayout flMainContainer) {
    this.rootView = rootView;
    this.flActivityMainRoot = flActivityMainRoot;
    this.flMainContainer = flMainContainer;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view doubles as flActivityMainRoot; only the container has to be looked up.
    int id;
    missingId: {
      // The root is also bound as flActivityMainRoot, because the child lookup never matches the
      // root view itself. A root that is not a FrameLayout fails here, before the container check.
      FrameLayout flActivityMainRoot = (FrameLayout) rootView;
      id = R.id.fl_main_container;
      FrameLayout flMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, flActivityMainRoot, flMainContainer);
    }
    // Only fl_main_container can be missing, so id always holds it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
