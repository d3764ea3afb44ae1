/*
 * Binds the item_app_risk_detail_list_authority layout, whose root is a FrameLayout, to typed
 * fields so callers reach its one RecyclerView without their own lookups. Both inflate overloads
 * end in bind. bind resolves the child by id once and stores it with the root in an immutable
 * instance. A missing child makes bind throw instead of returning a half-filled binding.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemAppRiskDetailListAuthorityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAppRiskDetailListAuthority;

  private ItemAppRiskDetailListAuthorityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAppRiskDetailListAuthority) {
    this.rootView = rootView;
    this.recyclerAppRiskDetailListAuthority = recyclerAppRiskDetailListAuthority;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppRiskDetailListAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppRiskDetailListAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params, while attaching stays under this
    // method's own flag, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_app_risk_detail_list_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppRiskDetailListAuthorityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_app_risk_detail_list_authority;
      // findChildViewById searches the root's descendants for the id; null means the inflated
      // layout does not contain the view.
      RecyclerView recyclerAppRiskDetailListAuthority = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppRiskDetailListAuthority == null) {
        break missingId;
      }

      return new ItemAppRiskDetailListAuthorityBinding((FrameLayout) rootView,
          recyclerAppRiskDetailListAuthority);
    }
    // getResourceName turns the failing id into its full resource name, so the exception message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
