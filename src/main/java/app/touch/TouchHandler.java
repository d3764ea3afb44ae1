package app.touch;

import android.view.MotionEvent;

/**
 * Interface for touch event processing. Abstracts layout and event dispatch.
 */
public interface TouchHandler {

    /** Called when the surface geometry changes (resize, rotation). */
    void updateLayout();

    /** Process a MotionEvent. */
    void onTouchEvent(MotionEvent event);

    /** Notify of an orientation change. */
    void setOrientation(int orientation);

    /** Enable or disable event processing. */
    void setEnabled(boolean enabled);

    /** Handle a key event. */
    void handleKey(int keyCode);

    /** Initialize the handler. */
    void init();
}
