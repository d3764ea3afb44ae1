/*
 * Binds the activity_install_tool layout. The inflate overloads build the tree and hand its
 * LinearLayout root to bind, which finds fifteen children by id, casts the root and passes
 * everything to the private constructor. The root appears twice in the result, as the private
 * rootView_ that getRoot returns and as the public rootView field, so both names refer to one
 * object. No other state is held, and a binding exists only when all fifteen lookups succeed.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityInstallToolBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public field rootView already uses that name; bind
   * sets both fields from the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Typed as LinearLayout, so the element with id btn_back must be a LinearLayout or a subclass; a
   * TextView or Button there would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView btnClearInput;

  @NonNull
  public final TextView btnHow;

  @NonNull
  public final TextView btnMoreApp;

  @NonNull
  public final TextView btnMoreTool;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView recyclerApp;

  @NonNull
  public final RecyclerView recyclerLabel;

  @NonNull
  public final RecyclerView recyclerTool;

  /**
   * Same object as rootView_; callers can use either one, and getRoot returns the private one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final LinearLayout viewLabel;

  @NonNull
  public final NestedScrollView viewSearch;

  @NonNull
  public final LinearLayout viewTool;

  /**
   * Receives the root twice, once for rootView_ and once for rootView; bind passes rootView1 in
   * both places.
   */
  private ActivityInstallToolBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout btnBack, @NonNull TextView btnBuy, @NonNull ImageView btnClearInput,
      @NonNull TextView btnHow, @NonNull TextView btnMoreApp, @NonNull TextView btnMoreTool,
      @NonNull TextView btnSearch, @NonNull EditText etInput, @NonNull RecyclerView recyclerApp,
      @NonNull RecyclerView recyclerLabel, @NonNull RecyclerView recyclerTool,
      @NonNull LinearLayout rootView, @NonNull LinearLayout viewEmpty,
      @NonNull LinearLayout viewLabel, @NonNull NestedScrollView viewSearch,
      @NonNull LinearLayout viewTool) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnClearInput = btnClearInput;
    this.btnHow = btnHow;
    this.btnMoreApp = btnMoreApp;
    this.btnMoreTool = btnMoreTool;
    this.btnSearch = btnSearch;
    this.etInput = etInput;
    this.recyclerApp = recyclerApp;
    this.recyclerLabel = recyclerLabel;
    this.recyclerTool = recyclerTool;
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.viewLabel = viewLabel;
    this.viewSearch = viewSearch;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInstallToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_install_tool, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallToolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it on the first absent child. If
      // btn_how is missing, for instance, bind stops at the fourth check, skips the other eleven
      // lookups and reports btn_how.
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_clear_input;
      ImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.btn_how;
      TextView btnHow = ViewBindings.findChildViewById(rootView, id);
      if (btnHow == null) {
        break missingId;
      }

      id = R.id.btn_more_app;
      TextView btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btn_more_tool;
      TextView btnMoreTool = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreTool == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_app;
      RecyclerView recyclerApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApp == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      RecyclerView recyclerLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabel == null) {
        break missingId;
      }

      id = R.id.recycler_tool;
      RecyclerView recyclerTool = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTool == null) {
        break missingId;
      }

      // The cast sits between the recycler_tool and view_empty lookups, so a root of the wrong
      // type fails with ClassCastException only after the first eleven children are found; its
      // result fills both root fields.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_label;
      LinearLayout viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.view_search;
      NestedScrollView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_tool;
      LinearLayout viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // rootView1 is passed twice, once for each root field, together with the fifteen children
      // found above.
      return new ActivityInstallToolBinding(rootView1, btnBack, btnBuy, btnClearInput, btnHow,
          btnMoreApp, btnMoreTool, btnSearch, etInput, recyclerApp, recyclerLabel, recyclerTool,
          rootView1, viewEmpty, viewLabel, viewSearch, viewTool);
    }
    // The exception carries the full resource name of the missing id, which identifies the element
    // that activity_install_tool lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
