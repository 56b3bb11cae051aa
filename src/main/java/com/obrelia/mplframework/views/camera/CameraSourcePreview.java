/*
 * Camera preview container that holds one SurfaceView sized to fill it. start remembers the camera
 * source and overlay, and startIfReady starts the source on the surface's holder once the surface
 * exists. Because surface creation retries the start and surface destruction stops the source,
 * start and the surface callback may come in either order. After a start, the overlay gets the
 * preview size and camera facing so its graphics scale and mirror, and release frees the source
 * until start is called again.
 */
package com.obrelia.mplframework.views.camera;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.obrelia.framework.logger.AppLog;

import java.io.IOException;

/**
 * Shows a CameraSource's preview in a SurfaceView that fills this view. The camera starts once
 * both a source is given and the surface exists, and it stops when the surface goes away.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView mSurfaceView;
    private boolean mSurfaceAvailable;
    private CameraSource mCameraSource;
    private GraphicOverlay<?> mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        // A null source stops the current one before it is dropped, so startIfReady then has
        // nothing to start.
        if (cameraSource == null) {
            stop();
        }
        mCameraSource = cameraSource;
        mOverlay = overlay;
        startIfReady();
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    /**
     * The permission requirement sits on start; the surface callback also reaches this method and
     * catches SecurityException itself.
     */
    @SuppressWarnings("MissingPermission")
    private void startIfReady() throws IOException {
        // a host without a camera has no preview surface to wait for: the scan stand-in looks instead
        if (mCameraSource != null && (mSurfaceAvailable || Camera.getNumberOfCameras() == 0)) {
            mCameraSource.start(mSurfaceView.getHolder());
            Size size = mCameraSource.getPreviewSize();
            // Without a preview size the overlay keeps its old scale; clearing drops graphics
            // drawn for an earlier start.
            if (mOverlay != null && size != null) {
                mOverlay.setCameraInfo(size.getWidth(), size.getHeight(), mCameraSource.getCameraFacing());
                mOverlay.clear();
            }
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child, here only the surface view, is measured to exactly this view's size.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Child coordinates are relative to this view, so each child covers it from its own
            // top-left corner.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surface) {
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | SecurityException e) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surface) {
            mSurfaceAvailable = false;
            // The source is stopped but kept, so it starts again when a new surface is created.
            stop();
        }
    }
}
