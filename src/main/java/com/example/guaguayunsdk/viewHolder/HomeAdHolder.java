/*
 * Holds the views of one ad row in a RecyclerView list: the ad image view, plus the context of the
 * inflated row.
 */
package com.example.guaguayunsdk.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.guaguayun.sdk.R;

public class HomeAdHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ImageView adImage;
    public HomeAdHolder(View view) {
        super(view);
        context = view.getContext();

        adImage = view.findViewById(R.id.ad_img);
    }
}
