/*
 * Wraps one inflated item_share_join_member layout with a LinearLayout root and three text views
 * for a member's ID, inviter and nickname. inflate produces the view tree and passes its root to
 * bind. bind looks up tv_share_join_member_id, then _inviter, then _nickname, and stops at the
 * first one missing. Because the constructor is private and bind is the only caller, every
 * instance holds non-null views.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemShareJoinMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by bind from tv_share_join_member_id, and non-null in any instance that exists.
   */
  @NonNull
  public final TextView tvShareJoinMemberId;

  @NonNull
  public final TextView tvShareJoinMemberInviter;

  @NonNull
  public final TextView tvShareJoinMemberNickname;

  private ItemShareJoinMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShareJoinMemberId, @NonNull TextView tvShareJoinMemberInviter,
      @NonNull TextView tvShareJoinMemberNickname) {
    this.rootView = rootView;
    this.tvShareJoinMemberId = tvShareJoinMemberId;
    this.tvShareJoinMemberInviter = tvShareJoinMemberInviter;
    this.tvShareJoinMemberNickname = tvShareJoinMemberNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareJoinMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareJoinMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_share_join_member, parent, false);
    // Calling this with a null parent and attachToParent true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareJoinMemberBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_share_join_member_id;
      TextView tvShareJoinMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinMemberId == null) {
        break missingId;
      }

      id = R.id.tv_share_join_member_inviter;
      TextView tvShareJoinMemberInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinMemberInviter == null) {
        break missingId;
      }

      id = R.id.tv_share_join_member_nickname;
      TextView tvShareJoinMemberNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinMemberNickname == null) {
        break missingId;
      }

      // All three lookups returned views; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemShareJoinMemberBinding((LinearLayout) rootView, tvShareJoinMemberId,
          tvShareJoinMemberInviter, tvShareJoinMemberNickname);
    }
    // For example, if tv_share_join_member_inviter is absent, the ID lookup passes, id holds the
    // inviter ID, the nickname is never searched, and the inviter's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
