/*
 * Serves a fixed list of prebuilt Views as ViewPager pages. Each view is added to the container
 * when its page is instantiated and removed when it is destroyed, and the view itself is the key
 * matched in isViewFromObject.
 */
package com.lib.base.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * viewpager的适配器
 */

public class CommonViewPagerAdapter extends PagerAdapter {

    public List<? extends View> views;

    public CommonViewPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    public List<? extends View> getViews() {
        return views;
    }

    public void setViews(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a list
        // swapped in with setViews shows up.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
