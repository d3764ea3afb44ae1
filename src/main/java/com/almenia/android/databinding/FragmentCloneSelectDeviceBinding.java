/*
 * Binds the views of the fragment_clone_select_device layout under a NestedScrollView root: two
 * plain divider-style Views, a ConstraintLayout, two RecyclerViews, seven TextViews and one
 * included sub-layout. That sub-layout is exposed as its own ItemCloneEmptyDeviceBinding rather
 * than as a raw View. inflate creates the layout and delegates to bind, and bind may also be
 * called on an existing root. bind resolves all twelve ids in field order and constructs the
 * binding only when every one is found; the first id that is not found causes an exception naming
 * that resource.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentCloneSelectDeviceBinding implements ViewBinding {
  /**
   * bind casts the root it is given to NestedScrollView, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View because nothing beyond the base View type is required for it.
   */
  @NonNull
  public final View cloneToLine;

  @NonNull
  public final ConstraintLayout layoutSelectDevice;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerCloneDeviceDetails;

  @NonNull
  public final RecyclerView recyclerCloneDevices;

  @NonNull
  public final TextView tvCloneDeviceStart;

  @NonNull
  public final TextView tvCloneGuideInfo1;

  @NonNull
  public final TextView tvCloneSelectTemplate;

  @NonNull
  public final TextView tvCloneSelectTemplateSize;

  @NonNull
  public final TextView tvCloneTemplateName;

  @NonNull
  public final TextView tvSelectedDeviceTip;

  /**
   * Holds the binding of the included layout, so its child views are reached through this object
   * rather than through a View field.
   */
  @NonNull
  public final ItemCloneEmptyDeviceBinding viewCloneEmptyDevice;

  private FragmentCloneSelectDeviceBinding(@NonNull NestedScrollView rootView,
      @NonNull View cloneToLine, @NonNull ConstraintLayout layoutSelectDevice, @NonNull View line,
      @NonNull RecyclerView recyclerCloneDeviceDetails, @NonNull RecyclerView recyclerCloneDevices,
      @NonNull TextView tvCloneDeviceStart, @NonNull TextView tvCloneGuideInfo1,
      @NonNull TextView tvCloneSelectTemplate, @NonNull TextView tvCloneSelectTemplateSize,
      @NonNull TextView tvCloneTemplateName, @NonNull TextView tvSelectedDeviceTip,
      @NonNull ItemCloneEmptyDeviceBinding viewCloneEmptyDevice) {
    this.rootView = rootView;
    this.cloneToLine = cloneToLine;
    this.layoutSelectDevice = layoutSelectDevice;
    this.line = line;
    this.recyclerCloneDeviceDetails = recyclerCloneDeviceDetails;
    this.recyclerCloneDevices = recyclerCloneDevices;
    this.tvCloneDeviceStart = tvCloneDeviceStart;
    this.tvCloneGuideInfo1 = tvCloneGuideInfo1;
    this.tvCloneSelectTemplate = tvCloneSelectTemplate;
    this.tvCloneSelectTemplateSize = tvCloneSelectTemplateSize;
    this.tvCloneTemplateName = tvCloneTemplateName;
    this.tvSelectedDeviceTip = tvSelectedDeviceTip;
    this.viewCloneEmptyDevice = viewCloneEmptyDevice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, which bind requires; parent
    // still supplies layout params. With attachToParent true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_clone_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloneSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id that was not
    // found. For example, if recycler_clone_devices is absent, the exception names that resource
    // and the remaining lookups never run.
    missingId: {
      id = R.id.clone_to_line;
      View cloneToLine = ViewBindings.findChildViewById(rootView, id);
      if (cloneToLine == null) {
        break missingId;
      }

      id = R.id.layout_select_device;
      ConstraintLayout layoutSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_clone_device_details;
      RecyclerView recyclerCloneDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCloneDeviceDetails == null) {
        break missingId;
      }

      id = R.id.recycler_clone_devices;
      RecyclerView recyclerCloneDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCloneDevices == null) {
        break missingId;
      }

      id = R.id.tv_clone_device_start;
      TextView tvCloneDeviceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneDeviceStart == null) {
        break missingId;
      }

      id = R.id.tv_clone_guide_info_1;
      TextView tvCloneGuideInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneGuideInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_clone_select_template;
      TextView tvCloneSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneSelectTemplate == null) {
        break missingId;
      }

      id = R.id.tv_clone_select_template_size;
      TextView tvCloneSelectTemplateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneSelectTemplateSize == null) {
        break missingId;
      }

      id = R.id.tv_clone_template_name;
      TextView tvCloneTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_selected_device_tip;
      TextView tvSelectedDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceTip == null) {
        break missingId;
      }

      // The included layout is first found as a plain View by its include id, then wrapped below;
      // whatever ItemCloneEmptyDeviceBinding.bind does with it happens only after this null check
      // passes.
      id = R.id.view_clone_empty_device;
      View viewCloneEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewCloneEmptyDevice == null) {
        break missingId;
      }
      ItemCloneEmptyDeviceBinding binding_viewCloneEmptyDevice = ItemCloneEmptyDeviceBinding.bind(viewCloneEmptyDevice);

      // Argument order must match the constructor's parameter order, since several parameters
      // share the same type and a swap would still compile.
      return new FragmentCloneSelectDeviceBinding((NestedScrollView) rootView, cloneToLine,
          layoutSelectDevice, line, recyclerCloneDeviceDetails, recyclerCloneDevices,
          tvCloneDeviceStart, tvCloneGuideInfo1, tvCloneSelectTemplate, tvCloneSelectTemplateSize,
          tvCloneTemplateName, tvSelectedDeviceTip, binding_viewCloneEmptyDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
