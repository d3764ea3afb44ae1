/*
 * Handles pages the same way as CommonViewPagerAdapter and adds page titles for a tab strip.
 * Without a getItemPosition override, pages keep their positions on notifyDataSetChanged.
 */
package com.lib.base.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * viewpager的适配器
 */

public class CommonViewPagerAndTabAdapter extends PagerAdapter {

    public List<? extends View> views;
    public List<String> titles;

    public CommonViewPagerAndTabAdapter(List<? extends View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view found at the position rather than the passed object, so the views must
        // keep their order while pages are live.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list exists and matches the page count; otherwise the base
        // class result, null, is returned.
        if (titles == null || titles.size() != views.size()) return super.getPageTitle(position);
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
