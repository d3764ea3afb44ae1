/*
 * Binds the mfr_message_layout layout, a FrameLayout root with one required TextView. inflate
 * routes into bind, which resolves that view by id and returns the wrapper, or throws a
 * NullPointerException naming the id when the view is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class MfrMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView miTv;

  @NonNull
  public static MfrMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfrMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView, which runs only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mfr_message_layout, parent, false);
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

  private MfrMessageLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView miTv) {
    this.rootView = rootView;
    this.miTv = miTv;
  }

  @NonNull
  public static MfrMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means no view with this id sits under the root; id is then set so the error
      // path below can name it.
      TextView miTv = ViewBindings.findChildViewById(rootView, R.id.mi_tv);
      if (miTv == null) {
        id = R.id.mi_tv;
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new MfrMessageLayoutBinding((FrameLayout) rootView, miTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
