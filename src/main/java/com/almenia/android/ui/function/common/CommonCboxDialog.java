/*
 * Shows a confirm/cancel dialog whose confirm action works only after a privacy checkbox has been
 * ticked. initView looks up the views and underlines the privacy link, initData attaches the click
 * handlers, and binData sets the texts and the HintCallBack. Confirming while the box is unticked
 * shows a toast and keeps the dialog open; cancelling calls the callback and then dismisses.
 */
package com.almenia.android.ui.function.common;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;

/**
 * 需勾选隐私协议后才能确认的提示对话框
 */
public class CommonCboxDialog extends BaseDialog implements View.OnClickListener {
  
  private TextView dlgHintContent;
  private TextView dlgHintCancel;
  private TextView dlgHintSure;
  private HintCallBack mCallBack;
  private CheckBox mCbPrivate;
  private TextView mTvPrivate;
  
  /**
   * Each text is applied only when its view has already been found and the given string is
   * non-empty. Calling this before the views exist, or with empty strings, therefore keeps the
   * layout's texts, while the callback is stored in every case.
   */
  public void binData(String content, String hintCancel, String hintSure, HintCallBack callBack) {
    if (dlgHintContent != null && !TextUtils.isEmpty(content)) {
      dlgHintContent.setText(content);
    }
    if (dlgHintCancel != null && !TextUtils.isEmpty(hintCancel)) {
      dlgHintCancel.setText(hintCancel);
    }
    if (dlgHintSure != null && !TextUtils.isEmpty(hintSure)) {
      dlgHintSure.setText(hintSure);
    }
    mCallBack = callBack;
  }

  /**
   * Does the same as the four-argument version and also calls setCancelable, which decides whether
   * the back key can close the dialog.
   */
  public void binData(String content, String hintCancel, String hintSure, HintCallBack callBack, boolean cancelAble) {
    if (dlgHintContent != null && !TextUtils.isEmpty(content)) {
      dlgHintContent.setText(content);
    }
    if (dlgHintCancel != null && !TextUtils.isEmpty(hintCancel)) {
      dlgHintCancel.setText(hintCancel);
    }
    if (dlgHintSure != null && !TextUtils.isEmpty(hintSure)) {
      dlgHintSure.setText(hintSure);
    }
    mCallBack = callBack;
    setCancelable(cancelAble);
  }
  
  public interface HintCallBack {
    void sure();
    
    void cancle();
  }
  
  public CommonCboxDialog(Context context) {
    super(context, R.style.dlg_wait);
  }
  
  /**
   * Shows the dialog before returning it, so texts and the callback are bound afterwards through
   * binData on the returned instance.
   */
  public static CommonCboxDialog showDialog(Context context) {
    CommonCboxDialog cpwUtil = new CommonCboxDialog(context);
    cpwUtil.show();
    return cpwUtil;
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.dlg_commcon_cb_hint;
  }
  
  @Override
  public void initData() {
    // The handlers are attached here rather than in initListener, which is left empty.
    dlgHintSure.setOnClickListener(this);
    dlgHintCancel.setOnClickListener(this);
    mTvPrivate.setOnClickListener(this);
  }
  
  @Override
  public void initListener() {
  }
  
  @Override
  public void initView() {
    dlgHintContent = (TextView) findViewById(R.id.dlg_hint_content);
    dlgHintCancel = (TextView) findViewById(R.id.dlg_hint_cancel);
    dlgHintSure = (TextView) findViewById(R.id.dlg_hint_sure);
    mCbPrivate = findViewById(R.id.cb_private);
    mTvPrivate = findViewById(R.id.tv_private);
    mTvPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //设置下划线
    mTvPrivate.getPaint().setAntiAlias(true);  //抗锯齿
  }
  
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_private) {
      // Opens the privacy policy page in WebViewActivity and leaves the dialog open.
      WebViewActivity.toActivity(getContext(), "www.vendor.example/privacy-policy.html");
    } else if (id == R.id.dlg_hint_cancel){
      if (mCallBack != null) {
        mCallBack.cancle();
      }
      dismiss();
    } else if (id == R.id.dlg_hint_sure){
      // An unticked box blocks confirming: the callback is not called and the dialog stays open.
      if(mCbPrivate.isChecked()) {
        if (mCallBack != null) {
          mCallBack.sure();
        }
        dismiss();
      }else {
        Toaster.showShort(R.string.upload_hint_error);
      }
    }
  }
}
