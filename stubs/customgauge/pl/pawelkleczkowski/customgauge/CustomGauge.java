package pl.pawelkleczkowski.customgauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CustomGauge (pl.pawelkleczkowski.customgauge, not served by Maven Central): a ring
 * with an arc of pointSize degrees, coloured from the start colour to the end colour.
 */
public class CustomGauge extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pointSize;
    private int pointStartColor = Color.WHITE;
    private int pointEndColor = Color.WHITE;

    public CustomGauge(Context context) {
        this(context, null);
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(stroke);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
        invalidate();
    }

    public int getPointSize() {
        return pointSize;
    }

    public void setPointStartColor(int color) {
        pointStartColor = color;
        invalidate();
    }

    public void setPointEndColor(int color) {
        pointEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        pointPaint.setShader(new SweepGradient(rect.centerX(), rect.centerY(), pointStartColor, pointEndColor));
        canvas.drawArc(rect, -90, pointSize, false, pointPaint);
    }
}
