package app.touch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.touch.TouchController.TouchCallback;

public class LayoutChangeAttacher implements View.OnLayoutChangeListener {

    public ViewGroup container;
    public TouchController controller;
    public LayoutFilter layoutFilter;

    /**
     * Wire up a view and listener to a container.
     *
     * @param container Parent to add view to
     * @param view View to attach
     * @param listener Listener to receive touch callbacks
     */
    public void attach(ViewGroup container, View view, TouchCallback listener) {
        layoutFilter = new LayoutFilter();
        this.container = container;

        // Remove any existing views
        this.container.removeAllViews();

        // Add the view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(view, params);

        // Listen for layout changes
        this.container.addOnLayoutChangeListener(this);

        controller = new TouchController(view, listener);
        controller.init();
        ((ControlSurface) view).setControl(controller);
    }

    /**
     * Clear the container.
     */
    public void detach() {
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (controller != null && layoutFilter != null
                && layoutFilter.accept(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)) {
            controller.updateLayout();
        }
    }
}
