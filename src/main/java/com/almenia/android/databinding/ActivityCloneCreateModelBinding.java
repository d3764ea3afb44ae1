/*
 * Binds the clone-create-model screen layout, whose root is a LinearLayout, to fields for ten
 * child views. These include an edit text, a RecyclerView and a ConstraintLayout container.
 * inflate loads the layout, attaches it to a parent only on request, and passes the root to bind.
 * bind resolves the ten ids one after another and returns an instance only if every view exists.
 * Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityCloneCreateModelBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCloneModelName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloneCreateModel;

  /**
   * Typed as ConstraintLayout, so callers can use it as one without casting.
   */
  @NonNull
  public final ConstraintLayout layoutSelectDevice;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Nothing here sets an adapter or a layout manager; the caller must configure the list before it
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerCloneContentList;

  @NonNull
  public final TextView tvCloneCreateArrow;

  @NonNull
  public final TextView tvCloneCreateDeviceName;

  @NonNull
  public final TextView tvCloneCreateDeviceTime;

  @NonNull
  public final TextView tvDeviceCloneTemplateCreate;

  /**
   * Private, so bind is the only way to build an instance, and only after all ten lookups succeed.
   */
  private ActivityCloneCreateModelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCloneModelName, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloneCreateModel, @NonNull ConstraintLayout layoutSelectDevice,
      @NonNull FrameLayout layoutTitle, @NonNull RecyclerView recyclerCloneContentList,
      @NonNull TextView tvCloneCreateArrow, @NonNull TextView tvCloneCreateDeviceName,
      @NonNull TextView tvCloneCreateDeviceTime, @NonNull TextView tvDeviceCloneTemplateCreate) {
    this.rootView = rootView;
    this.editCloneModelName = editCloneModelName;
    this.ivBack = ivBack;
    this.ivCloneCreateModel = ivCloneCreateModel;
    this.layoutSelectDevice = layoutSelectDevice;
    this.layoutTitle = layoutTitle;
    this.recyclerCloneContentList = recyclerCloneContentList;
    this.tvCloneCreateArrow = tvCloneCreateArrow;
    this.tvCloneCreateDeviceName = tvCloneCreateDeviceName;
    this.tvCloneCreateDeviceTime = tvCloneCreateDeviceTime;
    this.tvDeviceCloneTemplateCreate = tvDeviceCloneTemplateCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloneCreateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloneCreateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_clone_create_model, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloneCreateModelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    // A null lookup breaks out to the error path after this block. Returning from inside it means
    // every view was found.
    missingId: {
      id = R.id.edit_clone_model_name;
      EditText editCloneModelName = ViewBindings.findChildViewById(rootView, id);
      if (editCloneModelName == null) {
        break missingId;
      }

      // R.id.iv_back is the same id constant that the clone-phone binding looks up. The search
      // only runs under this root, so the two layouts do not clash.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clone_create_model;
      ImageView ivCloneCreateModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneCreateModel == null) {
        break missingId;
      }

      // If the edit text, the back image and the create-model image exist but the select-device
      // container is missing, id ends at R.id.layout_select_device, and the message names it.
      id = R.id.layout_select_device;
      ConstraintLayout layoutSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_clone_content_list;
      RecyclerView recyclerCloneContentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCloneContentList == null) {
        break missingId;
      }

      id = R.id.tv_clone_create_arrow;
      TextView tvCloneCreateArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneCreateArrow == null) {
        break missingId;
      }

      id = R.id.tv_clone_create_device_name;
      TextView tvCloneCreateDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneCreateDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_clone_create_device_time;
      TextView tvCloneCreateDeviceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneCreateDeviceTime == null) {
        break missingId;
      }

      id = R.id.tv_device_clone_template_create;
      TextView tvDeviceCloneTemplateCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCloneTemplateCreate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityCloneCreateModelBinding((LinearLayout) rootView, editCloneModelName, ivBack,
          ivCloneCreateModel, layoutSelectDevice, layoutTitle, recyclerCloneContentList,
          tvCloneCreateArrow, tvCloneCreateDeviceName, tvCloneCreateDeviceTime,
          tvDeviceCloneTemplateCreate);
    }
    // getResourceName gives a package:id/entry string, so the error identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
