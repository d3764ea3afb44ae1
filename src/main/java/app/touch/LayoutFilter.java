package app.touch;

/**
 * Lets a layout change through only when the container's size changed, so moves alone do not
 * recompute the touch geometry.
 */
public class LayoutFilter {

    public boolean accept(int left, int top, int right, int bottom,
                          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        return (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop);
    }
}
