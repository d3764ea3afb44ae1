/*
 * Turns Android touch events on a surface view into normalized touch points for a TouchCallback.
 * updateLayout sizes the view to its parent and picks portrait or landscape; init runs it once and
 * marks the controller initialized. onTouchEvent then routes each event to dispatchAllPointers or
 * dispatchSingleTouch by action. Both dispatchers divide coordinates by scaledWidth and
 * scaledHeight, swap axes in portrait, and report times relative to downTime, the shared start of
 * the current gesture. setOrientation takes effect only after init and repositions the view
 * through applyRotation.
 */
package app.touch;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.base.cmd.data.req.CmdTochpointInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes layout geometry and coordinate transforms; dispatches touches to a TouchCallback.
 */
public class TouchController implements TouchHandler {

    /**
     * Receives finalized touch data (with normalized coords and corrected timestamps).
     */
    public interface TouchCallback {
        void onTouch(int action, int pointerIndex, List<CmdTochpointInfo> points, long elapsed);
        void onKey(int key);
    }

    /**
     * Replaces a zero elapsed time on an up, so an up in the same millisecond as its down reports
     * 1 instead of 0.
     */
    private static final int DEFAULT_DOWN_TIME = 1;

    public final View view;
    public final TouchCallback listener;

    public int scaledWidth;
    public int scaledHeight;
    public int orientation;
    /**
     * Event time of the latest ACTION_DOWN; every non-down point time and callback time is
     * measured from it.
     */
    public long downTime;
    public boolean initialized = false;
    public boolean enabled = true;
    /**
     * Null means detect from the parent's size; true or false forces the choice in updateLayout.
     */
    public Boolean forcedLandscape;

    public TouchController(View view, TouchCallback listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    @Override
    public void updateLayout() {
        // Without a parent, the scaled sizes and orientation keep their previous values, which are
        // zero before the first successful call.
        if (view.getParent() == null) {
            return;
        }

        // The parent must be a ViewGroup, the view a ControlSurface and its layout params
        // non-null, or a cast or null dereference throws below.
        int w = ((ViewGroup) view.getParent()).getWidth();
        int h = ((ViewGroup) view.getParent()).getHeight();

        // With forcedLandscape null, width >= height counts as landscape, so a square parent is
        // landscape: 1080x1920 is portrait, 1920x1080 landscape.
        if (!OrientationUtil.isLandscape(w, h, forcedLandscape)) {
            scaledWidth = w;
            scaledHeight = h;
            orientation = Configuration.ORIENTATION_PORTRAIT;
            // Reset rotation for portrait mode
            ((ControlSurface) view).setRoate(0);
        } else {
            scaledWidth = w;
            scaledHeight = h;
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            ((ControlSurface) view).setRoate(270);
        }

        ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = scaledWidth;
        p.height = scaledHeight;
        view.setLayoutParams(p);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (!enabled) return;

        // Actions other than the five listed, such as hover events, are dropped.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // fresh downTime for a new gesture
                downTime = event.getEventTime();
                dispatchAllPointers(event);
                return;

            case MotionEvent.ACTION_MOVE:
                dispatchAllPointers(event);
                return;

            case MotionEvent.ACTION_UP:
            // A cancel shares the up path, and dispatchSingleTouch reports it as ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                dispatchSingleTouch(event);
                return;

            case MotionEvent.ACTION_POINTER_UP:
                dispatchSingleTouch(event);
                return;

            case MotionEvent.ACTION_POINTER_DOWN:
                dispatchAllPointers(event);
                return;
        }
    }

    @Override
    public void setOrientation(int config) {
        if (!initialized) {
            return;
        }

        // An equal value is ignored, so applyRotation runs only on a real change; this value
        // replaces the one updateLayout chose.
        if (config != orientation) {
            orientation = config;
            applyRotation();
        }
    }

    @Override
    public void handleKey(int c) {
        if (!enabled) return;

        // The listener is not null-checked here, unlike on the touch path, so a null listener
        // throws.
        listener.onKey(c);
    }

    /**
     * Dispatches all active touch pointers for ACTION_DOWN/MOVE/POINTER_DOWN.
     */
    public final void dispatchAllPointers(MotionEvent event) {
        int action = event.getActionMasked();

        // ACTION_CANCEL dispatched as UP
        if (action == MotionEvent.ACTION_CANCEL) {
            action = MotionEvent.ACTION_UP;
        }

        List<CmdTochpointInfo> pointList = new ArrayList<>();

        for (int index = 0; index < event.getPointerCount(); index++) {
            // For POINTER_DOWN the check below keeps only a pointer whose id equals the action
            // index; for DOWN and MOVE every pointer is sent.
            int pointerId = event.getPointerId(index);
            // ACTION_POINTER_UP/DOWN: only dispatch the changing pointer
            if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN) && pointerId != event.getActionIndex()) {
                continue;
            }

            float x = event.getX(index);
            float y = event.getY(index);

            // Normalize and orientation-adjust coordinates
            float rawY = x / (float) scaledWidth;
            // In portrait the point becomes (y/scaledHeight, 1 - x/scaledWidth): with 1080x1920, a
            // touch at (270, 960) becomes (0.5, 0.75). Landscape keeps (x/scaledWidth,
            // y/scaledHeight). Zero sizes before init give Infinity or NaN, not an exception.
            float newX = y / (float) scaledHeight;

