/*
 * Provides a bottom navigation bar that inflates its own layout and turns taps into a tab
 * position: 0 for home, 1 for the buy image, 2 for mine. The click handlers all pass their
 * position to dispatchItemSelected, which forwards it to the registered listener if there is one.
 * Highlighting is separate: a caller must call updateTabState with a position to recolor the home
 * and mine tabs, because clicks alone do not change how the tabs look.
 */
package com.example.guaguayunsdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.guaguayun.sdk.R;

public class ButtonNavView extends RelativeLayout {
    /**
     * Assigned only after initViews returns, so initViews uses its own parameter while
     * updateTabState depends on this field having been set by the constructor.
     */
    public Context context;

    public TextView homeTextView;
    public ImageView buyImageView;
    public TextView myTextView;
    public RelativeLayout homeLayout;
    public RelativeLayout mineLayout;

    /**
     * Stays null until a listener is registered; clicks before then are dropped by
     * dispatchItemSelected.
     */
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }


    public ButtonNavView(Context context) {
        this(context, null);
    }

    public ButtonNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so every instance inflates its layout exactly
     * once.
     */
    public ButtonNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        this.context = context;
    }

    private void onHomeLayoutClick(View v) {
        dispatchItemSelected(0);
    }

    private void onMineLayoutClick(View v) {
        dispatchItemSelected(2);
    }

    private void onHomeTextClick(View v) {
        dispatchItemSelected(0);
    }

    private void onBuyImageClick(View v) {
        dispatchItemSelected(1);
    }

    private void onMyTextClick(View v) {
        dispatchItemSelected(2);
    }

    /**
     * Inflating with attachToRoot true makes this view the parent, so the findViewById calls
     * search its children; each id must exist in button_nav_lay or the following
     * setOnClickListener calls throw NullPointerException.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_nav_lay, this, true);

        homeTextView = findViewById(R.id.home_tv);
        buyImageView = findViewById(R.id.buy_img);
        myTextView = findViewById(R.id.my_tv);
        homeLayout = findViewById(R.id.home_lay);
        mineLayout = findViewById(R.id.mine_lay);

        // The home layout and its text view both report position 0, and the mine layout and its
        // text view both report 2, so a tap on either part of a tab gives the same result.
        homeLayout.setOnClickListener(this::onHomeLayoutClick);

        mineLayout.setOnClickListener(this::onMineLayoutClick);

        homeTextView.setOnClickListener(this::onHomeTextClick);

        buyImageView.setOnClickListener(this::onBuyImageClick);

        myTextView.setOnClickListener(this::onMyTextClick);
    }

    /**
     * Only reports the position and leaves the tab colors and icons untouched.
     */
    public final void dispatchItemSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    /**
     * Position 1 dims both tabs, for example updateTabState(1) sets both texts to un_teal_700 with
     * the unclick icons; any value other than 0, 1 or 2 changes nothing.
     */
    public void updateTabState(int position) {
        if (position == 0) {
            homeTextView.setTextColor(context.getResources().getColor(R.color.teal_700));
            Drawable homeIcon = ContextCompat.getDrawable(context, R.drawable.home_icon);
            homeTextView.setCompoundDrawablesWithIntrinsicBounds(null, homeIcon, null, null);

            myTextView.setTextColor(context.getResources().getColor(R.color.un_teal_700));
            Drawable myIcon = ContextCompat.getDrawable(context, R.drawable.my_unclick);
            myTextView.setCompoundDrawablesWithIntrinsicBounds(null, myIcon, null, null);
        } else if (position == 1) {
            homeTextView.setTextColor(context.getResources().getColor(R.color.un_teal_700));
            Drawable homeIcon = ContextCompat.getDrawable(context, R.drawable.home_unclick);
            homeTextView.setCompoundDrawablesWithIntrinsicBounds(null, homeIcon, null, null);

            myTextView.setTextColor(context.getResources().getColor(R.color.un_teal_700));
            Drawable myIcon = ContextCompat.getDrawable(context, R.drawable.my_unclick);
            myTextView.setCompoundDrawablesWithIntrinsicBounds(null, myIcon, null, null);
        } else if (position == 2) {
            homeTextView.setTextColor(context.getResources().getColor(R.color.un_teal_700));
            Drawable homeIcon = ContextCompat.getDrawable(context, R.drawable.home_unclick);
            homeTextView.setCompoundDrawablesWithIntrinsicBounds(null, homeIcon, null, null);

            myTextView.setTextColor(context.getResources().getColor(R.color.teal_700));
            Drawable myIcon = ContextCompat.getDrawable(context, R.drawable.my_click);
            myTextView.setCompoundDrawablesWithIntrinsicBounds(null, myIcon, null, null);

        }
    }

    // 设置监听器的方法
    public void setOnNavigationItemSelectedListener(OnItemSelectedListener listener) {
        // Replaces any earlier listener, and passing null stops positions from being reported.
        this.listener = listener;
    }
}
