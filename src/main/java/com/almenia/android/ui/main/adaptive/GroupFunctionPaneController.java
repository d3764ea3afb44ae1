/*
 * Moves the function list container between its place inside the device group content and a
 * separate pane added to the workspace, depending on whether measure receives a function pane.
 * measure stores the pane and sizes the container. layout scales and positions it, then posts
 * finishGroupLayout, which reparents the container when the mode disagrees and runs the bound
 * change callback. A pre-draw listener runs any pending finish before drawing and hides the
 * separate pane while the group source is not visible.
 */
package com.almenia.android.ui.main.adaptive;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.almenia.android.R;

import app.screen.SafeAreaCalc;

/** 在设备组内容内部和独立功能区之间移动功能列表，并调整前景卡片的内边距。 */
final class GroupFunctionPaneController {
    private final HomeWorkspaceLayout workspace;
    private final Runnable finishGroupLayout = this::finishGroupLayout;
    private View groupSource;
    private GroupFunctionScrollView functions;
    private ViewGroup functionContainer;
    /**
     * Parent, params and child index recorded at bind time so the container can go back exactly
     * where it came from.
     */
    private ViewGroup functionParent;
    private ViewGroup.LayoutParams functionParams;
    private int functionIndex;
    private boolean groupLayoutPending;
    private Runnable groupLayoutChanged;
    private SafeAreaCalc.RectBounds functionPane;

    /** 在绘制前完成待处理的布局切换，并同步独立功能区的可见性。 */
    public GroupFunctionPaneController(HomeWorkspaceLayout workspace) {
        this.workspace = workspace;
        workspace.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (groupLayoutPending) {
                workspace.removeCallbacks(finishGroupLayout);
                finishGroupLayout.run();
            }
            if (functions != null && functions.isSeparatePane()) {
                Rect visible = new Rect();
                boolean shown = groupSource.isShown()
                        && groupSource.getGlobalVisibleRect(visible);
                functionContainer.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            }
            // Returning false cancels this frame while functions are bound and a layout is still
            // requested, so the frame that is drawn shows the reparented list.
            return functions == null || !workspace.isLayoutRequested();
        });
    }

    private static int exact(int pixels) {
        return View.MeasureSpec.makeMeasureSpec(pixels, View.MeasureSpec.EXACTLY);
    }

    /** 功能区在设备组内容内部和独立区域之间切换时需要重新绑定父容器。 */
    private void finishGroupLayout() {
        groupLayoutPending = false;
        if (functions == null) return;
        // functionPane is whatever the last measure call received, so a null pane always sends the
        // list back inline.
        boolean separate = functionPane != null;
        if (functions.isSeparatePane() != separate) {
            moveGroupFunctions(separate);
            workspace.requestLayout();
        }
        groupSource.removeCallbacks(groupLayoutChanged);
        // The change callback runs on every finish, not only after a move; any copy already posted
        // on groupSource is cancelled first so it does not run twice.
        groupLayoutChanged.run();
    }

    /** 根据是否独立展示，重新绑定功能列表的父容器和 LayoutParams。 */
    private void moveGroupFunctions(boolean separate) {
        // The container, not the scroll view, is moved; going back inline resets the scale,
        // padding and visibility that were set while it was separate.
        if (functions == null || functions.isSeparatePane() == separate) return;
        ((ViewGroup) functionContainer.getParent()).removeView(functionContainer);
        if (separate) {
            workspace.addView(functionContainer,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            functionContainer.setScaleX(1f);
            functionContainer.setScaleY(1f);
            functionContainer.setPadding(0, 0, 0, 0);
            functionContainer.setVisibility(View.VISIBLE);
            functionParent.addView(functionContainer, functionIndex, functionParams);
        }
        functions.setSeparatePane(separate);
    }

    /** 记录设备组源视图和功能区及其原始位置，以便之后移动功能区。 */
    public void bindGroupFunctions(View source,
                                   GroupFunctionScrollView scroll,
                                   Runnable onLayoutChange) {
        // Clearing first returns a previously bound container to its own parent; scroll must sit
        // in a ViewGroup that itself has a ViewGroup parent, or the casts below fail.
        clearGroupFunctions();
        groupSource = source;
        groupLayoutChanged = onLayoutChange;
        functions = scroll;
        functionContainer = (ViewGroup) scroll.getParent();
        functionParent = (ViewGroup) functionContainer.getParent();
        functionParams = functionContainer.getLayoutParams();
        functionIndex = functionParent.indexOfChild(functionContainer);
        workspace.requestLayout();
    }

    /** 清空设备组源视图和功能区绑定，防止旧引用影响后续布局。 */
    public void clearGroupFunctions() {
        if (functions == null) return;
        workspace.removeCallbacks(finishGroupLayout);
        groupLayoutPending = false;
        groupSource.removeCallbacks(groupLayoutChanged);
        moveGroupFunctions(false);
        functions = null;
        groupSource = null;
        groupLayoutChanged = null;
        functionContainer = null;
        functionParent = null;
        functionParams = null;
        workspace.requestLayout();
    }

    public void layout(float scale) {
        if (functionPane != null && functions != null && functions.isSeparatePane()) {
            functionContainer.setPivotX(0f);
            functionContainer.setPivotY(0f);
            functionContainer.setScaleX(scale);
            functionContainer.setScaleY(scale);
            // The container scales from its top-left corner, so subtracting the scaled height pins
            // its bottom to the pane bottom: bottom 1000, measured height 400 and scale 0.5 give
            // top 800, drawn down to 1000.
            int top = functionPane.bottom - Math.round(functionContainer.getMeasuredHeight() * scale);
            functionContainer.layout(
                    functionPane.left,
                    top,
                    functionPane.left + functionContainer.getMeasuredWidth(),
                    top + functionContainer.getMeasuredHeight());
        }
        if (functions != null) {
            // Reparenting is posted to run after the layout pass; the pending flag lets the
            // pre-draw listener run it earlier if drawing comes first.
            groupLayoutPending = true;
            workspace.removeCallbacks(finishGroupLayout);
            workspace.post(finishGroupLayout);
        }
    }

    /** 按需给前景卡片加上安全区内边距，否则清除内边距。 */
    public void layoutForeground(View foreground,
                                 SafeAreaCalc.RectBounds safeRect,
                                 boolean insideSafeRect) {
        View layer = foreground.findViewById(R.id.group_foreground);
        if (layer != null) {
            if (insideSafeRect) {
                workspace.applySafePadding(layer, safeRect);
            } else {
                layer.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void measure(SafeAreaCalc.RectBounds nextFunctionPane, float density) {
        functionPane = nextFunctionPane;
        if (functionPane == null || functions == null || !functions.isSeparatePane()) {
            return;
        }
        workspace.applySafePadding(functionContainer, functionPane);
        // The pane is divided by density before measuring: a 1200 px wide pane at density 2
        // measures the container exactly 600 wide, with height at most the pane height divided the
        // same way.
        int width = Math.round(functionPane.width() / density);
        int height = Math.round(functionPane.height() / density);
        functionContainer.measure(
                exact(width),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
    }
}
