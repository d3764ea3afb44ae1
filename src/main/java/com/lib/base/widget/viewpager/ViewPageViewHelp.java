/*
 * Ties a ViewPager to a parallel list of tab views and hands display work to a PageSwitchListener.
 * setup installs a CommonViewPagerAdapter over the page list, registers itself as the page-change
 * listener, and tags each tab with its index before setting itself as the tab's click listener. A
 * tab click turns the pager, and the pager's page selection then runs updateSelection.
 * updateSelection tells the listener which tab is selected and which page to show. Tab and page
 * lists are matched by index, so they must keep the same length and order.
 */
package com.lib.base.widget.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

        /**
         * ViewPager的页面切换辅助，将主要的业务处理封装交由接口实现
         * 例如：
         *            mViewPageViewHelp = new ViewPageViewHelp();
         *            List<View> tabViewList = new ArrayList<View>();
         *            List<View> pageViewList = new ArrayList<View>();
         *            tabViewList.add(tab1);
         *            pageViewList.add(view1);
         *            tabViewList.add(tab2);
         *              pageViewList.add(view2);
         *            mViewPageViewHelp.setup(vp, pageViewList, tabViewList, 1, new PageSwitchListener() {
         *                 @Override
         *                 public void showPage(View pageView) {
         *
         *                 }
         *
         *                 @Override
         *                 public void setTabSelected(View tab, boolean selected) {
         *
         *                 }
         *             });
         *
         */

        public class ViewPageViewHelp implements ViewPager.OnPageChangeListener, View.OnClickListener {

            /**
             * Tab展示页面接口
             */
            public interface PageSwitchListener {
                /**
                 * 设置Tab选中或者非选中的显示状态
                 * @param tab 要设置的Tab对象
                 * @param selected true 选中，false 非选中
                 */
                void setTabSelected(View tab, boolean selected);
                /**
                 * 显示某个选中的tab对应的页面
                 * @param pageView 选中Tab对应的页面
                 */
                void showPage(View pageView);
            }

            /**
             * These are the same list objects passed to setup, so changing those lists later
             * changes what the helper indexes.
             */
            public List<View> pageViews;
            public List<View> tabViews;
            public PageSwitchListener listener;
            public ViewPager pager;

            /**
             * 装配方法（调用此方法完成ViewPager和Tab页面的装配)
             * @param pager ViewPager对象，用于展示页面
             * @param pageViewList 要展示的页面列表
             * @param tabViewList  按钮Tab的列表
             * @param index ViewPager要展示页面的默认索引
             * @param switchListener 页面切换监听接口，用于处理页面切换事件
             */
            public void setup(ViewPager pager, List<View> pageViewList, List<View> tabViewList,
                              int index,
                              PageSwitchListener switchListener) {
                this.pager = pager;
                this.tabViews = tabViewList;
                this.pageViews = pageViewList;
                this.listener = switchListener;

                // setOnPageChangeListener keeps a single listener, so one registered elsewhere on
                // the pager through this method is replaced.
                pager.setOnPageChangeListener(this);
                CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(pageViewList);
                this.pager.setAdapter(adapter);
                if (tabViews != null) {
                    for (int i = 0; i < tabViews.size(); i++) {
                        View view = tabViews.get(i);
                        // onClick reads this index tag back to pick the page.
                        view.setTag(Integer.valueOf(i));
                        view.setOnClickListener(this);
                    }
                }

                this.pager.setCurrentItem(index);

                // The initial state is pushed straight to the listener instead of waiting for a
                // page-change event. index must be a valid page position, or get throws.
                if (listener != null) {
                    if (!pageViews.isEmpty()) {
                        listener.showPage(pageViews.get(index));
                    }

                    if (tabViews != null && tabViews.size() > index) {
                        listener.setTabSelected(tabViews.get(index), true);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                //空方法
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            /**
             * With no tabs or only one tab, nothing is reported, so a single-tab setup gets
             * showPage only from setup. Otherwise each tab gets setTabSelected, true only at
             * position, and showPage is called once for the matching page. For example, position 2
             * of 3 tabs deselects tabs 0 and 1 and shows page 2.
             */
            public final void updateSelection(int position) {
                if (tabViews == null) {
                    return;
                }
                int tabCount = tabViews.size();
                if (tabCount <= 1) {
                    return;
                }
                for (int i = 0; i < tabCount; i++) {
                    if (i == position) {
                        if (listener != null) {
                            listener.setTabSelected(tabViews.get(i), true);
                            listener.showPage(pageViews.get(i));
                        }
                    } else {
                        if (listener != null) {
                            listener.setTabSelected(tabViews.get(i), false);
                        }
                    }
                }
            }

            @Override
            public void onClick(View v) {
                // The tag is the Integer index set in setup. ViewPager reports onPageSelected only
                // when the page actually changes, so clicking the current tab produces no listener
                // calls.
                int tag = (Integer) v.getTag();
                pager.setCurrentItem(tag);
            }

            /**
             * 返回ViewPager根据页码委托的页面列表
             * @return ViewPager页面展示委托的页面列表
             */
            public List<View> getPageViews() {
                // Returns the list given to setup, or null before setup has run.
                return pageViews;
            }
        }
