/*
 * Gives typed, non-null access to the activity_authorization_code layout: an EditText, a back
 * ImageView and two TextViews under a FrameLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up each child by ID in a fixed order, casts the
 * root and calls the private constructor. If any lookup returns null, bind throws a
 * NullPointerException that names the missing ID instead of returning an instance. The public
 * final fields and getRoot are then read directly by callers, with no further lookups.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityAuthorizationCodeBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. It holds the same object that was passed to bind, after a
   * FrameLayout cast that throws if the layout's top element has any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etActivityAuthorizationCode;

  @NonNull
  public final ImageView ivActivityAuthorizationCodeBack;

  @NonNull
  public final TextView tvActivityAuthorizationCodeCommit;

  @NonNull
  public final TextView tvActivityAuthorizationRecord;

  @NonNull
  public static ActivityAuthorizationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps only the layout params declared in the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own root, which bind expects. The parent is
    // still used to generate layout params. Attachment is done afterwards only when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_authorization_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityAuthorizationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityAuthorizationCode,
      @NonNull ImageView ivActivityAuthorizationCodeBack,
      @NonNull TextView tvActivityAuthorizationCodeCommit,
      @NonNull TextView tvActivityAuthorizationRecord) {
    this.rootView = rootView;
    this.etActivityAuthorizationCode = etActivityAuthorizationCode;
    this.ivActivityAuthorizationCodeBack = ivActivityAuthorizationCodeBack;
    this.tvActivityAuthorizationCodeCommit = tvActivityAuthorizationCodeCommit;
    this.tvActivityAuthorizationRecord = tvActivityAuthorizationRecord;
  }

  @NonNull
  public static ActivityAuthorizationCodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is edit field, back image, commit text, record text. A break from any step
    // leaves id set to that step's resource.
    missingId: {
      id = R.id.et_activity_authorization_code;
      EditText etActivityAuthorizationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityAuthorizationCode == null) {
        break missingId;
      }

      id = R.id.iv_activity_authorization_code_back;
      ImageView ivActivityAuthorizationCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAuthorizationCodeBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_authorization_code_commit;
      TextView tvActivityAuthorizationCodeCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAuthorizationCodeCommit == null) {
        break missingId;
      }

      id = R.id.tv_activity_authorization_record;
      TextView tvActivityAuthorizationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAuthorizationRecord == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so each argument is non-null as the
      // constructor's annotations require.
      return new ActivityAuthorizationCodeBinding((FrameLayout) rootView, etActivityAuthorizationCode,
          ivActivityAuthorizationCodeBack, tvActivityAuthorizationCodeCommit,
          tvActivityAuthorizationRecord);
    }
    // Example: if the commit and record texts are both missing, id is the commit text's ID,
    // because the record lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
