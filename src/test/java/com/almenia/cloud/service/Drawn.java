package com.almenia.cloud.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;
import com.almenia.android.widget.WordPicture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * What a user sees of a list: the rows a RecyclerView draws once its window is laid out. A list that holds its
 * items in the adapter but draws no row (no LayoutManager, no height, wrapped by nothing) fails here.
 */
public final class Drawn {

    private Drawn() {
    }

    /** The row drawn for the item at {@code position}, scrolled to as a user would; fails when none is drawn in time. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        return row(list, position, row -> true);
    }

    /** The row drawn for the item at {@code position} once it shows what {@code shows} expects; fails when it does not in time. */
    public static View row(RecyclerView list, int position, Predicate<View> shows) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 400 && !(row != null && shows.test(row)); i++) {
            if (i == 10) {
                list.scrollToPosition(position);
            }
            Thread.sleep(5);
            frame();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row = holder == null ? null : holder.itemView;
        }
        assertNotNull("row " + position + " of " + count(list) + " item(s) drawn; the list shows "
                + list.getChildCount() + " row(s), " + list.getWidth() + "x" + list.getHeight()
                + ", layout manager " + list.getLayoutManager(), row);
        assertTrue("row " + position + " shows what is expected", shows.test(row));
        assertTrue("row " + position + " is on the screen", row.isShown() && row.getGlobalVisibleRect(new Rect()));
        return row;
    }

    /** Taps the row drawn for the item at {@code position}, past the app's 500 ms double-tap guard. */
    public static View tap(RecyclerView list, int position) throws InterruptedException {
        View row = row(list, position);
        Thread.sleep(510);
        row.performClick();
        return row;
    }

    /**
     * Taps a row or button as a user can, scrolled to first where a scroll view holds it: fails when it is not on
     * the screen or has no size there, or when it is a picture or plain view that shows only the placeholder and no word.
     */
    public static View tap(View view) {
        frame();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is on the screen, " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
        assertTrue(name + " says what a tap does", !placeholder(view)
                || view instanceof WordPicture && view.getContentDescription() != null || framed(view));
        view.performClick();
        return view;
    }

    /** The first view of that type in the tree under view (a page's web view inside its wrappers), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps as tap(View) does the view that find gives from a row drawn now: where the list draws its rows anew
     * before the tap (its items loaded again), the view found is off the window, and it is found again.
     */
    public static View tapDrawn(Callable<View> find) throws Exception {
        for (int tries = 1; ; tries++) {
            View view = find.call();
            try {
                return tap(view);
            } catch (AssertionError redrawn) {
                if (view.isAttachedToWindow() || tries == 3) throw redrawn;
            }
        }
    }

    /** Taps a row or button as tap(View) does, past the app's 500 ms double-tap guard. */
    public static View tapPastGuard(View view) throws InterruptedException {
        Thread.sleep(510);
        return tap(view);
    }

    /** A finger's tap through the view's window at the middle of the view, which must be on the screen. */
    public static void touch(View view) {
        frame();
        assertTrue("not on the screen: " + view, view.isShown() && view.getGlobalVisibleRect(new Rect()));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        touch(view.getRootView(), x, y);
    }

    /** A finger's tap through the window at (x, y) in the window's pixels. */
    public static void touch(View window, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Pulls a list down from its top and lets go, as a user refreshes it: the touches go to the list's window at the
     * list's place on the screen, so they refresh it only when a refresh view wraps the list.
     */
    public static void pull(View list) throws InterruptedException {
        assertTrue("the list is on the screen", list.isShown() && list.getGlobalVisibleRect(new Rect()));
        View window = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float from = at[1] + 10;
        float to = from + list.getResources().getDisplayMetrics().density * 600;
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 20; step++) {
            frame();
            window.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(2);
            frame();
        }
    }

    /** The view that shows the word whole on the screen under screen, as a user reads it (a text, or a picture that draws its word), or null. */
    public static View word(View screen, String word) {
        frame();
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Rect at = new Rect();
        return found.stream().filter(v -> said(v, word) && v.isShown()
                && v.getGlobalVisibleRect(at) && at.width() == v.getWidth() && at.height() == v.getHeight() && at.height() > 0)
                .findFirst().orElse(null);
    }

    private static boolean said(View view, String word) {
        return view instanceof TextView && word.contentEquals(((TextView) view).getText())
                || view instanceof WordPicture && word.contentEquals(view.getContentDescription());
    }

    /** A word shown beside the view in its own frame, over it. */
    private static boolean framed(View view) {
        if (!(view.getParent() instanceof FrameLayout)) return false;
        ViewGroup frame = (ViewGroup) view.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof TextView && child.isShown() && ((TextView) child).length() > 0) return true;
        }
        return false;
    }

    /**
     * Whether the view shows only the layouts' placeholder: a picture (an ImageView or ImageButton) showing res_ph_image,
     * a shape in the placeholder colour, or a plain view (no group, no text) whose background is that colour.
     */
    private static boolean placeholder(View view) {
        int colour = view.getContext().getColor(R.color.res_placeholder);
        if (view instanceof ImageView) {
            Drawable picture = ((ImageView) view).getDrawable();
            return picture instanceof GradientDrawable && ((GradientDrawable) picture).getColor().getDefaultColor() == colour;
        }
        return !(view instanceof ViewGroup) && !(view instanceof TextView)
                && view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == colour;
    }

    /** Where the view draws its picture, in the view's own pixels: the drawable's bounds through the view's image matrix. */
    public static RectF picture(ImageView view) {
        RectF drawn = new RectF(view.getDrawable().getBounds());
        view.getImageMatrix().mapRect(drawn);
        return drawn;
    }

    /** Ends a pager's slide as drawing would: Robolectric draws no frame, so nothing else moves it on. */
    public static void settle(ViewPager pages) {
        for (int i = 0; i < 30; i++) {
            frame();
            pages.computeScroll();
        }
    }

    /** Lets the main thread lay out and draw one frame. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
