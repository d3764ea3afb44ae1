/*
 * Gives typed access to the view tree of R.layout.activity_feed_back: a LinearLayout root with two
 * EditTexts, an ImageView, a RecyclerView and three TextViews. The inflate overloads build the
 * tree and pass its root to bind. bind looks up all seven children by id beneath that root and
 * only then calls the private constructor, so every returned binding has every field set. If any
 * child is absent, bind throws instead of returning a partial binding.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActivityFeedbackContent;

  @NonNull
  public final EditText etActivityFeedbackEmail;

  @NonNull
  public final ImageView ivActivityFeedbackBack;

  /**
   * The lookup result is cast to the androidx RecyclerView on assignment, so a view of another
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvActivityFeedback;

  @NonNull
  public final TextView tvActivityFeedback2;

  @NonNull
  public final TextView tvActivityFeedbackCommit;

  @NonNull
  public final TextView tvActivityFeedbackEtCount;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityFeedbackContent, @NonNull EditText etActivityFeedbackEmail,
      @NonNull ImageView ivActivityFeedbackBack, @NonNull RecyclerView rvActivityFeedback,
      @NonNull TextView tvActivityFeedback2, @NonNull TextView tvActivityFeedbackCommit,
      @NonNull TextView tvActivityFeedbackEtCount) {
    this.rootView = rootView;
    this.etActivityFeedbackContent = etActivityFeedbackContent;
    this.etActivityFeedbackEmail = etActivityFeedbackEmail;
    this.ivActivityFeedbackBack = ivActivityFeedbackBack;
    this.rvActivityFeedback = rvActivityFeedback;
    this.tvActivityFeedback2 = tvActivityFeedback2;
    this.tvActivityFeedbackCommit = tvActivityFeedbackCommit;
    this.tvActivityFeedbackEtCount = tvActivityFeedbackEtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the tree is attached nowhere and its root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, which bind needs. A
    // non-null parent still provides layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.et_activity_feedback_content;
      EditText etActivityFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etActivityFeedbackContent == null) {
        break missingId;
      }

      id = R.id.et_activity_feedback_email;
      EditText etActivityFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.iv_activity_feedback_back;
      ImageView ivActivityFeedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityFeedbackBack == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. With both EditTexts and the
      // ImageView present but no RecyclerView, id is left as R.id.rv_activity_feedback and the
      // remaining three views are never searched.
      id = R.id.rv_activity_feedback;
      RecyclerView rvActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityFeedback == null) {
        break missingId;
      }

      id = R.id.tv_activity_feedback2;
      TextView tvActivityFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedback2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_feedback_commit;
      TextView tvActivityFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.tv_activity_feedback_et_count;
      TextView tvActivityFeedbackEtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFeedbackEtCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etActivityFeedbackContent,
          etActivityFeedbackEmail, ivActivityFeedbackBack, rvActivityFeedback, tvActivityFeedback2,
          tvActivityFeedbackCommit, tvActivityFeedbackEtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
