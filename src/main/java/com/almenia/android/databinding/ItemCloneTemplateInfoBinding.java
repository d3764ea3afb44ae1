/*
 * Inflates or wraps the item_clone_template_info layout and keeps typed references to its template
 * name and description text views. inflate passes the layout's top view to bind. bind finds both
 * texts below it by id, then either builds the holder or throws a NullPointerException naming the
 * missing id. getRoot returns the ConstraintLayout root.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemCloneTemplateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCloneTemplateName;

  @NonNull
  public final TextView tvCloneTemplateNameDesc;

  private ItemCloneTemplateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCloneTemplateName, @NonNull TextView tvCloneTemplateNameDesc) {
    this.rootView = rootView;
    this.tvCloneTemplateName = tvCloneTemplateName;
    this.tvCloneTemplateNameDesc = tvCloneTemplateNameDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneTemplateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneTemplateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root that bind casts. The later
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clone_template_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneTemplateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // For example, if tv_clone_template_name is present but tv_clone_template_name_desc is not, id
    // ends as R.id.tv_clone_template_name_desc. The thrown message then names that description
    // view.
    missingId: {
      id = R.id.tv_clone_template_name;
      TextView tvCloneTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_clone_template_name_desc;
      TextView tvCloneTemplateNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneTemplateNameDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCloneTemplateInfoBinding((ConstraintLayout) rootView, tvCloneTemplateName,
          tvCloneTemplateNameDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
