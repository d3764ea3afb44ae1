/*
 * Holds typed references to the views of the activity_cloud_transfer layout so callers need no
 * repeated id lookups. Either inflate creates the layout and hands the new root to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up each required child by id
 * and builds the object only when all twenty-three are present. The fields never change after
 * construction and point at the view instances living under the ScrollView root.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityCloudTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to ScrollView, so a root of another
   * type fails there with a ClassCastException rather than at some later use.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnAgreement;

  @NonNull
  public final LinearLayout btnPickCloud;

  @NonNull
  public final TextView btnResotreNo;

  @NonNull
  public final TextView btnResotreYes;

  @NonNull
  public final RelativeLayout clTransferTitleBar;

  @NonNull
  public final EditText etTransferReceiverId;

  @NonNull
  public final FrameLayout flTransferDeviceItem;

  @NonNull
  public final ImageView ivAgreementCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceFlag;

  @NonNull
  public final ImageView ivTransferDeviceCheck;

  @NonNull
  public final LinearLayout llTransferAgreement;

  @NonNull
  public final LinearLayout llTransferFactoryRestore;

  /**
   * Held as an ImageView even though its name shares the ll prefix of the LinearLayout fields. If
   * the view under ll_transfer_path_card is not an ImageView, bind fails with a ClassCastException
   * when it assigns the lookup result.
   */
  @NonNull
  public final ImageView llTransferPathCard;

  @NonNull
  public final RecyclerView rvTransferServiceList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRemain;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTransferConfirm;

  @NonNull
  public final TextView tvTransferNote;

  @NonNull
  public final TextView tvTransferRecord;

  @NonNull
  public final TextView viewExtraServiceEmpty;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private ActivityCloudTransferBinding(@NonNull ScrollView rootView, @NonNull TextView btnAgreement,
      @NonNull LinearLayout btnPickCloud, @NonNull TextView btnResotreNo,
      @NonNull TextView btnResotreYes, @NonNull RelativeLayout clTransferTitleBar,
      @NonNull EditText etTransferReceiverId, @NonNull FrameLayout flTransferDeviceItem,
      @NonNull ImageView ivAgreementCheck, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceFlag, @NonNull ImageView ivTransferDeviceCheck,
      @NonNull LinearLayout llTransferAgreement, @NonNull LinearLayout llTransferFactoryRestore,
      @NonNull ImageView llTransferPathCard, @NonNull RecyclerView rvTransferServiceList,
      @NonNull TextView tvBack, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceRemain,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTransferConfirm,
      @NonNull TextView tvTransferNote, @NonNull TextView tvTransferRecord,
      @NonNull TextView viewExtraServiceEmpty) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnPickCloud = btnPickCloud;
    this.btnResotreNo = btnResotreNo;
    this.btnResotreYes = btnResotreYes;
    this.clTransferTitleBar = clTransferTitleBar;
    this.etTransferReceiverId = etTransferReceiverId;
    this.flTransferDeviceItem = flTransferDeviceItem;
    this.ivAgreementCheck = ivAgreementCheck;
    this.ivBack = ivBack;
    this.ivDeviceFlag = ivDeviceFlag;
    this.ivTransferDeviceCheck = ivTransferDeviceCheck;
    this.llTransferAgreement = llTransferAgreement;
    this.llTransferFactoryRestore = llTransferFactoryRestore;
    this.llTransferPathCard = llTransferPathCard;
    this.rvTransferServiceList = rvTransferServiceList;
    this.tvBack = tvBack;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRemain = tvDeviceRemain;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTransferConfirm = tvTransferConfirm;
    this.tvTransferNote = tvTransferNote;
    this.tvTransferRecord = tvTransferRecord;
    this.viewExtraServiceEmpty = viewExtraServiceEmpty;
  }

  /**
   * Returns the same ScrollView that bind received, so changes made through it affect the live
   * hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityCloudTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so it can build matching layout parameters.
   * Attaching is done separately by addView, so attachToParent set to true with a null parent
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityCloudTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_cloud_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in field order and stop at
   * the first missing id, so if both iv_back and tv_back are absent the error names iv_back, which
   * is checked earlier.
   */
  @NonNull
  public static ActivityCloudTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next. Reaching the end of the block means every
    // view was found and the constructor call returns, so the code after the block runs only after
    // a break.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.btn_agreement;
      TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_pick_cloud;
      LinearLayout btnPickCloud = ViewBindings.findChildViewById(rootView, id);
      if (btnPickCloud == null) {
        break missingId;
      }

      id = R.id.btn_resotre_no;
      TextView btnResotreNo = ViewBindings.findChildViewById(rootView, id);
      if (btnResotreNo == null) {
        break missingId;
      }

      id = R.id.btn_resotre_yes;
      TextView btnResotreYes = ViewBindings.findChildViewById(rootView, id);
      if (btnResotreYes == null) {
        break missingId;
      }

      id = R.id.cl_transfer_title_bar;
      RelativeLayout clTransferTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTransferTitleBar == null) {
        break missingId;
      }

      id = R.id.et_transfer_receiver_id;
      EditText etTransferReceiverId = ViewBindings.findChildViewById(rootView, id);
      if (etTransferReceiverId == null) {
        break missingId;
      }

      id = R.id.fl_transfer_device_item;
      FrameLayout flTransferDeviceItem = ViewBindings.findChildViewById(rootView, id);
      if (flTransferDeviceItem == null) {
        break missingId;
      }

      id = R.id.iv_agreement_check;
      ImageView ivAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementCheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_flag;
      ImageView ivDeviceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFlag == null) {
        break missingId;
      }

      id = R.id.iv_transfer_device_check;
      ImageView ivTransferDeviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferDeviceCheck == null) {
        break missingId;
      }

      id = R.id.ll_transfer_agreement;
      LinearLayout llTransferAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llTransferAgreement == null) {
        break missingId;
      }

      id = R.id.ll_transfer_factory_restore;
      LinearLayout llTransferFactoryRestore = ViewBindings.findChildViewById(rootView, id);
      if (llTransferFactoryRestore == null) {
        break missingId;
      }

      id = R.id.ll_transfer_path_card;
      ImageView llTransferPathCard = ViewBindings.findChildViewById(rootView, id);
      if (llTransferPathCard == null) {
        break missingId;
      }

      id = R.id.rv_transfer_service_list;
      RecyclerView rvTransferServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferServiceList == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_remain;
      TextView tvDeviceRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRemain == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_confirm;
      TextView tvTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferConfirm == null) {
        break missingId;
      }

      id = R.id.tv_transfer_note;
      TextView tvTransferNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferNote == null) {
        break missingId;
      }

      id = R.id.tv_transfer_record;
      TextView tvTransferRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferRecord == null) {
        break missingId;
      }

      id = R.id.view_extra_service_empty;
      TextView viewExtraServiceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraServiceEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before any ClassCastException from a root that is not a ScrollView.
      return new ActivityCloudTransferBinding((ScrollView) rootView, btnAgreement, btnPickCloud,
          btnResotreNo, btnResotreYes, clTransferTitleBar, etTransferReceiverId,
          flTransferDeviceItem, ivAgreementCheck, ivBack, ivDeviceFlag, ivTransferDeviceCheck,
          llTransferAgreement, llTransferFactoryRestore, llTransferPathCard, rvTransferServiceList,
          tvBack, tvDeviceName, tvDeviceRemain, tvSelectedCount, tvTransferConfirm, tvTransferNote,
          tvTransferRecord, viewExtraServiceEmpty);
    }
    // getResourceName turns the integer id into its readable package:type/entry name for the
    // message. An id unknown to these resources would make it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
