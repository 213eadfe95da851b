/*
 * Draws a loading spinner as two opposite 90-degree arcs, each with a translucent black copy
 * offset down and right as its shadow. Stroke width, colour, shadow offset and step size are read
 * once from XML attributes in the constructor. onSizeChanged lays out the arc and shadow
 * rectangles. onDraw paints only while started, advances the angle and schedules its own next
 * frame, so start() begins the loop and stop() ends it at the next draw.
 */
package com.tencent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.common.R;

/**
 * 旋转的加载圈：两段相对的圆弧带阴影转动，start() 显示并转动，stop() 停止并隐藏
 */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final RectF shadowRect = new RectF();
    private final int color;
    private final int shadowPosition;
    private final int speed;
    private float angle;
    private boolean started;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading);
        // The default stroke is 2dp in pixels, for example 6 px at density 3.
        int width = a.getDimensionPixelSize(R.styleable.RotateLoading_loading_width, (int) (2 * density));
        color = a.getColor(R.styleable.RotateLoading_loading_color, Color.WHITE);
        shadowPosition = a.getInt(R.styleable.RotateLoading_shadow_position, 2);
        speed = a.getInt(R.styleable.RotateLoading_loading_speed, 10);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The inset leaves room for the stroke and the shadow offset. With a 6 px stroke and
        // offset 2 on a 100 px view, the arc spans 8 to 92 and the shadow 10 to 94, both inside
        // the bounds.
        float inset = paint.getStrokeWidth() + shadowPosition;
        arcRect.set(inset, inset, w - inset, h - inset);
        shadowRect.set(arcRect);
        shadowRect.offset(shadowPosition, shadowPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        paint.setColor(Color.argb(60, 0, 0, 0));
        canvas.drawArc(shadowRect, angle, 90, false, paint);
        canvas.drawArc(shadowRect, angle + 180, 90, false, paint);
        paint.setColor(color);
        canvas.drawArc(arcRect, angle, 90, false, paint);
        canvas.drawArc(arcRect, angle + 180, 90, false, paint);
        // With the default speed of 10 the angle wraps back to 0 every 36 frames.
        angle = (angle + speed) % 360;
        postInvalidateOnAnimation();
    }

    public void start() {
        started = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        started = false;
        // No redraw is requested here: INVISIBLE hides the last frame, and any frame already
        // scheduled returns early because started is false.
        setVisibility(INVISIBLE);
    }
}
