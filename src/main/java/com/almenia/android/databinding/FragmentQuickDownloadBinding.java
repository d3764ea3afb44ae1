/*
 * Binds the fragment_quick_download layout to typed view references. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up ten required child views by
 * id and passes them, with the root, to the private constructor only when every one is found. Each
 * instance therefore holds a full set of non-null, final view fields that callers read directly.
 * The layout's root must be a NestedScrollView and must contain every listed id, or bind throws.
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

/**
 * Instances come only from bind, since the constructor is private, and no field changes after
 * construction.
 */
public final class FragmentQuickDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText editQuickDownloadInputText;

  @NonNull
  public final ImageView ivQuickDownloadInputClear;

  @NonNull
  public final LinearLayout layoutQuickDownloadUploadButton;

  /**
   * bind only locates this RecyclerView and configures nothing on it, so its adapter and layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerQuickSearchDefaultKeyWord;

  @NonNull
  public final TextView tvQuickDownloadDescribe;

  @NonNull
  public final TextView tvQuickDownloadTitle;

  @NonNull
  public final TextView tvQuickDownloadTranfserList;

  @NonNull
  public final TextView tvQuickDownloadUploadApp;

  @NonNull
  public final TextView tvQuickDownloadUploadKey;

  @NonNull
  public final TextView tvQuickDownloadUploadQrcode;

  /**
   * Only bind calls this, and only after it has checked each view for null.
   */
  private FragmentQuickDownloadBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editQuickDownloadInputText, @NonNull ImageView ivQuickDownloadInputClear,
      @NonNull LinearLayout layoutQuickDownloadUploadButton,
      @NonNull RecyclerView recyclerQuickSearchDefaultKeyWord,
      @NonNull TextView tvQuickDownloadDescribe, @NonNull TextView tvQuickDownloadTitle,
      @NonNull TextView tvQuickDownloadTranfserList, @NonNull TextView tvQuickDownloadUploadApp,
      @NonNull TextView tvQuickDownloadUploadKey, @NonNull TextView tvQuickDownloadUploadQrcode) {
    this.rootView = rootView;
    this.editQuickDownloadInputText = editQuickDownloadInputText;
    this.ivQuickDownloadInputClear = ivQuickDownloadInputClear;
    this.layoutQuickDownloadUploadButton = layoutQuickDownloadUploadButton;
    this.recyclerQuickSearchDefaultKeyWord = recyclerQuickSearchDefaultKeyWord;
    this.tvQuickDownloadDescribe = tvQuickDownloadDescribe;
    this.tvQuickDownloadTitle = tvQuickDownloadTitle;
    this.tvQuickDownloadTranfserList = tvQuickDownloadTranfserList;
    this.tvQuickDownloadUploadApp = tvQuickDownloadUploadApp;
    this.tvQuickDownloadUploadKey = tvQuickDownloadUploadKey;
    this.tvQuickDownloadUploadQrcode = tvQuickDownloadUploadQrcode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent only supplies layout parameters, and inflate returns
    // the layout's own root rather than parent. This is what bind needs, so attaching is done as a
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_quick_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickDownloadBinding bind(@NonNull View rootView) {
    // Throws naming the first required child view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed.
    // Lookups run in field order: if both tv_quick_download_title and tv_quick_download_upload_key
    // are absent, the title id is the one reported.
    missingId: {
      id = R.id.edit_quick_download_input_text;
      EditText editQuickDownloadInputText = ViewBindings.findChildViewById(rootView, id);
      if (editQuickDownloadInputText == null) {
        break missingId;
      }

      id = R.id.iv_quick_download_input_clear;
      ImageView ivQuickDownloadInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickDownloadInputClear == null) {
        break missingId;
      }

      id = R.id.layout_quick_download_upload_button;
      LinearLayout layoutQuickDownloadUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickDownloadUploadButton == null) {
        break missingId;
      }

      id = R.id.recycler_quick_search_default_key_word;
      RecyclerView recyclerQuickSearchDefaultKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuickSearchDefaultKeyWord == null) {
        break missingId;
      }

      id = R.id.tv_quick_download_describe;
      TextView tvQuickDownloadDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadDescribe == null) {
        break missingId;
      }

      id = R.id.tv_quick_download_title;
      TextView tvQuickDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_download_tranfser_list;
      TextView tvQuickDownloadTranfserList = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadTranfserList == null) {
        break missingId;
      }

      id = R.id.tv_quick_download_upload_app;
      TextView tvQuickDownloadUploadApp = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadUploadApp == null) {
        break missingId;
      }

      id = R.id.tv_quick_download_upload_key;
      TextView tvQuickDownloadUploadKey = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadUploadKey == null) {
        break missingId;
      }

      id = R.id.tv_quick_download_upload_qrcode;
      TextView tvQuickDownloadUploadQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadUploadQrcode == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast assumes the layout's root
      // element is a NestedScrollView.
      return new FragmentQuickDownloadBinding((NestedScrollView) rootView,
          editQuickDownloadInputText, ivQuickDownloadInputClear, layoutQuickDownloadUploadButton,
          recyclerQuickSearchDefaultKeyWord, tvQuickDownloadDescribe, tvQuickDownloadTitle,
          tvQuickDownloadTranfserList, tvQuickDownloadUploadApp, tvQuickDownloadUploadKey,
          tvQuickDownloadUploadQrcode);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
