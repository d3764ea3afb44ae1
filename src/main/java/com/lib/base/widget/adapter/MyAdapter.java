package com.lib.base.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments where a page can be swapped for a new fragment: the caller replaces the list
 * entry, sets that page's update flag and calls notifyDataSetChanged; the page is then rebuilt
 * with the new fragment and its flag cleared.
 */
public class MyAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final boolean[] updateFlags;

    public MyAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, boolean[] updateFlags) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.updateFlags = updateFlags;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments == null ? -1 : fragments.indexOf(object);
        if (index < 0 || (updateFlags != null && index < updateFlags.length && updateFlags[index])) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (updateFlags != null && position < updateFlags.length) {
            updateFlags[position] = false;
        }
        return super.instantiateItem(container, position);
    }
}
