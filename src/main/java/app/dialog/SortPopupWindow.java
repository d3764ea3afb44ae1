package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.guaguayunsdk.cloud.DeviceCache;

/**
 * Drop-down of the device list's sort orders. Picking one saves it as the sort preference (the
 * same order picked again flips its direction) and runs the callback, which reloads the list.
 */
public class SortPopupWindow extends PopupWindow {

    private static final int[] TYPES = {DeviceCache.SORT_BY_ORDER_ID, DeviceCache.SORT_BY_NAME, DeviceCache.SORT_BY_EXPIRE_TIME};
    private static final String[] TITLES = {"按订单排序", "按名称排序", "按到期时间排序"};

    public SortPopupWindow(Context context, Runnable onSortChanged) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        int currentType = DeviceCache.getSortType();
        int currentDirection = DeviceCache.getSortDirection();
        for (int i = 0; i < TYPES.length; i++) {
            int type = TYPES[i];
            TextView item = new TextView(context);
            String arrow = type == currentType ? (currentDirection == DeviceCache.SORT_ASCENDING ? " ↑" : " ↓") : "";
            item.setText(TITLES[i] + arrow);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                int direction = DeviceCache.SORT_ASCENDING;
                if (type == currentType && currentDirection == DeviceCache.SORT_ASCENDING) {
                    direction = DeviceCache.SORT_DESCENDING;
                }
                DeviceCache.saveSortPreference(direction, type);
                dismiss();
                if (onSortChanged != null) {
                    onSortChanged.run();
                }
            });
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
