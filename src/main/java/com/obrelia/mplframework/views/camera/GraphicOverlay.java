package com.obrelia.mplframework.views.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view over the camera preview that draws graphics (such as found barcodes) given in preview
 * coordinates, scaled to this view's size (and mirrored for the front camera).
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    /**
     * Guarded by its own lock because add and clear may run on the detector thread while onDraw
     * reads it.
     */
    private final List<T> mGraphics = new ArrayList<>();
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mFacing = CameraSource.CAMERA_FACING_BACK;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One drawable item of the overlay.
     */
    public abstract static class Graphic {
        private final GraphicOverlay<?> mOverlay;

        public Graphic(GraphicOverlay<?> overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** A preview x coordinate in view pixels. */
        public float translateX(float x) {
            // Example: a 1024-wide preview in a 2048-wide view scales x=100 to 200; with the front
            // camera it becomes 2048-200=1848.
            float scaled = x * mOverlay.widthScale();
            return mOverlay.mFacing == CameraSource.CAMERA_FACING_FRONT ? mOverlay.getWidth() - scaled : scaled;
        }

        /** A preview y coordinate in view pixels. */
        public float translateY(float y) {
            return y * mOverlay.heightScale();
        }

        public void postInvalidate() {
            // View.postInvalidate may be called from any thread, so graphics can be updated from
            // the detector thread.
            mOverlay.postInvalidate();
        }
    }

    public void clear() {
        synchronized (mGraphics) {
            mGraphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (mGraphics) {
            mGraphics.add(graphic);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
        mFacing = facing;
        postInvalidate();
    }

    private float widthScale() {
        // Before setCameraInfo the preview width is 0; a scale of 1 avoids dividing by it.
        return mPreviewWidth == 0 ? 1f : (float) getWidth() / mPreviewWidth;
    }

    private float heightScale() {
        return mPreviewHeight == 0 ? 1f : (float) getHeight() / mPreviewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mGraphics) {
            for (T graphic : mGraphics) {
                graphic.draw(canvas);
            }
        }
    }
}
