/*
 * Feeds a banner with device screenshot pages. Each page inflates one item view and hands its
 * device to that view to draw.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almenia.android.R;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class PreShotScreenBannerAdapter extends BannerAdapter<UserMobileDevice, PreShotScreenBannerHolder> {

    private Context context;

    public PreShotScreenBannerAdapter(Context context,List<UserMobileDevice> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(PreShotScreenBannerHolder preShotScreenBannerHolder, UserMobileDevice data, int position, int size) {
       // All drawing is delegated to the item view, and the position and size are not used.
       preShotScreenBannerHolder.preShotScreenBannerItemView.toBindData(data);
    }



    @Override
    public PreShotScreenBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
       // Inflated with attachToRoot false, because the banner's RecyclerView attaches the page
       // itself.
       View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pre_show_screen_banner_item, parent, false);
       return new PreShotScreenBannerHolder(view);
    }
}
