package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture lock: the finger joins points (numbered 1 to 9, left to right, top to bottom); on
 * lift the joined points go to the callback as "1,2,3". toSetSuccessStatus colours the last line
 * green or red; resetView clears it.
 */
public class LockScreenViewGroup extends View {
    private static final int NORMAL = Color.parseColor("#C5CAD5");
    private static final int ACTIVE = Color.parseColor("#5B7BFA");
    private static final int SUCCESS = Color.parseColor("#1BC47D");
    private static final int ERROR = Color.parseColor("#FF4D4F");

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> line = new ArrayList<>();
    private LockScreenViewCallBack callBack;
    private float touchX;
    private float touchY;
    private boolean drawing;
    private int lineColor = ACTIVE;

    public LockScreenViewGroup(Context context) {
        this(context, null);
    }

    public LockScreenViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void toSetCallBack(LockScreenViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void resetView() {
        line.clear();
        drawing = false;
        lineColor = ACTIVE;
        invalidate();
    }

    public void toSetSuccessStatus(boolean success) {
        lineColor = success ? SUCCESS : ERROR;
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int point) {
        return ((point - 1) % 3 + 0.5f) * cellSize();
    }

    private float centerY(int point) {
        return ((point - 1) / 3 + 0.5f) * cellSize();
    }

    /** The point under (x, y), or 0 when the finger is not inside a point. */
    private int pointAt(float x, float y) {
        float cell = cellSize();
        if (cell <= 0) return 0;
        int col = (int) (x / cell);
        int row = (int) (y / cell);
        if (col < 0 || col > 2 || row < 0 || row > 2) return 0;
        int point = row * 3 + col + 1;
        float dx = x - centerX(point);
        float dy = y - centerY(point);
        return dx * dx + dy * dy <= (cell / 3) * (cell / 3) ? point : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetView();
                drawing = true;
                addPoint(pointAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(pointAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (callBack != null && !line.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (int p : line) {
                        if (sb.length() > 0) sb.append(',');
                        sb.append(p);
                    }
                    callBack.userLine(sb.toString());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetView();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addPoint(int point) {
        if (point > 0 && !line.contains(point)) {
            line.add(point);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() / 6;
        for (int p = 1; p <= 9; p++) {
            pointPaint.setColor(line.contains(p) ? lineColor : NORMAL);
            canvas.drawCircle(centerX(p), centerY(p), radius, pointPaint);
        }
        linePaint.setColor(lineColor);
        for (int i = 1; i < line.size(); i++) {
            canvas.drawLine(centerX(line.get(i - 1)), centerY(line.get(i - 1)),
                    centerX(line.get(i)), centerY(line.get(i)), linePaint);
        }
        if (drawing && !line.isEmpty()) {
            int last = line.get(line.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }
}
