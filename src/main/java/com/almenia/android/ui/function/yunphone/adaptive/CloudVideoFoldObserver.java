package com.almenia.android.ui.function.yunphone.adaptive;

import android.graphics.Rect;

import androidx.activity.ComponentActivity;
import androidx.window.layout.FoldingFeature;

import com.almenia.android.ui.adaptive.WindowFoldObserver;
import com.almenia.android.ui.adaptive.WindowFoldState;

import java.util.Objects;

import kotlin.Unit;

/**
 * Follows the window's fold state for the cloud video screen. Each change of fold, hinge bounds or
 * hinge direction is handed to the video window (CloudVideoWindowLayout pads around the hinge),
 * then the screen is told to refresh its video layout. Watching starts and stops with the
 * activity (onStart/onStop).
 */
public final class CloudVideoFoldObserver {
    private final CloudVideoWindowLayout videoWindow;
    private final Runnable changed;
    private boolean lastHasFold;
    private Rect lastHinge;
    private boolean lastVertical;

    public CloudVideoFoldObserver(ComponentActivity activity, CloudVideoWindowLayout videoWindow, Runnable changed) {
        this.videoWindow = videoWindow;
        this.changed = changed;
        WindowFoldObserver observer = new WindowFoldObserver(activity, state -> {
            onFoldStateChanged(state);
            return Unit.INSTANCE;
        });
        activity.getLifecycle().addObserver(observer);
    }

    private void onFoldStateChanged(WindowFoldState state) {
        FoldingFeature hinge = state.getSeparatingHinge();
        Rect bounds = hinge == null ? null : hinge.getBounds();
        boolean vertical = hinge != null && hinge.getOrientation() == FoldingFeature.Orientation.VERTICAL;
        boolean hasFold = state.getHasFold();
        if (hasFold == lastHasFold && vertical == lastVertical && Objects.equals(bounds, lastHinge)) {
            return;
        }
        lastHasFold = hasFold;
        lastHinge = bounds;
        lastVertical = vertical;
        if (videoWindow != null) {
            videoWindow.setFoldFeatures(hasFold, bounds, vertical);
        }
        if (changed != null) {
            changed.run();
        }
    }
}
