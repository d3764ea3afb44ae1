package app.touch;

/**
 * A video view that takes touch input: it forwards events to the handler set here and is told
 * the rotation to draw frames with.
 */
public interface ControlSurface {
    void setControl(TouchHandler controlListener);

    void setRoate(int rotation);
}
