/*
 * Binds the pp_ticket layout, a LinearLayout root with one required RecyclerView, to a typed
 * field. The inflate overloads inflate the layout unattached and optionally add it to the parent
 * before delegating to bind, which is the only place the private constructor is called.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class PpTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPpLoginRecord;

  @NonNull
  public static PpTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.pp_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PpTicketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPpLoginRecord) {
    this.rootView = rootView;
    this.rvPpLoginRecord = rvPpLoginRecord;
  }

  @NonNull
  public static PpTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // If the RecyclerView lookup fails, the break skips construction, and id names the missing
    // view in the exception message.
    missingId: {
      id = R.id.rv_pp_login_record;
      RecyclerView rvPpLoginRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPpLoginRecord == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new PpTicketBinding((LinearLayout) rootView, rvPpLoginRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
