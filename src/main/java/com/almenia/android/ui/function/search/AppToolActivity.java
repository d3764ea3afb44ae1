/*
 * Drives the app-and-tool search screen: the user types or picks a hot label, AppToolPresenter
 * runs the queries, and the presenter calls back into the public bind, load-more and empty methods
 * here to fill the views. Three panels (hot labels, results, empty) are toggled so that one is
 * visible at a time, while the tool section inside the results is shown or hidden on its own.
 * initView must run before initListener and initData, because both use the views and adapters it
 * creates. Most tap handlers first close an open soft keyboard and treat that tap as used up, so
 * the user has to tap again to act.
 */
package com.almenia.android.ui.function.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lib.base.mvp.page.BaseActivity;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AppInfo;
import com.almenia.data.bean.resp.ToolInfo;
import com.almenia.data.model.UserManager;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class AppToolActivity extends BaseActivity {

    /**
     * Created in initData and still null before it, which is why onDestroy checks it before use.
     */
    private AppToolPresenter mPresenter;
    private EditText mEtInput;
    private HotLabelAdapter mLabelAdapter;
    private SearchAppAdapter mAppAdapter;
    private SearchToolAdapter mToolAdapter;
    private TextView mBtnMoreApp;
    private TextView mBtnMoreTool;
    private RecyclerView mRecyclerLabel;
    private RecyclerView mRecyclerApp;
    private RecyclerView mRecyclerTool;
    private ViewGroup mViewLabel;
    private ViewGroup mViewSearch;
    private ViewGroup mViewTool;
    private ViewGroup mViewEmpty;

    /** 收集用户行为数据 */
    private void collectData(String event) {
        // Statistics errors are caught and only printed, so a tracking failure does not escape
        // into the click handler that reported the event.
        try {
            StatisticsManager.getInstance().toCollectUserData(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** if(隐藏键盘 返回 true,else  返回false)  */
    private boolean hideKeySoftInputFirst() {
        // A true result tells the caller that this tap only dismissed the keyboard and should not
        // trigger its action.
        boolean result = KeyboardUtils.isSoftInputVisible(this);
        if (result) {
            KeyboardUtils.hideSoftInput(AppToolActivity.this);
        }
        return result;
    }

    /** 购买连接打开 */
    private void toBuy() {
        // The flag passed to mapJsonForWeb is whether the page URL stored under key 1000L already
        // contains a "?", and the returned parameter string is appended to that same URL.
        BaseReqInfo reqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(1000L);
        WebViewActivity.toActivity(this, url + reqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?")), true);
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AppToolActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shown at start through the presenter's initData and whenever a search is refused because the
     * input is blank.
     */
    public void bindHotLabel() {
        mViewLabel.setVisibility(View.VISIBLE);
        mViewSearch.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.GONE);
    }

    /**
     * Called only when the first page of app results is non-empty; it replaces the list, and
     * INVISIBLE rather than GONE keeps the more button's space on the last page.
     */
    public void bindSearchAppData(List<AppInfo> appList, boolean isLastPage) {
        mViewLabel.setVisibility(View.GONE);
        mViewSearch.setVisibility(View.VISIBLE);
        mViewEmpty.setVisibility(View.GONE);
        mAppAdapter.setNewInstance(appList);
        mBtnMoreApp.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Leaves the three main panels alone. A null or empty list hides the tool section, and after a
     * failed request the presenter passes an empty list with isLastPage true, which hides the
     * section and the more button.
     */
    public void bindSearchToolData(List<ToolInfo> toolList, boolean isLastPage) {
        boolean showTool = toolList != null && toolList.size() > 0;
        mViewTool.setVisibility(showTool ? View.VISIBLE : View.GONE);
        mBtnMoreTool.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
        mToolAdapter.setNewInstance(toolList);
    }

    /**
     * AutoSizeConfig is a shared singleton, so this 360 x 780 dp baseline is set before the layout
     * is inflated and stays in effect after this screen.
     */
    @Override
    public int getLayoutId() {
        //修改密度自适应的宽高基准
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.activity_install_tool;
    }

    @Override
    public void initData() {
        // The presenter's initData calls bindHotLabel straight back, so the hot label panel is the
        // starting state.
        mPresenter = new AppToolPresenter(this);
        mPresenter.initData();
        //热门搜索标签
        List<String> hotLabels = PreManager.getInstance().getSearchHotAppInstall();
        mLabelAdapter.setNewInstance(hotLabels);
    }

    @Override
    public void initListener() {
        // Tapping empty space only hides the keyboard and triggers no action.
        findViewById(R.id.root_view).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
        });

        findViewById(R.id.btn_back).setOnClickListener(v -> {
            // If the keyboard was open, this tap only closes it and the screen stays open.
            if (hideKeySoftInputFirst()) {
                return;
            }
            finish();
        });

        findViewById(R.id.btn_buy).setOnClickListener(v -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            toBuy();
        });

        mBtnMoreApp.setOnClickListener(v -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            mPresenter.loadMoreApps();
        });

        mBtnMoreTool.setOnClickListener(v -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            mPresenter.loadMoreTools();
        });

        findViewById(R.id.btn_search).setOnClickListener(v -> {
            // searchKey returns false for empty or whitespace-only text and sends no request; the
            // keyboard is hidden in either case, and the event is logged even when no search ran.
            boolean isSearch = mPresenter.searchKey(mEtInput.getText().toString());
            hideKeySoftInputFirst();

            if (!isSearch) {
                //没有执行搜索操作，显示热门标签
                bindHotLabel();
            }

            collectData("Phone_AppTools_search");
        });

        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled and consumed by returning true; other
            // actions return false so the system handles them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                boolean isSearch = mPresenter.searchKey(mEtInput.getText().toString());
                hideKeySoftInputFirst();

                if (!isSearch) {
                    //没有执行搜索操作，显示热门标签
                    bindHotLabel();
                }

                collectData("Phone_AppTools_search");
                return true;
            }
            return false;
        });


        // The label is copied into the input with the cursor at its end before searching, so the
        // box shows the key that produced the results.
        mLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            String label = mLabelAdapter.getItem(position);
            mEtInput.setText(label);
            mEtInput.setSelection(label.length());

            mPresenter.searchKey(label);
        });

        // The child listener below only fires for view ids registered here.
        mAppAdapter.addChildClickViewIds(R.id.btn_to_buy);
        mAppAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.btn_to_buy) {
                // Buying requires a login: logged-out users are sent to the login screen, and the
                // buy event is recorded only when the purchase page opens.
                if (UserManager.getInstance().isLogin()) {
                    toBuy();
                    collectData("Phone_AppTools_buy");
                } else {
                    LoginActivity.toActivity(this);
                }
            }
        });

        // Both the per-tool download button and the btn_how button open the same guide and log the
        // same event.
        mToolAdapter.addChildClickViewIds(R.id.btn_to_download);
        mToolAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.btn_to_download) {
                DownloadToolGuideActivity.toActivity(this);
                collectData("Phone_AppTools_instructions");
            }
        });

        findViewById(R.id.btn_how).setOnClickListener(v -> {
            if (hideKeySoftInputFirst()) {
                return;
            }
            DownloadToolGuideActivity.toActivity(this);
            collectData("Phone_AppTools_instructions");
        });

        findViewById(R.id.btn_clear_input).setOnClickListener(v -> {
            // Only the text is cleared; the panels and the presenter's stored key and pages stay
            // as they were.
            mEtInput.setText("");
        });
    }

    @Override
    public void initView() {
        // Every field used by the listeners and by the presenter callbacks is assigned here.
        mEtInput = findViewById(R.id.et_input);

        mViewLabel = findViewById(R.id.view_label);
        mRecyclerLabel = findViewById(R.id.recycler_label);
        mLabelAdapter = new HotLabelAdapter();
        mRecyclerLabel.setAdapter(mLabelAdapter);

        mViewSearch = findViewById(R.id.view_search);
        mRecyclerApp = findViewById(R.id.recycler_app);
        mAppAdapter = new SearchAppAdapter();
        mRecyclerApp.setAdapter(mAppAdapter);

        mViewTool = findViewById(R.id.view_tool);
        mRecyclerTool = findViewById(R.id.recycler_tool);
        mToolAdapter = new SearchToolAdapter();
        mRecyclerTool.setAdapter(mToolAdapter);

        mBtnMoreApp = findViewById(R.id.btn_more_app);
        mBtnMoreTool = findViewById(R.id.btn_more_tool);

        mViewEmpty = findViewById(R.id.view_empty);
    }

    /**
     * Called by loadMoreApps after a successful page; it appends rather than replaces, so earlier
     * pages stay in the list.
     */
    public void loadMoreAppData(List<AppInfo> appList, boolean isLastPage) {
        mAppAdapter.addData(appList);
        mBtnMoreApp.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
    }

    public void loadMoreToolData(List<ToolInfo> toolList, boolean isLastPage) {
        mToolAdapter.addData(toolList);
        mBtnMoreTool.setVisibility(isLastPage ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The presenter unsubscribes its HttpTask here, so no search callback reaches this
        // activity after it is destroyed.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Called when the first app page is empty or the app request fails; the tool section's
     * visibility is not changed here.
     */
    public void showSearchEmpty() {
        mViewLabel.setVisibility(View.GONE);
        mViewSearch.setVisibility(View.GONE);
        mViewEmpty.setVisibility(View.VISIBLE);
    }
}
