/*
 * Draws a dimmed mask around a centred framing rectangle, a white outline on it and a pulsing red
 * line across its middle. onSizeChanged computes the rectangle from the view size and must run
 * before onDraw paints anything. onDraw then schedules a redraw of just that rectangle every 80
 * ms, stepping the line's alpha on each pass.
 */
package com.valmefen.mcbt.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the screen is dimmed except for a framing rectangle in the
 * middle, where the barcode is to be held, with a blinking red scan line across it.
 */
public final class ViewfinderView extends View {
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xffffffff;
    private static final int LASER_COLOR = 0xffcc0000;
    /**
     * One step is taken per onDraw, so eight steps at 80 ms give a fade-in and fade-out cycle of
     * 640 ms.
     */
    private static final int[] LASER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY_MS = 80L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int laserAlphaIndex;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int frameWidth = w * 3 / 4;
        // Height is capped at two thirds of the frame width; for example, a 1080x1920 view gives
        // an 810x540 frame at left 135, top 690.
        int frameHeight = Math.min(h * 3 / 4, frameWidth * 2 / 3);
        int left = (w - frameWidth) / 2;
        int top = (h - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The rectangle stays empty until onSizeChanged has run, so nothing is drawn and no
        // animation is scheduled.
        if (frame.isEmpty()) return;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(LASER_COLOR);
        paint.setAlpha(LASER_ALPHA[laserAlphaIndex]);
        laserAlphaIndex = (laserAlphaIndex + 1) % LASER_ALPHA.length;
        int middle = frame.centerY();
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

        // Only the frame area is invalidated, so the dimmed mask outside it is not repainted on
        // each tick.
        postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
