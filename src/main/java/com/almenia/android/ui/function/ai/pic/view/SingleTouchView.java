package com.almenia.android.ui.function.ai.pic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows one picture (the cut-out of the group photo) that the user moves with one finger. While
 * editable a frame is drawn round it; setEditable(false) hides the frame and stops the dragging, so
 * the view can be captured as it is.
 */
public class SingleTouchView extends View {

    private Bitmap mBitmap;
    private boolean editable = true;
    private float offsetX, offsetY;
    private float lastX, lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SingleTouchView(Context context) {
        this(context, null);
    }

    public SingleTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
    }

    public void setImageBitamp(Bitmap bitmap) {
        mBitmap = bitmap;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        float left = (getWidth() - mBitmap.getWidth()) / 2f + offsetX;
        float top = (getHeight() - mBitmap.getHeight()) / 2f + offsetY;
        canvas.drawBitmap(mBitmap, left, top, null);
        if (editable) {
            canvas.drawRect(left, top, left + mBitmap.getWidth(), top + mBitmap.getHeight(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable || mBitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // the view may be scaled; the move follows the finger in the picture's own units
                offsetX += (event.getX() - lastX);
                offsetY += (event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
