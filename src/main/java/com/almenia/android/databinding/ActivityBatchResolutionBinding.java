/*
 * Binds the activity_batch_resolution layout, whose LinearLayout root holds three FrameLayouts, an
 * ImageView, a RecyclerView and thirteen TextViews, to one object with a final field per view.
 * inflate creates the tree from the layout and passes the root to bind. bind searches for the
 * eighteen children by id, always in the same order, and constructs the binding only when every
 * search succeeds. A single missing child makes bind throw instead of returning a partly filled
 * binding, so code holding an instance can use any field directly.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityBatchResolutionBinding implements ViewBinding {
  /**
   * Private: getRoot is the only way out, and it returns the same instance that was passed to the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final: each is set once by the constructor and stays non-null for the
   * binding's life, since bind never passes null.
   */
  @NonNull
  public final FrameLayout flActivityBrFps;

  @NonNull
  public final FrameLayout flActivityBrQ;

  @NonNull
  public final FrameLayout flActivityBrR;

  @NonNull
  public final ImageView ivActivityBrBack;

  /**
   * Looked up by the id named recycler, which lacks the prefix that the other ids in this layout
   * share.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvActivityBrFps0;

  @NonNull
  public final TextView tvActivityBrFps1;

  @NonNull
  public final TextView tvActivityBrFps2;

  @NonNull
  public final TextView tvActivityBrQ0;

  @NonNull
  public final TextView tvActivityBrQ1;

  @NonNull
  public final TextView tvActivityBrQ2;

  @NonNull
  public final TextView tvActivityBrQ3;

  @NonNull
  public final TextView tvActivityBrQ4;

  @NonNull
  public final TextView tvActivityBrR0;

  @NonNull
  public final TextView tvActivityBrR1;

  @NonNull
  public final TextView tvActivityBrR2;

  @NonNull
  public final TextView tvActivityBrR3;

  @NonNull
  public final TextView tvActivityBrSave;

  /**
   * Takes the views in the same order that bind finds them. It is private, so bind, after checking
   * each argument for null, is its only caller.
   */
  private ActivityBatchResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActivityBrFps, @NonNull FrameLayout flActivityBrQ,
      @NonNull FrameLayout flActivityBrR, @NonNull ImageView ivActivityBrBack,
      @NonNull RecyclerView recycler, @NonNull TextView tvActivityBrFps0,
      @NonNull TextView tvActivityBrFps1, @NonNull TextView tvActivityBrFps2,
      @NonNull TextView tvActivityBrQ0, @NonNull TextView tvActivityBrQ1,
      @NonNull TextView tvActivityBrQ2, @NonNull TextView tvActivityBrQ3,
      @NonNull TextView tvActivityBrQ4, @NonNull TextView tvActivityBrR0,
      @NonNull TextView tvActivityBrR1, @NonNull TextView tvActivityBrR2,
      @NonNull TextView tvActivityBrR3, @NonNull TextView tvActivityBrSave) {
    this.rootView = rootView;
    this.flActivityBrFps = flActivityBrFps;
    this.flActivityBrQ = flActivityBrQ;
    this.flActivityBrR = flActivityBrR;
    this.ivActivityBrBack = ivActivityBrBack;
    this.recycler = recycler;
    this.tvActivityBrFps0 = tvActivityBrFps0;
    this.tvActivityBrFps1 = tvActivityBrFps1;
    this.tvActivityBrFps2 = tvActivityBrFps2;
    this.tvActivityBrQ0 = tvActivityBrQ0;
    this.tvActivityBrQ1 = tvActivityBrQ1;
    this.tvActivityBrQ2 = tvActivityBrQ2;
    this.tvActivityBrQ3 = tvActivityBrQ3;
    this.tvActivityBrQ4 = tvActivityBrQ4;
    this.tvActivityBrR0 = tvActivityBrR0;
    this.tvActivityBrR1 = tvActivityBrR1;
    this.tvActivityBrR2 = tvActivityBrR2;
    this.tvActivityBrR3 = tvActivityBrR3;
    this.tvActivityBrSave = tvActivityBrSave;
  }

  /**
   * The override narrows the return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used only to build layout params, since attachToRoot is false.
    // If attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_batch_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchResolutionBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups follow in a fixed order, and each assigns id first, so the break leaves id
    // naming the view that failed. Example: if tv_activity_br_q3 is absent but everything before
    // it exists, the first eleven lookups succeed, the twelfth fails, and the message names
    // tv_activity_br_q3.
    missingId: {
      id = R.id.fl_activity_br_fps;
      FrameLayout flActivityBrFps = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBrFps == null) {
        break missingId;
      }

      id = R.id.fl_activity_br_q;
      FrameLayout flActivityBrQ = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBrQ == null) {
        break missingId;
      }

      id = R.id.fl_activity_br_r;
      FrameLayout flActivityBrR = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBrR == null) {
        break missingId;
      }

      id = R.id.iv_activity_br_back;
      ImageView ivActivityBrBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBrBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The thirteen TextView lookups run as fps0 to fps2, q0 to q4, r0 to r3, then save. When
      // several are missing, only the earliest of them appears in the exception.
      id = R.id.tv_activity_br_fps0;
      TextView tvActivityBrFps0 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrFps0 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_fps1;
      TextView tvActivityBrFps1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrFps1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_fps2;
      TextView tvActivityBrFps2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrFps2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_q0;
      TextView tvActivityBrQ0 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrQ0 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_q1;
      TextView tvActivityBrQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrQ1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_q2;
      TextView tvActivityBrQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrQ2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_q3;
      TextView tvActivityBrQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrQ3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_q4;
      TextView tvActivityBrQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrQ4 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_r0;
      TextView tvActivityBrR0 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrR0 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_r1;
      TextView tvActivityBrR1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrR1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_r2;
      TextView tvActivityBrR2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrR2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_r3;
      TextView tvActivityBrR3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrR3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_br_save;
      TextView tvActivityBrSave = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrSave == null) {
        break missingId;
      }

      // Reached only after all eighteen views were found. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityBatchResolutionBinding((LinearLayout) rootView, flActivityBrFps,
          flActivityBrQ, flActivityBrR, ivActivityBrBack, recycler, tvActivityBrFps0,
          tvActivityBrFps1, tvActivityBrFps2, tvActivityBrQ0, tvActivityBrQ1, tvActivityBrQ2,
          tvActivityBrQ3, tvActivityBrQ4, tvActivityBrR0, tvActivityBrR1, tvActivityBrR2,
          tvActivityBrR3, tvActivityBrSave);
    }
    // Only reached via break; getResourceName supplies the readable name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
