/*
 * Hosts the calculator screen. It shows a ViewPager holding one MainFragment, a tab button and a
 * settings button. The tab button either opens the fragment's pad-mode menu or returns the pager
 * to page 0. The settings button opens a popup menu whose actions are forwarded to the fragment.
 * The fields padMode and pageIndex are shared state: the fragment's pad-mode callback and the
 * pager's page listener update them, and both paths rebuild the tab button's text and icon.
 * Permission results are handed on to the shared permission requester.
 */
package com.branevia.com.autocalc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.branevia.com.autocalc.fragment.MainFragment;
import com.branevia.com.autocalc.utils.MyFragmentAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import helper.ActivityInitializer;
import com.evvario.permission.PermissionRequester2;

public class JisuanqiMainActivity extends AppCompatActivity {

    /**
     * Bound once in initButtons and used by the update methods, so those methods must not run
     * before onCreate binds the views.
     */
    private Button btnMainChoose, btnConvertChoose, btnSettings;
    private int tabTextColor, tabTextColorSelected;
    /**
     * padMode starts empty, so until the fragment reports a mode the tab title is formatted with
     * an empty string as argument 0.
     */
    private String textCalculatorMode, textCalculator, textConverter, padMode = "";
    private Drawable arrowDrawable;
    private PopupMenu popupMenu;
    private ViewPager viewPager;
    private MainFragment mainFragment;
    /**
     * Mirrors the pager's selected page; it is written only in onPageSelected and starts at 0 to
     * match the pager's first page.
     */
    private int pageIndex = 0;

    private long lastTime;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, JisuanqiMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * On page 0 the tab acts as a dropdown for the pad mode. On any other page the first tap only
     * moves back to page 0, and a second tap opens the menu.
     */
    private void onMainChooseClick(View v) {
        if (viewPager.getCurrentItem() == 0) {
            mainFragment.showPadModeMenu();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    private void onSettingsClick(View v) {
        popupMenu.show();
    }

    /**
     * Exit finishes the activity and the other known ids delegate to mainFragment. It returns true
     * for every id, unknown ones included, so the click always counts as handled.
     */
    private boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.action_exit) {
            finish();
        } else if (id == R.id.action_show_full) {
            mainFragment.showFull();
        } else if (id == R.id.action_show_functions) {
            mainFragment.showFunctions();
        } else if (id == R.id.action_custom_input) {
            mainFragment.showCustomInput();
        } else if (id == R.id.action_show_calc_step) {
            mainFragment.showCalcStep();
        }
        return true;
    }

    /**
     * Registered as the fragment's pad-mode listener in initView; it stores the new mode before
     * rebuilding the tab title, so the title always uses the latest mode.
     */
    private void onPadModeChanged(String mode) {
        padMode = mode;
        updateMainButton();
    }

    private void initResources() {
        Resources res = getResources();
        tabTextColor = res.getColor(R.color.tab_text, null);
        tabTextColorSelected = res.getColor(R.color.tab_text_color_selected, null);
        textCalculatorMode = res.getString(R.string.text_calculator_mode);
        textCalculator = res.getString(R.string.text_calculator);
        textConverter = res.getString(R.string.text_converter);
        arrowDrawable = res.getDrawable(R.drawable.ic_down_small_primary, null);
        // setCompoundDrawables draws with the drawable's own bounds, unlike the
        // WithIntrinsicBounds variant, so without this line the arrow would have zero size; 1..30
        // gives a 29x29 pixel icon.
        arrowDrawable.setBounds(1, 1, 30, 30);
    }

    private void initButtons() {
        btnMainChoose = findViewById(R.id.btn_main_choose);
        btnMainChoose.setVisibility(View.GONE);
        btnConvertChoose = findViewById(R.id.btn_convert_choose);
        btnSettings = findViewById(R.id.btn_settings);

        //Click Listeners
        btnMainChoose.setOnClickListener(this::onMainChooseClick);
        btnSettings.setOnClickListener(this::onSettingsClick);
    }

    private void initView() {
        // Configures the status bar with light icons, content fitted below the system bars, and a
        // bar color taken from the shared resource module.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(com.evtedex.commcon.R.color.tran)
                .init();

        viewPager = findViewById(R.id.view_pager_main);
        // Titles are blank strings, so the pager has no visible page labels.
        List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        mainFragment = MainFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mainFragment);
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Only onPageSelected does work: it records the page, then refreshes the tab button and
        // the popup items so both match the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                updateMainButton();
                updateMenuItems();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the fragment is created so its pad-mode changes reach updateMainButton.
        mainFragment.setOnPadModeChangedListener(this::onPadModeChanged);
    }

    private void initPopupMenu() {
        //-----------the implementation of mainPopupMenu---------------
        popupMenu = new PopupMenu(this, btnSettings);
        popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    /**
     * Page 0 enables the four fragment actions and page 1 disables them. Exit is never touched,
     * and any other page index leaves the items as they were.
     */
    private void updateMenuItems() {
        Menu menu = popupMenu.getMenu();
        switch (pageIndex) {
            case 0:
                menu.findItem(R.id.action_show_functions).setEnabled(true);
                menu.findItem(R.id.action_custom_input).setEnabled(true);
                menu.findItem(R.id.action_show_calc_step).setEnabled(true);
                menu.findItem(R.id.action_show_full).setEnabled(true);
                break;
            case 1:
                menu.findItem(R.id.action_show_functions).setEnabled(false);
                menu.findItem(R.id.action_custom_input).setEnabled(false);
                menu.findItem(R.id.action_show_calc_step).setEnabled(false);
                menu.findItem(R.id.action_show_full).setEnabled(false);
                break;
        }
    }

    /**
     * Only page 0 is styled: the main button gets the selected color, the formatted title and the
     * down arrow, while the convert button is reset to plain color, no icon and the converter
     * text. For example, a pattern "{0}" with padMode "X" yields the title "X".
     */
    private void updateMainButton() {
        switch (pageIndex) {
            case 0:
                btnMainChoose.setTextColor(tabTextColorSelected);
                btnMainChoose.setText(MessageFormat.format(textCalculatorMode, padMode));
                btnMainChoose.setCompoundDrawables(null, null, arrowDrawable, null);
                btnConvertChoose.setCompoundDrawables(null, null, null, null);
                btnConvertChoose.setText(textConverter);
                btnConvertChoose.setTextColor(tabTextColor);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jisuanqi_main);
        ActivityInitializer.init(this);
        // Resources load first because every updateMainButton call reads the colors, strings and
        // arrow; the popup menu comes last because it needs the bound settings button.
        initResources();
        initButtons();
        initView();
        initPopupMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so PermissionRequester2 can finish its pending requests.
        PermissionRequester2.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
