/*
 * A floating button that the user can drag around inside a FrameLayout parent. It inflates a
 * layout into itself that holds a main icon, a second icon, a background and a tips label. Touches
 * on either icon move the view by rewriting its margins. Releasing the touch saves the position
 * per user as "left|top" in shared preferences, and a release without a drag calls the listener.
 * Four seconds after construction and after each release, a runnable on the shared handler docks
 * the view against the nearer side and records the docked shape in type, which setNetIcon then
 * uses to choose the icon set.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.MenuActionListener;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.model.UserManager;
import com.ixmelia.libtxim.IMManager;

import me.jessyan.autosize.AutoSizeConfig;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class DragImageView extends FrameLayout implements View.OnTouchListener {
    /**
     * Height of the parent, copied in onLayout; it is the vertical limit for dragging and for the
     * clamped top margin.
     */
    private int screenHeight;

    /**
     * Width of the parent, copied in onLayout and 0 before the first layout; half of it decides
     * whether the view belongs to the start or the end side.
     */
    private int screenWidth;
    //其中， 0是竖屏  1是横屏
    private int myOrientation;

    /**
     * Measured width and height recorded by onMeasure; the drag code uses them as the view's
     * extent when clamping, so they reflect the size at the last measure.
     */
    private int width;
    private int height;

    /**
     * Receives clickMenu for a tap on iv1 and toCustomer for a tap on iv2; when null, a tap only
     * repositions and reschedules docking.
     */
    private MenuActionListener listener;

    /**
     * inflate with this as root and attachToRoot true returns the root, so this field refers to
     * this view itself.
     */
    private FrameLayout view;
    /**
     * Main icon: a 50dp circle while free, or a 25dp-wide edge image after docking alone, with art
     * picked from currentNetState.
     */
    private ImageView iv1;
    /**
     * Second icon, placed 50dp from the start so it sits right of iv1; visible only in the
     * 100dp-wide form.
     */
    private ImageView iv2;

    private View bgView;

    private FrameLayout flRoot;

    private TextView tvTips;
    /**
     * Touch position inside the touched child at ACTION_DOWN; MOVE and UP subtract it from later
     * positions to get the displacement.
     */
    private float downX;
    private float downY;

    /**
     * Bound to the looper of the constructing thread; all docking and re-enabling runnables go
     * through it. Detaching nulls it and attaching creates a new one.
     */
    private Handler handler = new Handler();
    /**
     * Set in ACTION_MOVE once the threshold is passed and read in ACTION_UP to tell a drag from a
     * tap; DOWN clears it and so does UP after a drag.
     */
    private boolean isDrag = false;
    private boolean isFirst = true;
    /**
     * The runnable sets 1 or 2 when it docks alone at an edge and 0 when it shows the wide form;
     * every touch resets it to 0.
     */
    private int type = 0; //0 全显示 1左侧显示 2。右侧支持
    /**
     * A value outside 1 to 3 matches no case in any switch, so iv1 keeps whatever image it had.
     */
    private int currentNetState = 1;//1=》网络良好  2=》网络 中等  3=》网络低

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The first docking is scheduled here for 4 seconds later, so a view that is never touched
     * still snaps to an edge.
     */
    public DragImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 4*1000);
        }
    }

    /**
     * Reads the orientation attribute, builds the child views and wires both icons to onTouch.
     * Sizing and the restored position are deferred into a post, because layout params are needed
     * and the view must be attached first.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.lib.base.R.styleable.DragImageView);
        // When the attribute is unset, the value is 0 (portrait).
        myOrientation = ta.getInt(com.lib.base.R.styleable.DragImageView_dragOrientation, 0);
        //获取布局文件
        view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.view_taoxin_drag_image, this);
        // Children may draw outside this view's bounds.
        setClipChildren(false);
//添加布局文件到自定义的布局
        bgView=view.findViewById(R.id.bg_view);
        flRoot = view.findViewById(R.id.fl_root);
        iv1 = view.findViewById(R.id.iv1);
        iv2 = view.findViewById(R.id.iv2);
        tvTips = view.findViewById(R.id.tv_tips);
        iv1.setOnTouchListener(this);
        iv2.setOnTouchListener(this);
        // view.post runs after attachment, when getLayoutParams() is available; the body resets
        // the view to the start side and then applies any saved position.
        view.post(new Runnable() {
            @Override
            public void run() {

                // The cast requires the parent to hand out FrameLayout.LayoutParams, so the parent
                // must be a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
                layoutParams.setMargins(0, SizeUtils.dp2px(50f), 0, 0);
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(0);
                layoutParams.gravity = Gravity.START;
                // Starting from 0 makes the first docking go to the start side unless a saved
                // position below overrides it.
                RawX = 0;
                // When this combined check passes, the view is 100x50dp with the background and
                // iv2 shown, and the tips label follows hasLastMessage; otherwise only the 50x50dp
                // main icon is visible.
                if (PreManager.getInstance().openCode(1004)  &&!FlavorUtils.isNortaren()&&!FlavorUtils.isKpygn()) {
                    bgView.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    layoutParams.height = SizeUtils.dp2px(50f);
                    layoutParams.width = SizeUtils.dp2px(100f);
                    if (IMManager.getInstance().hasLastMessage()) {
                        tvTips.setVisibility(View.VISIBLE);
                    } else {
                        tvTips.setVisibility(View.GONE);
                    }
                } else {
                    bgView.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    layoutParams.height = SizeUtils.dp2px(50f);
                    layoutParams.width = SizeUtils.dp2px(50f);
                }
               setLayoutParams(layoutParams);



                // iv1 always gets a fixed 50x50dp box at the start, whichever form the view has.
                FrameLayout.LayoutParams layoutParams2 = new LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(50f));
                layoutParams2.gravity = Gravity.START;
                switch (currentNetState) {
                    case 1:
                        iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                        break;
                    case 2:
                        iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_mid);
                        break;
                    case 3:
                        iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_low);
                        break;
                }
                iv1.setLayoutParams(layoutParams2);

                // The background and flRoot share one 100x50dp params object and keep that size
                // even when the view itself is 50dp wide.
                LayoutParams flRootParams = new LayoutParams(SizeUtils.dp2px(100f), SizeUtils.dp2px(50f));
                bgView.setLayoutParams(flRootParams);
                flRoot.setLayoutParams(flRootParams);

                // A 43dp square offset by 50dp and centred vertically, so iv2 sits right beside
                // iv1 within the 100dp width.
                LayoutParams ivCustomParams = new LayoutParams(SizeUtils.dp2px(43f), SizeUtils.dp2px(43f));
                ivCustomParams.setMarginStart(SizeUtils.dp2px(50f));
                ivCustomParams.gravity=Gravity.CENTER_VERTICAL;
                iv2.setLayoutParams(ivCustomParams);

                iv2.setPadding(SizeUtils.dp2px(9f),0,SizeUtils.dp2px(9f),0);
                // Uses whatever myOrientation holds when the post runs; onMeasure overwrites the
                // XML value on each measure.
                if (myOrientation == 0) {


                    // The value is written by ACTION_UP as "left|top". The split pattern is a
                    // character class because a bare | is a regex operator. Example: "700|300"
                    // with screenWidth 1080 gives RawX 700 > 540, so the gravity is END and the
                    // top margin is 300. The saved left only chooses a side; it is not applied as
                    // a margin. A part that is not an integer makes parseInt throw.
                    String string = SharedPreUtil.getString(BaseApplication.context(), "sp_shu_lt" + UserManager.getInstance().getUserId());
                    if (!StringUtil.isBlank(string)) {
                        String[] split = string.split("[|]");
                        if (split != null) {
                            if (split.length == 2) {
                                int rawX = Integer.parseInt(split[0]);
                                int rawY = Integer.parseInt(split[1]);
                                RawX = rawX;
                                // While screenWidth is still 0, any positive saved x chooses END.
                                if (RawX > screenWidth / 2f) {
                                    layoutParams.gravity = Gravity.END;

                                } else {
                                    layoutParams.gravity = Gravity.START;
                                }
                                layoutParams.topMargin = rawY;

                                setLayoutParams(layoutParams);
                            }
                        }
                    }

                } else {
                    // The same restore as the other branch, read from the other orientation's key.
                    String string = SharedPreUtil.getString(BaseApplication.context(), "sp_heng_lt" + UserManager.getInstance().getUserId());
                    if (!StringUtil.isBlank(string)) {
                        String[] split = string.split("[|]");
                        if (split != null) {
                            if (split.length == 2) {
                                int rawX = Integer.parseInt(split[0]);
                                int rawY = Integer.parseInt(split[1]);
                                RawX = rawX;
                                if (RawX > screenWidth / 2f) {
                                    layoutParams.gravity = Gravity.END;

                                } else {
                                    layoutParams.gravity = Gravity.START;
                                }
                                layoutParams.topMargin = rawY;
                                setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the platform dimension named status_bar_height at runtime and returns it in pixels.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }


    /**
     * True only during a gesture that has moved past the threshold; it lets callers tell a drag
     * from a tap.
     */
    public boolean isDrag() {
        return isDrag;
    }


    /**
     * Recreates the handler that detaching nulled. Attaching again does not schedule docking; that
     * waits for the next release, cancel, showCustomTip or toMoveRound.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler == null) {
            handler = new Handler();
        }
    }

    /**
     * Drops the pending docking and re-enable runnables. If the view is detached within 300ms of a
     * release, runnableEnable never runs and the view remains disabled. A null handler also turns
     * showCustomTip and toMoveRound into no-ops.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Takes the parent's size as the area to move in, then keeps the top margin inside [0,
     * parentHeight - height]. Example: parent 800px, view 150px, margin 700 gives 650. A parent
     * shorter than the view gives 0. Changing the margin requests another layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        View parent = (View) getParent();
        screenWidth = parent.getWidth();
        screenHeight = parent.getHeight();

        LayoutParams params = (LayoutParams) getLayoutParams();
        int newTop = Math.max(0, Math.min(params.topMargin, screenHeight - getHeight()));

        if (params.topMargin != newTop) {
            params.topMargin = newTop;
            setLayoutParams(params);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The AutoSize design size is set globally on every measure; the two branches swap 375 and
        // 812 between width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The orientation is derived again on every measure, replacing the XML attribute: 0 when
        // ScreenUtils.isLandscape() is true, 1 otherwise. It decides which saved key ACTION_UP writes.
        myOrientation = ScreenUtils.isLandscape() ? 0 : 1;

        if (ScreenUtils.isLandscape()) {

            AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812);
        } else {

            AutoSizeConfig.getInstance().setDesignWidthInDp(812).setDesignHeightInDp(375);
        }
        // Stored for the drag maths in onTouch, which needs the size currently on screen.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    // 拖动判定阈值，按下后移动距离超过该值视为拖动
    private final int SL = 20;
    /**
     * The x coordinate the docking runnable compares with half the width. It is set to 0 or the
     * saved x when restoring, and to getLeft() after a drag; a tap does not change it.
     */
    private float RawX = 0;

    /**
     * Posted 300ms after each release; until it runs, isEnabled() is false and onTouch ignores new
     * touches.
     */
    Runnable runnableEnable = new Runnable() {
        @Override
        public void run() {
            setEnabled(true);
        }
    };
    /**
     * Docks the view. The start and end margins are zeroed so that gravity alone sets the
     * horizontal position, while the top margin stays. On the start side, the view shrinks to 50dp
     * with a 25dp-wide left-edge iv1 and type 1. On the end side, iv1 gets a 25dp start margin and
     * a right-edge image, with type 2. In both cases, when the combined check and hasLastMessage
     * hold, the 100dp form with the circle icon is shown instead and type is 0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LayoutParams bgParams = new LayoutParams(SizeUtils.dp2px(25f), SizeUtils.dp2px(50f));
            // Example: screenWidth 1080 gives 540. RawX 700 takes the end branch and RawX 540
            // takes the start branch, because the comparison is <=.
            float v = screenWidth / 2f;
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
             if(RawX <=v) {
                 type=1;
                 layoutParams.gravity = Gravity.START;
                 layoutParams.height = SizeUtils.dp2px(50f);
                 layoutParams.width = SizeUtils.dp2px(50f);
                 bgView.setVisibility(View.GONE);
                 tvTips.setVisibility(View.GONE);
                 iv2.setVisibility(View.GONE);
                 switch (currentNetState) {
                     case 1:
                         iv1.setImageResource(R.drawable.icon_float_left_yun_phone_high);
                         break;
                     case 2:
                         iv1.setImageResource(R.drawable.icon_float_left_yun_phone_mid);
                         break;
                     case 3:
                         iv1.setImageResource(R.drawable.icon_float_left_yun_phone_low);
                         break;
                 }
                 bgParams.gravity=Gravity.START;
                 bgParams.setMarginStart(0);
                 iv1.setLayoutParams(bgParams);
                 if (PreManager.getInstance().openCode(1004)  &&!FlavorUtils.isNortaren()&&!FlavorUtils.isKpygn()) {
                     if (IMManager.getInstance().hasLastMessage()) {
                         type=0;
                         // iv2's existing params are reused and only its start margin is reset,
                         // keeping the 43dp size set during initialisation.
                         LayoutParams ivCustomParams = (LayoutParams) iv2.getLayoutParams();
                         ivCustomParams.setMarginStart(SizeUtils.dp2px(50f));
                         iv2.setLayoutParams(ivCustomParams);
                         iv2.setVisibility(View.VISIBLE);
                         layoutParams.width = SizeUtils.dp2px(100f);
                         bgParams.setMarginStart(0);
                         bgParams.width = SizeUtils.dp2px(50f);
                         switch (currentNetState) {
                             case 1:
                                 iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                                 break;
                             case 2:
                                 iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_mid);
                                 break;
                             case 3:
                                 iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_low);
                                 break;
                         }
                         iv1.setLayoutParams(bgParams);
                         bgView.setVisibility(View.VISIBLE);
                         tvTips.setVisibility(View.VISIBLE);
                     }
                 }
            }else {
                layoutParams.height = SizeUtils.dp2px(50f);
                layoutParams.width = SizeUtils.dp2px(50f);
                layoutParams.gravity = Gravity.END;
                // Unlike the start side, the end side requires hasLastMessage before it shows the
                // wide form.
                if (PreManager.getInstance().openCode(1004)  &&!FlavorUtils.isNortaren()&&!FlavorUtils.isKpygn()&& IMManager.getInstance().hasLastMessage()) {
                    type=0;
                    iv2.setVisibility(View.VISIBLE);
                    layoutParams.width = SizeUtils.dp2px(100f);
                    bgParams.width = SizeUtils.dp2px(50f);
                    switch (currentNetState) {
                        case 1:
                            iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                            break;
                        case 2:
                            iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_mid);
                            break;
                        case 3:
                            iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_low);
                            break;
                    }
                    iv1.setLayoutParams(bgParams);
                    bgView.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.VISIBLE);
                }else {
                    type=2;
                    // A 25dp start margin inside the 50dp-wide view pushes the 25dp image against
                    // the right edge.
                    bgParams.setMarginStart(SizeUtils.dp2px(25f));
                    switch (currentNetState) {
                        case 1:
                            iv1.setImageResource(R.drawable.icon_float_right_yun_phone_high);
                            break;
                        case 2:
                            iv1.setImageResource(R.drawable.icon_float_right_yun_phone_mid);
                            break;
                        case 3:
                            iv1.setImageResource(R.drawable.icon_float_right_yun_phone_low);
                            break;
                    }
                    iv1.setLayoutParams(bgParams);
                    bgView.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    iv1.setVisibility(View.VISIBLE);

                }
            }

         // The params object was changed in place; setting it again requests the layout that
         // applies gravity and size.
         setLayoutParams(layoutParams);
            invalidate();

        }
    };



    /**
     * Installed on both icons, so view is iv1 or iv2. Returning true consumes the gesture, so the
     * child's own touch handling never runs. When disabled, returning false lets the event pass
     * on.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (isEnabled()) {

            switch (event.getAction()) {

                // Clears any docked shape. NO_GRAVITY makes the margins decide the position from
                // now on. The params are changed in place without setLayoutParams, so they apply
                // at the next layout pass, such as the one the first MOVE requests.
                case MotionEvent.ACTION_DOWN: // 按下
                    {
                type=0;
                        MLog.d("kid", "ACTION_DOWN");
                        isFirst = false;
                        isDrag = false;
                        downX = event.getX();
                        downY = event.getY();
                        LayoutParams layoutParams2 = (LayoutParams) getLayoutParams();
                        layoutParams2.height =   SizeUtils.dp2px(50f);
                        layoutParams2.width = SizeUtils.dp2px(50f);
                        layoutParams2.gravity=Gravity.NO_GRAVITY;
                        int finalLeft = layoutParams2.getMarginStart();
                        // Keeps the saved start margin on screen. Example at density 3 with
                        // screenWidth 1080: a margin of 1000 is above 930, so it becomes 780 in
                        // the wide form or 930 in the narrow form.
                        if (finalLeft > screenWidth - SizeUtils.dp2px(50f)) {
                            finalLeft = screenWidth - (PreManager.getInstance().openCode(1004)  &&!FlavorUtils.isNortaren()&&!FlavorUtils.isKpygn()&&IMManager.getInstance().hasLastMessage() ? SizeUtils.dp2px(100f) : SizeUtils.dp2px(50f));
                            layoutParams2.setMarginStart(finalLeft);
                        }

                        if (PreManager.getInstance().openCode(1004)  &&!FlavorUtils.isNortaren()&&!FlavorUtils.isKpygn()) {
                            iv2.setVisibility(View.VISIBLE);
                            bgView.setVisibility(VISIBLE);
                            layoutParams2.width = (SizeUtils.dp2px(100f));
                            if (IMManager.getInstance().hasLastMessage()) {
                                tvTips.setVisibility(VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                        } else {
                            iv2.setVisibility(View.GONE);
                            bgView.setVisibility(View.GONE);
                            tvTips.setVisibility(View.GONE);

                        }
                        MLog.d("kidACTION_DOWN", SizeUtils.dp2px(50f) + "");
                        MLog.d("kidACTION_DOWNnew", SizeUtils.dp2px(50f) + "");
                        break;
                    }
                case MotionEvent.ACTION_MOVE: // 移动
                    {
                        MLog.d("kid", "ACTION_MOVE");
                        // Any move, even one below the threshold, cancels the pending docking
                        // until the release schedules it again.
                        handler.removeCallbacks(runnable);
                        // The child moves with the view, so getX() is relative to the view's
                        // current place. Adding the offset from the grab point to getLeft() keeps
                        // the grab point under the finger.
                        float dx = event.getX() - downX; // 移动的x距离
                        float dy = event.getY() - downY; // 移动的y距离

                        // Each axis is tested against SL in pixels. Example: dx 15 and dy 25
                        // counts as a drag, while 15 and 15 does not and remains a possible tap.
                        if (Math.abs(dx) > SL || Math.abs(dy) > SL) {
                            MLog.d("kid", "Drag");
                            isDrag = true;
                            int left = (int) (getLeft() + dx); // 移动时左边位置
                            int right = left + width;     // 移动时右边位置
                            int top = (int) (getTop() + dy);    // 移动时顶部位置
                            int bottom = top + height;  // 移动时底部位置

                            // Clamps left into [0, screenWidth - width] and top into [0,
                            // screenHeight - height], using the size from the last measure.
                            if (left < 0) {
                                left = 0;
                            } else if (right > screenWidth) {
                                right = screenWidth;
                                left = right - width;
                            }
                            if (top < 0) {
                                top = 0;
                            } else if (bottom > screenHeight) {
                                bottom = screenHeight;
                                top = bottom - height;
                            }
                            int i=left + width;
                            if (i>screenWidth) {
                                left =screenWidth - width;
                            }
                            MLog.d("kid", "l==>" + left);
                            type=0;
                            // Undoes a docked 25dp iv1 so the full circle shows while dragging.
                            LayoutParams layoutParams = new LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(50f));
                            switch (currentNetState) {
                                case 1:
                                    iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                                    break;
                                case 2:
                                    iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_mid);
                                    break;
                                case 3:
                                    iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_low);
                                    break;
                            }
                            iv1.setLayoutParams(layoutParams);
                            LayoutParams layoutParams1 = (LayoutParams) getLayoutParams();
                            if (myOrientation == 0) {
                                layoutParams1.setMarginStart(left);
                            } else {
                                if (left > screenWidth / 2f) {
                                    layoutParams1.setMarginStart(left);
                                } else {
                                    layoutParams1.setMarginStart(left);
                                }
                            }
                            // The gravity stays as DOWN cleared it, so these margins alone
                            // position the view.
                            layoutParams1.topMargin = top;
                            layoutParams1.height = SizeUtils.dp2px(50f);
                            if (PreManager.getInstance().openCode(1004)  &&!FlavorUtils.isNortaren()&&!FlavorUtils.isKpygn()) {
                                layoutParams1.width = (SizeUtils.dp2px(100f));
                                bgView.setVisibility(View.VISIBLE);
                                iv2.setVisibility(View.VISIBLE);
                                if (IMManager.getInstance().hasLastMessage()) {
                                    tvTips.setVisibility(VISIBLE);
                                } else {
                                    tvTips.setVisibility(View.GONE);
                                }
                            } else {
                                layoutParams1.width = SizeUtils.dp2px(50f);
                                bgView.setVisibility(View.GONE);
                                iv2.setVisibility(View.GONE);
                                tvTips.setVisibility(View.GONE);
                            }
                            setLayoutParams(layoutParams1);
                            switch (currentNetState) {
                                case 1:
                                    iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                                    break;
                                case 2:
                                    iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_mid);
                                    break;
                                case 3:
                                    iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_low);
                                    break;
                            }



                            MLog.d("kidACTION_Move", SizeUtils.dp2px(50f) + "");
                            MLog.d("kidACTION_Movenew", SizeUtils.dp2px(50f) + "");
                        }
                        break;
                    }
                case MotionEvent.ACTION_UP: // 抬起
                    {
                        // The end position is recomputed from the release point with the same
                        // clamps as MOVE, so a tap also yields a position.
                        float dx = event.getX() - downX; // 移动的x距离
                        float dy = event.getY() - downY; // 移动的y距离

                        int left = (int) (getLeft() + dx); // 移动时左边位置
                        int right = left + width;     // 移动时右边位置
                        int top = (int) (getTop() + dy);    // 移动时顶部位置
                        int bottom = top + height;  // 移动时底部位置

                        if (left < 0) {
                            left = 0;
                        } else if (right > screenWidth) {
                            right = screenWidth;
                            left = right - width;
                        }
                        if (top < 0) {
                            top = 0;
                        } else if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - height;
                        }
                        int i=left + width;
                        if (i>screenWidth) {
                            left =screenWidth - width;
                        }
                        // The key follows myOrientation as last set by onMeasure. Example: left
                        // 300 and top 600 store "300|600" under "sp_shu_lt" plus the user id. The
                        // position is saved on a tap as well as after a drag.
                        if (myOrientation == 0) {
                            SharedPreUtil.put(BaseApplication.context(), "sp_shu_lt" + UserManager.getInstance().getUserId(), left + "|" + top);

                        } else {
                            SharedPreUtil.put(BaseApplication.context(), "sp_heng_lt" + UserManager.getInstance().getUserId(), left + "|" + top);
                        }
                        type=0;
                        LayoutParams layoutParams = new LayoutParams(SizeUtils.dp2px(50f), SizeUtils.dp2px(50f));
                        switch (currentNetState) {
                            case 1:
                                iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_high);
                                break;
                            case 2:
                                iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_mid);
                                break;
                            case 3:
                                iv1.setImageResource(R.drawable.icon_float_circle_yun_phone_low);
                                break;
                        }
                        iv1.setLayoutParams(layoutParams);
                        MLog.d("kid", "ACTION_UP");
                        setPressed(false);
                        // After a drag, RawX takes the dropped left edge, so the docking four
                        // seconds later goes to the side the view was released on.
                        if (isDrag) {
                            RawX = getLeft();
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 4 * 1000);
                            setEnabled(false);
                            handler.postDelayed(runnableEnable, 300L);
                            isDrag = false;
                        } else {

                            // A tap chooses the side directly from the computed left instead of
                            // waiting for the docking.
                            final float screenWidthHalf = screenWidth / 2f;
                            LayoutParams layoutParams1 = (LayoutParams) getLayoutParams();
                            if (left > screenWidthHalf) {
                                layoutParams1.gravity = Gravity.END;
                            } else {
                                layoutParams1.gravity = Gravity.START;
                            }
                            setLayoutParams(layoutParams1);

                            if (listener != null) {
                                // The touched child's id decides the callback. A release on some
                                // other id calls nothing.
                                switch (view.getId()) {
                                    case R.id.iv1:
                                        listener.clickMenu();
                                        break;
                                    case R.id.iv2:
                                        listener.toCustomer();
                                        break;
                                }
                            }
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 4 * 1000);
                            // Disabling for 300ms ignores touches until runnableEnable turns them
                            // back on, so a tap cannot be repeated within that window.
                            setEnabled(false);
                            handler.postDelayed(runnableEnable, 300L);
                        }
                        break;
                    }

                // Cancel clears the pressed state and schedules the snap again. No position is
                // saved.
                case MotionEvent.ACTION_CANCEL: {
                    MLog.d("kid", "ACTION_CANCEL");
                    setPressed(false);
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 4 * 1000);
                    }
                }
            }

            // Touches are consumed only while the view is enabled.
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier listener; null is accepted because ACTION_UP checks for it.
     */
    public void setDragListener(MenuActionListener listener) {
        this.listener = listener;
    }


    /**
     * Stores the state for every later redraw. Only the docked edge shapes swap the image
     * immediately; example: type 2 with state 3 shows the right-edge low image. With type 0, the
     * new art appears on the next touch or docking.
     */
    public void setNetIcon(int state) {
        this.currentNetState = state;
        if(type==0) {

        }else if(type==1) {
            switch (state) {
                case 1:
                    iv1.setImageResource(R.drawable.icon_float_left_yun_phone_high);
                    break;
                case 2:
                    iv1.setImageResource(R.drawable.icon_float_left_yun_phone_mid);
                    break;
                case 3:
                    iv1.setImageResource(R.drawable.icon_float_left_yun_phone_low);
                    break;
            }
        }else  if(type==2) {

            switch (state) {
                case 1:
                    iv1.setImageResource(R.drawable.icon_float_right_yun_phone_high);
                    break;
                case 2:
                    iv1.setImageResource(R.drawable.icon_float_right_yun_phone_mid);
                    break;
                case 3:
                    iv1.setImageResource(R.drawable.icon_float_right_yun_phone_low);
                    break;
            }
        }
    }

    /**
     * Runs the docking at once so the tips and the width reflect the current hasLastMessage. A
     * docking already scheduled is not removed and still fires later.
     */
    public void showCustomTip() {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /**
     * Like showCustomTip, except that the pending delayed docking is removed first, so only this
     * immediate one runs.
     */
    public void toMoveRound() {
if(handler!=null) {
    handler.removeCallbacks(runnable);
    handler.post(runnable);
}
        }

}
