package com.lib.base.widget;

/**
 * Banner 分页工具
 * <p>
 * 每页固定 4 个槽位；适配器 position 0 为 Header 占位，position ≥ 1 为数据项。
 * </p>
 */
public final class BannerPagingUtil {

    /**
     * COLUMN_COUNT × ROW_COUNT equals PAGE_SIZE (2 × 2 = 4).
     */
    public static final int COLUMN_COUNT = 2;
    /**
     * 每页固定展示的槽位数
     */
    public static final int PAGE_SIZE = 4;

    /**
     * Header 占位所在的槽位 index（= 半页）
     */
    public static final int FIRST_INDEX = PAGE_SIZE / 2;

    /**
     * Header 占位的适配器 position
     */
    public static final int HEADER_POSITION = 0;

    public static final int ROW_COUNT = 2;

    /**
     * 由数据项数量计算适配器 item 数量（含 Header 占位）
     */
    public static int getAdapterItemCount(int dataItemCount) {
        checkNonNegative(dataItemCount, "dataItemCount");
        return dataItemCount + 1;
    }

    /**
     * 获取适配器 position 对应的槽位 index（从 0 开始，每 {@link #PAGE_SIZE} 个槽位为一页）
     */
    public static int getPageIndex(int adapterPosition) {
        checkNonNegative(adapterPosition, "adapterPosition");
        if (isHeaderPosition(adapterPosition)) {
            return FIRST_INDEX;
        }
        // Slots 3, 6 and 7 are never assigned. For example, data 4 lands in slot 8, the first slot
        // of page three.
        int dataIndex = toDataPosition(adapterPosition);
        /** dataIndex 0,1 → 槽位 0,1；2,3 → 槽位 4,5；其余 → dataIndex + 4 **/
        if (dataIndex < FIRST_INDEX) {
            return dataIndex;
        }
        if (dataIndex < PAGE_SIZE) {
            return dataIndex + FIRST_INDEX;
        }
        return dataIndex + FIRST_INDEX + FIRST_INDEX;
    }

    /**
     * 适配器 position → 数据 index
     *
     * @return -1 表示 Header 占位
     */
    public static int toDataPosition(int adapterPosition) {
        checkNonNegative(adapterPosition, "adapterPosition");
        if (isHeaderPosition(adapterPosition)) {
            return -1;
        }
        return adapterPosition - 1;
    }

    /**
     * 数据 index → 适配器 position
     */
    public static int toAdapterPosition(int dataIndex) {
        checkNonNegative(dataIndex, "dataPosition");
        return dataIndex + 1;
    }

    public static boolean isHeaderPosition(int adapterPosition) {
        return adapterPosition == 0;
    }

    /**
     * 获取页总数：槽位总数（至少 8 个）按页向上取整
     */
    public static int getPageCount(int dataItemCount) {
        checkNonNegative(dataItemCount, "dataItemCount");
        // There are always at least 8 slots, which means at least 2 pages, even with no data.
        int slotCount = 8;
        if (dataItemCount > 0) {
            slotCount = Math.max(8, getPageIndex(toAdapterPosition(dataItemCount - 1)) + 1);
        }
        // Adding PAGE_SIZE then subtracting 1 before dividing rounds up. For example, 5 items:
        // last slot 8 gives 9 slots, and (13 - 1) / 4 = 3 pages.
        slotCount += PAGE_SIZE;
        return (slotCount - 1) / PAGE_SIZE;
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " 不能小于 0");
        }
    }
}
