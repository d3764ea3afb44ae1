/*
 * Wraps one inflated item_search_tool layout, rooted in a RelativeLayout, with a download button
 * text view and a content text view. inflate creates the tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves btn_to_download and then tv_content, and builds the
 * binding only when both are present.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemSearchToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a TextView, so the element under btn_to_download must be a TextView or subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final TextView btnToDownload;

  @NonNull
  public final TextView tvContent;

  private ItemSearchToolBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnToDownload,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnToDownload = btnToDownload;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attach so inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_tool, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchToolBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_to_download;
      TextView btnToDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnToDownload == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both views were found; the root must be a RelativeLayout for the cast to pass.
      return new ItemSearchToolBinding((RelativeLayout) rootView, btnToDownload, tvContent);
    }
    // For example, if btn_to_download is missing, the search stops at once and tv_content is never
    // looked up, so the error names btn_to_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
