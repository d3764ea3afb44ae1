/*
 * Binds the fragment_in_cloning layout, whose root is a NestedScrollView, to fourteen public final
 * fields: a NumberProgressBar, two ConstraintLayout Groups, three plain Views, two RecyclerViews,
 * two RelativeLayouts and four TextViews. Instances come only from bind, which each inflate
 * overload calls after inflating. bind resolves every id in a fixed order and throws on the first
 * one missing, so a returned binding never holds a null field. getRoot returns the scroll view
 * typed as NestedScrollView.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.roundprogress.NumberProgressBar;
import com.almenia.android.R;

public final class FragmentInCloningBinding implements ViewBinding {
  /**
   * The layout root, typed as NestedScrollView because bind casts the inflated root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NumberProgressBar barInCloning;

  /**
   * A ConstraintLayout Group sets visibility on the views it references. It is still looked up by
   * id like any other child, so the layout must keep this id or bind fails.
   */
  @NonNull
  public final Group groupInClonedDevices;

  @NonNull
  public final Group groupInCloningDevices;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recyclerInClonedDevices;

  @NonNull
  public final RecyclerView recyclerInCloningDevices;

  @NonNull
  public final RelativeLayout rlInClonedDevices;

  @NonNull
  public final RelativeLayout rlInCloningDevices;

  @NonNull
  public final TextView tvCloneTemplate;

  @NonNull
  public final TextView tvInCloning;

  @NonNull
  public final TextView tvInCloningSuccess;

  @NonNull
  public final TextView tvInCloningTips;

  /**
   * Only assigns fields. The non-null guarantee comes from bind, the sole caller.
   */
  private FragmentInCloningBinding(@NonNull NestedScrollView rootView,
      @NonNull NumberProgressBar barInCloning, @NonNull Group groupInClonedDevices,
      @NonNull Group groupInCloningDevices, @NonNull View line, @NonNull View line2,
      @NonNull View line3, @NonNull RecyclerView recyclerInClonedDevices,
      @NonNull RecyclerView recyclerInCloningDevices, @NonNull RelativeLayout rlInClonedDevices,
      @NonNull RelativeLayout rlInCloningDevices, @NonNull TextView tvCloneTemplate,
      @NonNull TextView tvInCloning, @NonNull TextView tvInCloningSuccess,
      @NonNull TextView tvInCloningTips) {
    this.rootView = rootView;
    this.barInCloning = barInCloning;
    this.groupInClonedDevices = groupInClonedDevices;
    this.groupInCloningDevices = groupInCloningDevices;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerInClonedDevices = recyclerInClonedDevices;
    this.recyclerInCloningDevices = recyclerInCloningDevices;
    this.rlInClonedDevices = rlInClonedDevices;
    this.rlInCloningDevices = rlInCloningDevices;
    this.tvCloneTemplate = tvCloneTemplate;
    this.tvInCloning = tvInCloning;
    this.tvInCloningSuccess = tvInCloningSuccess;
    this.tvInCloningTips = tvInCloningTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInCloningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInCloningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done separately below, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.fragment_in_cloning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fourteen ids below the given root and builds the binding. It also accepts a root
   * that was inflated without the inflate methods.
   */
  @NonNull
  public static FragmentInCloningBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    // Checks follow field order. If both bar_in_cloning and tv_in_cloning_tips are missing, the
    // break happens at the first check, and the message names bar_in_cloning.
    missingId: {
      id = R.id.bar_in_cloning;
      NumberProgressBar barInCloning = ViewBindings.findChildViewById(rootView, id);
      if (barInCloning == null) {
        break missingId;
      }

      id = R.id.group_in_cloned_devices;
      Group groupInClonedDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupInClonedDevices == null) {
        break missingId;
      }

      id = R.id.group_in_cloning_devices;
      Group groupInCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (groupInCloningDevices == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recycler_in_cloned_devices;
      RecyclerView recyclerInClonedDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInClonedDevices == null) {
        break missingId;
      }

      id = R.id.recycler_in_cloning_devices;
      RecyclerView recyclerInCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInCloningDevices == null) {
        break missingId;
      }

      id = R.id.rl_in_cloned_devices;
      RelativeLayout rlInClonedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlInClonedDevices == null) {
        break missingId;
      }

      id = R.id.rl_in_cloning_devices;
      RelativeLayout rlInCloningDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlInCloningDevices == null) {
        break missingId;
      }

      id = R.id.tv_clone_template;
      TextView tvCloneTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneTemplate == null) {
        break missingId;
      }

      id = R.id.tv_in_cloning;
      TextView tvInCloning = ViewBindings.findChildViewById(rootView, id);
      if (tvInCloning == null) {
        break missingId;
      }

      id = R.id.tv_in_cloning_success;
      TextView tvInCloningSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvInCloningSuccess == null) {
        break missingId;
      }

      id = R.id.tv_in_cloning_tips;
      TextView tvInCloningTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInCloningTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView. Any other root type throws
      // ClassCastException after all fourteen lookups succeed.
      return new FragmentInCloningBinding((NestedScrollView) rootView, barInCloning,
          groupInClonedDevices, groupInCloningDevices, line, line2, line3, recyclerInClonedDevices,
          recyclerInCloningDevices, rlInClonedDevices, rlInCloningDevices, tvCloneTemplate,
          tvInCloning, tvInCloningSuccess, tvInCloningTips);
    }
    // getResourceName maps the failing id to its full resource name for the message. Unknown ids
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