            if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
                float newY = 1.0f - rawY;
                if (action == MotionEvent.ACTION_DOWN) {
                    downTime = event.getEventTime();
                    // A DOWN point carries downTime itself, an absolute time; other points carry
                    // time since it. Every point reads pressure at the action index.
                    pointList.add(new CmdTochpointInfo(pointerId, newX, newY, event.getPressure(event.getActionIndex()), downTime));
                } else {
                    long elapsed = event.getEventTime() - downTime;
                    pointList.add(new CmdTochpointInfo(pointerId, newX, newY, event.getPressure(event.getActionIndex()), elapsed));
                }
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    downTime = event.getEventTime();
                    pointList.add(new CmdTochpointInfo(pointerId, x / (float) scaledWidth, y / (float) scaledHeight, event.getPressure(event.getActionIndex()), downTime));
                } else {
                    long elapsed = event.getEventTime() - downTime;
                    pointList.add(new CmdTochpointInfo(pointerId, x / (float) scaledWidth, y / (float) scaledHeight, event.getPressure(event.getActionIndex()), elapsed));
                }
            }
        }

        if (listener != null) {
            // The callback time is -1 for DOWN, otherwise milliseconds since downTime.
            long eventTime = event.getEventTime() - downTime;
            if (action == MotionEvent.ACTION_DOWN) {
                eventTime = -1;
            }
            listener.onTouch(action, event.getActionIndex(), pointList, eventTime);
        }
    }

    /**
     * Dispatches a single pointer for ACTION_UP/CANCEL/POINTER_UP.
     */
    public final void dispatchSingleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // Only the pointer at the action index is reported.
        int pointerId = event.getPointerId(event.getActionIndex());

        if (action == MotionEvent.ACTION_CANCEL) {
            action = MotionEvent.ACTION_UP;
        }

        // CANCEL has already become UP, so it also gets the 1 ms substitution below.
        if (listener == null) return;

        List<CmdTochpointInfo> pointList = new ArrayList<>();

        float x = event.getX(event.getActionIndex());
        float y = event.getY(event.getActionIndex());

        // Normalize and orientation-adjust coordinates
        float rawY = x / (float) scaledWidth;
        float newX = y / (float) scaledHeight;

        if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            float newY = 1.0f - rawY;
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = event.getEventTime();
                pointList.add(new CmdTochpointInfo(pointerId, newX, newY, event.getPressure(event.getActionIndex()), downTime));
            } else {
                long elapsed = event.getEventTime() - downTime;
                if (action == MotionEvent.ACTION_UP && elapsed == 0) {
                    elapsed = DEFAULT_DOWN_TIME;
                }
                pointList.add(new CmdTochpointInfo(pointerId, newX, newY, event.getPressure(event.getActionIndex()), elapsed));
            }
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = event.getEventTime();
                pointList.add(new CmdTochpointInfo(pointerId, x / (float) scaledWidth, y / (float) scaledHeight, event.getPressure(event.getActionIndex()), downTime));
            } else {
                // clamp a zero elapsed time on UP to 1ms
                long elapsed = event.getEventTime() - downTime;
                if (action == MotionEvent.ACTION_UP && elapsed == 0) {
                    elapsed = DEFAULT_DOWN_TIME;
                }
                pointList.add(new CmdTochpointInfo(pointerId, x / (float) scaledWidth, y / (float) scaledHeight, event.getPressure(event.getActionIndex()), elapsed));
            }
        }

        long eventTime = event.getEventTime() - downTime;
        // For example, a down at 5000 and an up at 5000 report 1; an up at 5040 reports 40.
        if (action == MotionEvent.ACTION_UP && eventTime == 0) {
            eventTime = DEFAULT_DOWN_TIME;
        }
        listener.onTouch(action, event.getActionIndex(), pointList, eventTime);
    }

    public final void applyRotation() {
        // Reset to 0 in landscape, rotate by 90 degrees otherwise
        if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.view.setX(0.0f);
            this.view.setY(0.0f);
            this.view.setRotation(0.0f);
        } else {
            // In portrait the centre moves by (h-w)/2 and (w-h)/2 before a 90 degree turn: for
            // 1080x1920 that is setX(420) and setY(-420), taking the centre from (540, 960) to
            // (960, 540).
            this.view.setX((float) (this.scaledHeight - this.scaledWidth) / 2);
            this.view.setY((float) (this.scaledWidth - this.scaledHeight) / 2);
            this.view.setRotation(+90.0f);
        }
    }

    public void setForcedLandscape(Boolean forcedLandscape) {
        this.forcedLandscape = forcedLandscape;
        // Applied at once through updateLayout; pass null to return to detection from the parent's
        // size.
        updateLayout();
    }

    @Override
    public void init() {
        view.setFocusable(true);
        view.setKeepScreenOn(true);
        // Calculate dimensions before setting control
        updateLayout();
        // Set only after updateLayout, so the sizes are filled before any rotation and earlier
        // setOrientation calls are ignored.
        initialized = true;
    }
}
