/*
 * Small pixel helpers for scaled layouts. scaleForType multiplies by a fixed ratio per type, e.g.
 * type 2 turns 150 px into 267, and any type but 2 or 3 uses 135/77.
 */
package app.screen;

public final class ScreenScale {
    public interface AdaptiveGroup { boolean isGroupAdaptive(); }
    public static int doubleIf(int px, boolean mid) { return mid ? px * 2 : px; }
    public static int calcColumnCount(int gridWidthDp, float density, int columnWidthDp) {
        return Math.max(1, gridWidthDp / columnWidthDp - Math.round(10f * density));
    }
    public static int scaleForType(int px, int type) {
        return Math.round(px * ((float) ratioNumerator(type) / ratioDenominator(type)));
    }
    public static int ratioNumerator(int type) { return type == 2 ? 267 : type == 3 ? 182 : 135; }
    public static int ratioDenominator(int type) { return type == 2 ? 150 : type == 3 ? 103 : 77; }
}
