/*
 * Binds the fragment_quick_install_record_child_item layout to typed views. inflate builds the
 * tree from that layout resource, and bind requires six children by id: one ImageView and five
 * TextViews. Only when all six are found does bind store them with the FrameLayout root. A missing
 * child stops binding with a NullPointerException naming its id, and a root of any other type
 * fails the final cast.
 */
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

public final class FragmentQuickInstallRecordChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared and looked up as a TextView, so callers work with it as text. If the layout element's
   * type changes, this field, the constructor parameter and the lookup in bind must change
   * together.
   */
  @NonNull
  public final TextView ivFragmentQuickInstallRecordDevices;

  /**
   * The only ImageView in this holder; bind looks it up by
   * iv_fragment_quick_install_record_item_cover.
   */
  @NonNull
  public final ImageView ivFragmentQuickInstallRecordItemCover;

  @NonNull
  public final TextView tvFragmentQuickInstallRecordItemDetails;

  @NonNull
  public final TextView tvFragmentQuickInstallRecordItemName;

  @NonNull
  public final TextView tvFragmentQuickInstallRecordItemText;

  @NonNull
  public final TextView tvFragmentQuickInstallRecordItemTime;

  private FragmentQuickInstallRecordChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivFragmentQuickInstallRecordDevices,
      @NonNull ImageView ivFragmentQuickInstallRecordItemCover,
      @NonNull TextView tvFragmentQuickInstallRecordItemDetails,
      @NonNull TextView tvFragmentQuickInstallRecordItemName,
      @NonNull TextView tvFragmentQuickInstallRecordItemText,
      @NonNull TextView tvFragmentQuickInstallRecordItemTime) {
    this.rootView = rootView;
    this.ivFragmentQuickInstallRecordDevices = ivFragmentQuickInstallRecordDevices;
    this.ivFragmentQuickInstallRecordItemCover = ivFragmentQuickInstallRecordItemCover;
    this.tvFragmentQuickInstallRecordItemDetails = tvFragmentQuickInstallRecordItemDetails;
    this.tvFragmentQuickInstallRecordItemName = tvFragmentQuickInstallRecordItemName;
    this.tvFragmentQuickInstallRecordItemText = tvFragmentQuickInstallRecordItemText;
    this.tvFragmentQuickInstallRecordItemTime = tvFragmentQuickInstallRecordItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickInstallRecordChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickInstallRecordChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_quick_install_record_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickInstallRecordChildItemBinding bind(@NonNull View rootView) {
    // Throws naming the first required child view that is missing.
    int id;
    // Lookups run in field order, with id set before each one. If
    // iv_fragment_quick_install_record_item_cover and tv_fragment_quick_install_record_item_time
    // are both missing, the cover id is reported because it is checked second, before the time
    // view.
    missingId: {
      id = R.id.iv_fragment_quick_install_record_devices;
      TextView ivFragmentQuickInstallRecordDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentQuickInstallRecordDevices == null) {
        break missingId;
      }

      id = R.id.iv_fragment_quick_install_record_item_cover;
      ImageView ivFragmentQuickInstallRecordItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentQuickInstallRecordItemCover == null) {
        break missingId;
      }

      id = R.id.tv_fragment_quick_install_record_item_details;
      TextView tvFragmentQuickInstallRecordItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentQuickInstallRecordItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_fragment_quick_install_record_item_name;
      TextView tvFragmentQuickInstallRecordItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentQuickInstallRecordItemName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_quick_install_record_item_text;
      TextView tvFragmentQuickInstallRecordItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentQuickInstallRecordItemText == null) {
        break missingId;
      }

      id = R.id.tv_fragment_quick_install_record_item_time;
      TextView tvFragmentQuickInstallRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentQuickInstallRecordItemTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast assumes the layout root is a
      // FrameLayout.
      return new FragmentQuickInstallRecordChildItemBinding((FrameLayout) rootView,
          ivFragmentQuickInstallRecordDevices, ivFragmentQuickInstallRecordItemCover,
          tvFragmentQuickInstallRecordItemDetails, tvFragmentQuickInstallRecordItemName,
          tvFragmentQuickInstallRecordItemText, tvFragmentQuickInstallRecordItemTime);
    }
    // getResourceName converts the failing integer id into its package:type/entry name, so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
