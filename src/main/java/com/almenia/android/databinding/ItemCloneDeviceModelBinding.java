/*
 * Inflates or wraps the item_clone_device_model layout and keeps typed references to eleven child
 * views. These are two constraint Groups, two images, a divider View, a CloneProgressBar, a
 * CloneTemplateRecyclerView and four text views. inflate passes the layout's top view to bind.
 * bind resolves every id below it in a fixed order, then either builds the holder or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the ConstraintLayout
 * root, and the fields stay bound to these same view instances for the life of the holder.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.roundprogress.CloneProgressBar;
import com.almenia.android.R;
import com.almenia.android.ui.function.clone.CloneTemplateRecyclerView;

public final class ItemCloneDeviceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupBackuped;

  @NonNull
  public final Group groupBackuping;

  @NonNull
  public final ImageView ivCloneDeviceModelChangeName;

  @NonNull
  public final ImageView ivCloneSelectTemplate;

  /**
   * Typed as View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CloneProgressBar pbBackuping;

  @NonNull
  public final CloneTemplateRecyclerView recyclerDeviceModel;

  @NonNull
  public final TextView tvBackupingSize;

  @NonNull
  public final TextView tvCloneDeviceModelName;

  @NonNull
  public final TextView tvCloneSelectTemplate;

  @NonNull
  public final TextView tvDelete;

  private ItemCloneDeviceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBackuped, @NonNull Group groupBackuping,
      @NonNull ImageView ivCloneDeviceModelChangeName, @NonNull ImageView ivCloneSelectTemplate,
      @NonNull View line, @NonNull CloneProgressBar pbBackuping,
      @NonNull CloneTemplateRecyclerView recyclerDeviceModel,
      @NonNull TextView tvBackupingSize, @NonNull TextView tvCloneDeviceModelName,
      @NonNull TextView tvCloneSelectTemplate, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.groupBackuped = groupBackuped;
    this.groupBackuping = groupBackuping;
    this.ivCloneDeviceModelChangeName = ivCloneDeviceModelChangeName;
    this.ivCloneSelectTemplate = ivCloneSelectTemplate;
    this.line = line;
    this.pbBackuping = pbBackuping;
    this.recyclerDeviceModel = recyclerDeviceModel;
    this.tvBackupingSize = tvBackupingSize;
    this.tvCloneDeviceModelName = tvCloneDeviceModelName;
    this.tvCloneSelectTemplate = tvCloneSelectTemplate;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own top view here, rather than the parent, is what lets bind cast it
    // to ConstraintLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clone_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneDeviceModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Eleven lookups run in order, and the first one that yields null ends the search. A layout
    // missing both tv_backuping_size and tv_delete reports tv_backuping_size.
    missingId: {
      id = R.id.group_backuped;
      // The lookup returns whatever type the receiving variable declares. A view of another class
      // under this id throws ClassCastException at this assignment instead of leaving the block.
      Group groupBackuped = ViewBindings.findChildViewById(rootView, id);
      if (groupBackuped == null) {
        break missingId;
      }

      id = R.id.group_backuping;
      Group groupBackuping = ViewBindings.findChildViewById(rootView, id);
      if (groupBackuping == null) {
        break missingId;
      }

      id = R.id.iv_clone_device_model_change_name;
      ImageView ivCloneDeviceModelChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneDeviceModelChangeName == null) {
        break missingId;
      }

      id = R.id.iv_clone_select_template;
      ImageView ivCloneSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneSelectTemplate == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view class passes this check because the variable is plain View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pb_backuping;
      CloneProgressBar pbBackuping = ViewBindings.findChildViewById(rootView, id);
      if (pbBackuping == null) {
        break missingId;
      }

      id = R.id.recycler_device_model;
      // The custom list class must be the declared type under this id, or the assignment throws
      // ClassCastException.
      CloneTemplateRecyclerView recyclerDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_backuping_size;
      TextView tvBackupingSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupingSize == null) {
        break missingId;
      }

      id = R.id.tv_clone_device_model_name;
      TextView tvCloneDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tv_clone_select_template;
      TextView tvCloneSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneSelectTemplate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The last four arguments are all TextView, so their order alone ties each one to its field.
      // A swap would still compile.
      return new ItemCloneDeviceModelBinding((ConstraintLayout) rootView, groupBackuped,
          groupBackuping, ivCloneDeviceModelChangeName, ivCloneSelectTemplate, line, pbBackuping,
          recyclerDeviceModel, tvBackupingSize, tvCloneDeviceModelName, tvCloneSelectTemplate,
          tvDelete);
    }
    // The numeric id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
