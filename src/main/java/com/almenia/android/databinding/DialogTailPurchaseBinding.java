/*
 * Binds the tail purchase dialog layout, whose views fall into a payment channel choice, a confirm
 * button, a progress bar and a status area with icon, text and scroll view. inflate builds the
 * tree and bind looks up all ten views by id in field order, stopping at the first absent one and
 * throwing with its resource name. The binding only holds references; it does not check how the
 * views are nested, such as whether the two radio buttons sit inside the radio group.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DialogTailPurchaseBinding implements ViewBinding {
  /**
   * The object given to bind, held as a FrameLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by its own id like every other view, so callers can read or set it directly instead of
   * going through the radio group.
   */
  @NonNull
  public final RadioButton tailPurchaseAlipay;

  /**
   * Looked up separately from its buttons; its checked id can be compared with the ids of the two
   * radio button fields.
   */
  @NonNull
  public final RadioGroup tailPurchaseChannels;

  @NonNull
  public final ImageView tailPurchaseClose;

  @NonNull
  public final Button tailPurchaseConfirm;

  @NonNull
  public final ProgressBar tailPurchaseProgress;

  @NonNull
  public final LinearLayout tailPurchaseStatus;

  @NonNull
  public final ImageView tailPurchaseStatusIcon;

  @NonNull
  public final ScrollView tailPurchaseStatusMessage;

  @NonNull
  public final TextView tailPurchaseStatusText;

  @NonNull
  public final RadioButton tailPurchaseWechat;

  private DialogTailPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton tailPurchaseAlipay, @NonNull RadioGroup tailPurchaseChannels,
      @NonNull ImageView tailPurchaseClose, @NonNull Button tailPurchaseConfirm,
      @NonNull ProgressBar tailPurchaseProgress, @NonNull LinearLayout tailPurchaseStatus,
      @NonNull ImageView tailPurchaseStatusIcon, @NonNull ScrollView tailPurchaseStatusMessage,
      @NonNull TextView tailPurchaseStatusText, @NonNull RadioButton tailPurchaseWechat) {
    this.rootView = rootView;
    this.tailPurchaseAlipay = tailPurchaseAlipay;
    this.tailPurchaseChannels = tailPurchaseChannels;
    this.tailPurchaseClose = tailPurchaseClose;
    this.tailPurchaseConfirm = tailPurchaseConfirm;
    this.tailPurchaseProgress = tailPurchaseProgress;
    this.tailPurchaseStatus = tailPurchaseStatus;
    this.tailPurchaseStatusIcon = tailPurchaseStatusIcon;
    this.tailPurchaseStatusMessage = tailPurchaseStatusMessage;
    this.tailPurchaseStatusText = tailPurchaseStatusText;
    this.tailPurchaseWechat = tailPurchaseWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTailPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTailPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the dialog root the parent's layout parameters when a parent is supplied; addView runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_tail_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTailPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With ten lookups the order sets which id appears in the error; for example, if both the
    // status group and its text view are missing, only tail_purchase_status is reported, since the
    // search stops there.
    missingId: {
      id = R.id.tail_purchase_alipay;
      RadioButton tailPurchaseAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseAlipay == null) {
        break missingId;
      }

      id = R.id.tail_purchase_channels;
      RadioGroup tailPurchaseChannels = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseChannels == null) {
        break missingId;
      }

      id = R.id.tail_purchase_close;
      ImageView tailPurchaseClose = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseClose == null) {
        break missingId;
      }

      id = R.id.tail_purchase_confirm;
      Button tailPurchaseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseConfirm == null) {
        break missingId;
      }

      id = R.id.tail_purchase_progress;
      ProgressBar tailPurchaseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseProgress == null) {
        break missingId;
      }

      id = R.id.tail_purchase_status;
      LinearLayout tailPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.tail_purchase_status_icon;
      ImageView tailPurchaseStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseStatusIcon == null) {
        break missingId;
      }

      id = R.id.tail_purchase_status_message;
      // Typed as ScrollView, so a view with this id of another class fails with ClassCastException
      // on assignment rather than at the null check.
      ScrollView tailPurchaseStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseStatusMessage == null) {
        break missingId;
      }

      id = R.id.tail_purchase_status_text;
      TextView tailPurchaseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseStatusText == null) {
        break missingId;
      }

      id = R.id.tail_purchase_wechat;
      RadioButton tailPurchaseWechat = ViewBindings.findChildViewById(rootView, id);
      if (tailPurchaseWechat == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a FrameLayout or the cast
      // throws even so.
      return new DialogTailPurchaseBinding((FrameLayout) rootView, tailPurchaseAlipay,
          tailPurchaseChannels, tailPurchaseClose, tailPurchaseConfirm, tailPurchaseProgress,
          tailPurchaseStatus, tailPurchaseStatusIcon, tailPurchaseStatusMessage, tailPurchaseStatusText,
          tailPurchaseWechat);
    }
    // At this point id holds the first missing view's id, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
