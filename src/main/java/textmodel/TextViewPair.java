/*
 * Holds two text views, one for a title and one for its value.
 */
package textmodel;

import android.widget.TextView;

public class TextViewPair {
    public TextView titleView;
    public TextView valueView;
}
