/*
 * Binds the activity_new_main_adaptive layout, whose root is a HomeWorkspaceLayout containing a
 * child with id workspace_primary. bind takes the root directly, finds that child, and binds it
 * with ActivityNewMainBinding, so one object gives access to both the outer layout and the nested
 * screen.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.ui.main.adaptive.HomeWorkspaceLayout;

public final class ActivityNewMainAdaptiveBinding implements ViewBinding {
  @NonNull
  private final HomeWorkspaceLayout rootView;

  @NonNull
  public final HomeWorkspaceLayout homeWorkspace;

  @NonNull
  public final ActivityNewMainBinding workspacePrimary;

  private ActivityNewMainAdaptiveBinding(@NonNull HomeWorkspaceLayout rootView,
      @NonNull HomeWorkspaceLayout homeWorkspace,
      @NonNull ActivityNewMainBinding workspacePrimary) {
    this.rootView = rootView;
    this.homeWorkspace = homeWorkspace;
    this.workspacePrimary = workspacePrimary;
  }

  @Override
  @NonNull
  public HomeWorkspaceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainAdaptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_main_adaptive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainAdaptiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root rather than by id lookup, because findChildViewById only
      // searches below rootView. The same object is later stored as both rootView and
      // homeWorkspace.
      HomeWorkspaceLayout homeWorkspace = (HomeWorkspaceLayout) rootView;

      id = R.id.workspace_primary;
      View workspacePrimary = ViewBindings.findChildViewById(rootView, id);
      if (workspacePrimary == null) {
        break missingId;
      }
      // The found child is bound by ActivityNewMainBinding.bind; any exception from that call
      // passes straight out of this method without reaching the throw below.
      ActivityNewMainBinding binding_workspacePrimary = ActivityNewMainBinding.bind(workspacePrimary);

      return new ActivityNewMainAdaptiveBinding(homeWorkspace, homeWorkspace,
          binding_workspacePrimary);
    }
    // Reached only when workspace_primary itself is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
