/*
 * Supplies the twelve fixed keys of the mask code keypad and binds each one to its label,
 * background and text colour. Digits show their own text in black on white, while "X" and "=" are
 * drawn as Delete and OK in white on their own backgrounds.
 */
package com.almenia.android.ui.function.mime;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

import java.util.Arrays;
import java.util.List;

public class AppMaskPwdAdapter extends BaseQuickAdapter<String , BaseViewHolder> {
    List<String> lists = null;

    public AppMaskPwdAdapter() {
        super(R.layout.item_app_mask_pwd);
         // The order fills the three-column grid row by row, so the last row reads X, 0, =. These
         // strings are exactly what the activity's click listener receives.
         lists =  Arrays.asList("1", "2", "3" , "4", "5", "6" , "7", "8", "9" , "X" , "0" , "=");
        setList(lists);
    }
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        // Delete and confirm keys show their word on their red and green background.
        if ("X".equals(item)) {
            baseViewHolder.setText(R.id.text , "Delete");
            baseViewHolder.setBackgroundResource(R.id.item , R.drawable.selector_app_mask_pwd_del);
            baseViewHolder.setTextColor(R.id.text , getContext().getColor(R.color.white));
        }else if("=".equals(item)){
            baseViewHolder.setText(R.id.text , "OK");
            baseViewHolder.setBackgroundResource(R.id.item , R.drawable.selector_app_mask_pwd_equal);
            baseViewHolder.setTextColor(R.id.text , getContext().getColor(R.color.white));
        }else{
            baseViewHolder.setText(R.id.text , item);
            baseViewHolder.setBackgroundResource(R.id.item , R.drawable.selector_app_mask_pwd_white);
            baseViewHolder.setTextColor(R.id.text , getContext().getColor(R.color.black));
        }
    }
}
