/*
 * Binds the item_main_banner layout, a ConstraintLayout whose sixteen required descendants include
 * custom text views, an AdMediaView, image views, a RecyclerView, plain text views and two bare
 * View instances. inflate creates the tree and passes it to bind, which looks up each descendant
 * in a fixed order and only then calls the private constructor. Every public field is therefore
 * non-null once an instance exists. Unlike the dialog bindings, the root has no public field of
 * its own and is reachable only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.AdMediaView;
import com.almenia.android.widget.CustomTextView;

public final class ItemMainBannerBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvCPU;

  @NonNull
  public final CustomTextView ctvGameMore;

  @NonNull
  public final CustomTextView ctvMemory;

  @NonNull
  public final CustomTextView ctvSD;

  @NonNull
  public final AdMediaView ivAD;

  @NonNull
  public final ImageView ivAdMute;

  @NonNull
  public final ImageView ivAllDevices;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvCornermark;

  @NonNull
  public final TextView tvMore;

  /**
   * Declared as CustomTextView, unlike tvPriceNew and tvPriceOld, so the view with id tvPrice in
   * the layout must be that class or a subclass of it.
   */
  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final TextView tvPriceNew;

  @NonNull
  public final TextView tvPriceOld;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for viewBg, and
   * likewise for viewPrice.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewPrice;

  private ItemMainBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvCPU, @NonNull CustomTextView ctvGameMore,
      @NonNull CustomTextView ctvMemory, @NonNull CustomTextView ctvSD, @NonNull AdMediaView ivAD,
      @NonNull ImageView ivAdMute, @NonNull ImageView ivAllDevices, @NonNull ImageView ivBg2,
      @NonNull RecyclerView rvGames, @NonNull TextView tvCornermark, @NonNull TextView tvMore,
      @NonNull CustomTextView tvPrice, @NonNull TextView tvPriceNew, @NonNull TextView tvPriceOld,
      @NonNull View viewBg, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.ctvCPU = ctvCPU;
    this.ctvGameMore = ctvGameMore;
    this.ctvMemory = ctvMemory;
    this.ctvSD = ctvSD;
    this.ivAD = ivAD;
    this.ivAdMute = ivAdMute;
    this.ivAllDevices = ivAllDevices;
    this.ivBg2 = ivBg2;
    this.rvGames = rvGames;
    this.tvCornermark = tvCornermark;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOld = tvPriceOld;
    this.viewBg = viewBg;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params; the
    // three-argument overload keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the item root as the view that gets bound.
    // Attaching afterwards through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run from ctvCPU to viewPrice, and id is assigned before each one. If the
    // layout lacked both ivAdMute and rvGames, the first five checks would pass, the sixth would
    // break out and the error would name ivAdMute. rvGames would never be checked.
    missingId: {
      id = R.id.ctvCPU;
      CustomTextView ctvCPU = ViewBindings.findChildViewById(rootView, id);
      if (ctvCPU == null) {
        break missingId;
      }

      id = R.id.ctvGameMore;
      CustomTextView ctvGameMore = ViewBindings.findChildViewById(rootView, id);
      if (ctvGameMore == null) {
        break missingId;
      }

      id = R.id.ctvMemory;
      CustomTextView ctvMemory = ViewBindings.findChildViewById(rootView, id);
      if (ctvMemory == null) {
        break missingId;
      }

      id = R.id.ctvSD;
      CustomTextView ctvSD = ViewBindings.findChildViewById(rootView, id);
      if (ctvSD == null) {
        break missingId;
      }

      id = R.id.ivAD;
      // The implicit generic cast means that a view with id ivAD of another class throws
      // ClassCastException here instead of the missing-view error.
      AdMediaView ivAD = ViewBindings.findChildViewById(rootView, id);
      if (ivAD == null) {
        break missingId;
      }

      id = R.id.ivAdMute;
      ImageView ivAdMute = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMute == null) {
        break missingId;
      }

      id = R.id.ivAllDevices;
      ImageView ivAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivAllDevices == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tvCornermark;
      TextView tvCornermark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornermark == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceNew;
      TextView tvPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNew == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast throws ClassCastException if
      // bind was given a view that is not a ConstraintLayout.
      return new ItemMainBannerBinding((ConstraintLayout) rootView, ctvCPU, ctvGameMore, ctvMemory,
          ctvSD, ivAD, ivAdMute, ivAllDevices, ivBg2, rvGames, tvCornermark, tvMore, tvPrice,
          tvPriceNew, tvPriceOld, viewBg, viewPrice);
    }
    // Converts the numeric id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
