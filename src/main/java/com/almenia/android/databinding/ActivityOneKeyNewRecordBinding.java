/*
 * Gives typed access to the views of the activity_one_key_new_record layout, whose root is a
 * FrameLayout holding a keyword EditText, a back ImageView, a MagicIndicator, a search TextView
 * and a ViewPager. Both inflate overloads end in bind, which finds each view by id beneath the
 * root and builds the binding only when all five exist. Otherwise it throws, naming the first id
 * it could not find. The private constructor is called only from bind, so each field is set once
 * and is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOneKeyNewRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etOneKeyNewKeyword;

  @NonNull
  public final ImageView ivActivityOneKeyNewRecordBack;

  @NonNull
  public final MagicIndicator magicOneKeyNewRecord;

  @NonNull
  public final TextView tvOneKeyNewSearch;

  @NonNull
  public final ViewPager vpOneKeyNewRecord;

  @NonNull
  public static ActivityOneKeyNewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would otherwise
    // return the parent instead of the layout root. Passing parent still builds the root's layout
    // params for that parent, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_one_key_new_record, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityOneKeyNewRecordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etOneKeyNewKeyword, @NonNull ImageView ivActivityOneKeyNewRecordBack,
      @NonNull MagicIndicator magicOneKeyNewRecord, @NonNull TextView tvOneKeyNewSearch,
      @NonNull ViewPager vpOneKeyNewRecord) {
    this.rootView = rootView;
    this.etOneKeyNewKeyword = etOneKeyNewKeyword;
    this.ivActivityOneKeyNewRecordBack = ivActivityOneKeyNewRecordBack;
    this.magicOneKeyNewRecord = magicOneKeyNewRecord;
    this.tvOneKeyNewSearch = tvOneKeyNewSearch;
    this.vpOneKeyNewRecord = vpOneKeyNewRecord;
  }

  @NonNull
  public static ActivityOneKeyNewRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a null result breaks out with id naming the
    // first missing view and skips the remaining lookups.
    missingId: {
      id = R.id.et_one_key_new_keyword;
      EditText etOneKeyNewKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etOneKeyNewKeyword == null) {
        break missingId;
      }

      id = R.id.iv_activity_one_key_new_record_back;
      ImageView ivActivityOneKeyNewRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityOneKeyNewRecordBack == null) {
        break missingId;
      }

      id = R.id.magic_one_key_new_record;
      MagicIndicator magicOneKeyNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (magicOneKeyNewRecord == null) {
        break missingId;
      }

      id = R.id.tv_one_key_new_search;
      TextView tvOneKeyNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyNewSearch == null) {
        break missingId;
      }

      id = R.id.vp_one_key_new_record;
      ViewPager vpOneKeyNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpOneKeyNewRecord == null) {
        break missingId;
      }

      return new ActivityOneKeyNewRecordBinding((FrameLayout) rootView, etOneKeyNewKeyword,
          ivActivityOneKeyNewRecordBack, magicOneKeyNewRecord, tvOneKeyNewSearch,
          vpOneKeyNewRecord);
    }
    // Example: if the EditText is present but the back ImageView is absent, id still holds
    // R.id.iv_activity_one_key_new_record_back, and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
