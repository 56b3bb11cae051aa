/*
 * Overlay graphic for one detected barcode. updateItem stores the latest barcode and asks the
 * overlay to redraw, and draw maps its bounding box from preview to view coordinates, then draws a
 * green frame and the raw value beneath it.
 */
package com.obrelia.mplframework.views.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Draws a found barcode on the overlay: a frame around it and its value under it.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint mFramePaint = new Paint();
    private final Paint mTextPaint = new Paint();
    /**
     * Volatile so a barcode set by updateItem on another thread is seen by the next draw.
     */
    private volatile Barcode mBarcode;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(4f);
        mTextPaint.setColor(Color.GREEN);
        mTextPaint.setTextSize(36f);
    }

    /** Shows this barcode from now on. */
    public void updateItem(Barcode barcode) {
        mBarcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once so the null check and the drawing use the same barcode even if updateItem runs
        // meanwhile.
        Barcode barcode = mBarcode;
        if (barcode == null) {
            return;
        }
        RectF rect = new RectF(barcode.getBoundingBox());
        float left = translateX(rect.left);
        float right = translateX(rect.right);
        // With the front camera translateX mirrors, so left can come out larger than right; for
        // example, on a 1000px view 100 and 300 become 900 and 700, and min and max give 700 to
        // 900.
        rect.set(Math.min(left, right), translateY(rect.top), Math.max(left, right), translateY(rect.bottom));
        canvas.drawRect(rect, mFramePaint);
        canvas.drawText(String.valueOf(barcode.rawValue), rect.left, rect.bottom + mTextPaint.getTextSize(), mTextPaint);
    }
}
