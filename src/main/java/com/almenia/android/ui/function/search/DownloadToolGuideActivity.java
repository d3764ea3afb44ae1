/*
 * Shows a three-page swipe guide for downloading a tool. Each page is inflated from the same
 * layout with its own background and button label; the first two buttons move the pager to the
 * next page, and the last one closes the screen. The close button ends the activity from pages one
 * and two and is hidden on the last page, where the main button already does that. initView must
 * assign the pager before initData hands the pages to ViewPageViewHelp.
 */
package com.almenia.android.ui.function.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lib.base.mvp.page.BaseActivity;
import com.lib.base.widget.viewpager.ViewPageViewHelp;
import com.almenia.android.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadToolGuideActivity extends BaseActivity {

    private ViewPager mViewPager;

    private ViewPageViewHelp mViewPageViewHelp = new ViewPageViewHelp();

    /**
     * INVISIBLE rather than GONE keeps the close button's space, so all pages keep the same
     * layout.
     */
    private View createView(int backgroundRes, int labelRes, boolean isHide, View.OnClickListener clickListener) {
        View ret = LayoutInflater.from(this).inflate(R.layout.view_guide_download_tool, null);
        ret.setBackgroundResource(backgroundRes);

        TextView tvNext = ret.findViewById(R.id.tv_next);
        tvNext.setText(labelRes);
        tvNext.setOnClickListener(clickListener);

        View btnClose = ret.findViewById(R.id.btn_close);
        btnClose.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE);

        btnClose.setOnClickListener(v -> {
            finish();
        });

        return ret;
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, DownloadToolGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_tool_guide;
    }

    @Override
    public void initData() {
        List<View> viewList = new ArrayList<>();
        viewList.add(createView(R.drawable.ic_download_tool_gui1, R.string.next_step, false, v -> {
            // Pager indices start at 0, so page 0's button goes to index 1 and page 1's button to
            // index 2.
            mViewPager.setCurrentItem(1);
        }));
        viewList.add(createView(R.drawable.ic_download_tool_gui2, R.string.next_step, false, v -> {
            mViewPager.setCurrentItem(2);
        }));
        viewList.add(createView(R.drawable.ic_download_tool_gui3, R.string.tip_had_know, true, v -> {
            finish();
        }));
        // Called once all three views exist; the list order is the page order.
        mViewPageViewHelp.setup(mViewPager, viewList, null, 0, null);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.view_pager);
    }
}
