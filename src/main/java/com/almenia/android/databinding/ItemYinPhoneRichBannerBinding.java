/*
 * Binds one rich-banner row, inflated from item_yin_phone_rich_banner, to an ImageView and a
 * TextView inside a FrameLayout root. Callers get a binding only through inflate or bind. bind
 * throws rather than return a binding with a missing view, so both fields can be used without null
 * checks.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * 云手机富文本 Banner 单条数据UI 布局。
 */
public final class ItemYinPhoneRichBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 云手机富文本-图片 <p>
   * {@code iv_item_yun_phone_rich_banner_img}
   */
  @NonNull
  public final ImageView ivItemYunPhoneRichBannerImg;

  /**
   * 云手机富文本-文字 <p>
   * {@code tv_item_yun_phone_rich_banner_text}
   */
  @NonNull
  public final TextView tvItemYunPhoneRichBannerText;

  /**
   * Only bind calls this, after both views were found.
   */
  private ItemYinPhoneRichBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemYunPhoneRichBannerImg,
      @NonNull TextView tvItemYunPhoneRichBannerText) {
    this.rootView = rootView;
    this.ivItemYunPhoneRichBannerImg = ivItemYunPhoneRichBannerImg;
    this.tvItemYunPhoneRichBannerText = tvItemYunPhoneRichBannerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYinPhoneRichBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand when asked. If attachToRoot is true and parent is null,
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ItemYinPhoneRichBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_yin_phone_rich_banner, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYinPhoneRichBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The image is looked up before the text, so when both are missing the error names the image
    // id.
    missingId: {
      id = R.id.iv_item_yun_phone_rich_banner_img;
      ImageView ivItemYunPhoneRichBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemYunPhoneRichBannerImg == null) {
        break missingId;
      }

      id = R.id.tv_item_yun_phone_rich_banner_text;
      TextView tvItemYunPhoneRichBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemYunPhoneRichBannerText == null) {
        break missingId;
      }

      return new ItemYinPhoneRichBannerBinding((FrameLayout) rootView, ivItemYunPhoneRichBannerImg,
          tvItemYunPhoneRichBannerText);
    }
    // getResourceName gives the package-qualified name. For example, when only the text view is
    // absent, the message ends in id/tv_item_yun_phone_rich_banner_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
