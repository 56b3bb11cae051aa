/*
 * Opens one camera of the requested facing and sets its preview size, fps range, NV21 format and
 * optional focus and flash modes to the supported values nearest the Builder's wishes. It then
 * draws the preview into a SurfaceHolder. Each preview frame is copied and handed to the Detector
 * on a single worker thread, and frames are dropped while an earlier one is still being detected.
 * start and stop are synchronized and may alternate; release runs stop, waits for the worker to
 * finish, and only then releases the detector. When the device reports no cameras, start passes
 * the detector to ScanStandIn.attach and stop always calls ScanStandIn.detach.
 */
package com.obrelia.mplframework.views.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.obrelia.standin.camera.ScanStandIn;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the device camera's preview into a SurfaceHolder and hands its frames to a play-services
 * vision Detector (for example a BarcodeDetector) on a worker thread, one frame at a time.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    /**
     * These re-export the platform's facing constants so callers can pass them to
     * Builder.setFacing; openCamera compares them against CameraInfo.facing.
     */
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Detector<?> mDetector;
    /**
     * Defaults to the back camera. The Builder writes every one of these settings directly, and
     * start reads them.
     */
    private int mFacing = CAMERA_FACING_BACK;
    /**
     * The requested preview size is only a target; closestSize picks the supported size with the
     * smallest summed width and height difference.
     */
    private int mRequestedWidth = 1024;
    private int mRequestedHeight = 768;
    /**
     * Frames per second; closestFpsRange multiplies this by 1000 to match the platform's fps range
     * units.
     */
    private float mRequestedFps = 30f;
    /**
     * Null means the camera's own default is kept. A mode the camera does not list is skipped
     * silently rather than failing start.
     */
    private String mFocusMode;
    private String mFlashMode;

    /**
     * Non-null only between a start that opened a camera and the next stop; start uses it to
     * return early when already running.
     */
    private Camera mCamera;
    /**
     * Set only when the camera listed at least one preview size. onPreviewFrame ignores frames
     * while it is null, because the Frame needs width and height.
     */
    private Size mPreviewSize;
    private ExecutorService mProcessing;
    /**
     * True while a frame is queued or inside the detector, which keeps at most one frame in
     * flight.
     */
    private final AtomicBoolean mBusy = new AtomicBoolean();

    private CameraSource(Detector<?> detector) {
        mDetector = detector;
    }

    /**
     * Opens the camera and starts its preview on the holder's surface.
     */
    @RequiresPermission(android.Manifest.permission.CAMERA)
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        // A second start while running is a no-op, so the camera is never opened twice.
        if (mCamera != null) {
            return this;
        }
        if (Camera.getNumberOfCameras() == 0) {
            // a host without a camera (Robolectric): the scan stand-in looks instead
            ScanStandIn.attach(mDetector);
            // mCamera stays null on this path, so every later start repeats the camera count
            // check.
            return this;
        }
        // Throws IOException when no camera has the requested facing; nothing is held yet at that
        // point.
        Camera camera = openCamera();
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Example with the default 1024x768 request: 1280x720 scores 256+48=304 and 960x720
            // scores 64+48=112, so 960x720 is set.
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                mPreviewSize = new Size(size.width, size.height);
            }
            int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
            if (fpsRange != null) {
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            }
            // NV21 must match the format onPreviewFrame passes to Frame.Builder, or the detector
            // would misread the bytes.
            parameters.setPreviewFormat(ImageFormat.NV21);
            if (mFocusMode != null && supports(parameters.getSupportedFocusModes(), mFocusMode)) {
                parameters.setFocusMode(mFocusMode);
            }
            if (mFlashMode != null && supports(parameters.getSupportedFlashModes(), mFlashMode)) {
                parameters.setFlashMode(mFlashMode);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // The camera is released here because mCamera is not yet assigned, so stop would not
            // find it and the device would stay locked.
            camera.release();
            throw e;
        }
        // The executor exists before the callback is registered, so the first frame can already
        // find a worker.
        mProcessing = Executors.newSingleThreadExecutor();
        camera.setPreviewCallback(this::onPreviewFrame);
        camera.startPreview();
        // mCamera is assigned last, after the preview runs, so a failed start never leaves a
        // half-set-up camera recorded.
        mCamera = camera;
        return this;
    }

    /**
     * Stops the preview and gives the camera back; start may be called again.
     */
    public synchronized void stop() {
        // This runs even when no camera was opened, which undoes the attach made on the no-camera
        // path of start.
        ScanStandIn.detach(mDetector);
        if (mCamera != null) {
            // The callback is removed before stopPreview so no further frames reach onPreviewFrame
            // for this camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mProcessing != null) {
            // shutdown lets a frame already queued or in the detector finish, but stop does not
            // wait for it; release does the waiting.
            mProcessing.shutdown();
            mProcessing = null;
        }
    }

    /**
     * Stops the camera and releases the detector.
     */
    public void release() {
        ExecutorService processing;
        synchronized (this) {
            // The executor is captured under the lock before stop sets the field to null;
            // otherwise there would be nothing left to wait on.
            processing = mProcessing;
            stop();
        }
        if (processing != null) {
            try {
                // Waiting happens outside the lock so synchronized start and stop are not blocked,
                // and the detector is released only after the last frame task returns.
                processing.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the detector is still released below without
                // waiting further.
                Thread.currentThread().interrupt();
            }
        }
        mDetector.release();
    }

    /** Size of the running preview, null before start. */
    public Size getPreviewSize() {
        return mPreviewSize;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        // The fields are read once into locals, so a concurrent stop cannot set them to null
        // between the check and their use.
        final ExecutorService processing = mProcessing;
        final Size size = mPreviewSize;
        // compareAndSet claims the single busy slot. If a frame is still being detected, this
        // frame is dropped instead of queued, so a slow detector never builds a backlog.
        if (data == null || size == null || processing == null || !mBusy.compareAndSet(false, true)) {
            return;
        }
        // The clone gives the worker its own bytes, separate from the array the camera passes to
        // this callback.
        final byte[] copy = data.clone();
        processing.execute(() -> {
            try {
                mDetector.receiveFrame(new Frame.Builder()
                        .setImageData(ByteBuffer.wrap(copy), size.getWidth(), size.getHeight(), ImageFormat.NV21)
                        .build());
            } finally {
                // The flag is cleared in finally, so a detector exception does not block all later
                // frames.
                mBusy.set(false);
            }
        });
    }

    private Camera openCamera() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera whose facing matches wins; its index is what Camera.open needs.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                return Camera.open(i);
            }
        }
        throw new IOException("No camera facing " + mFacing);
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                // The strict less-than keeps the earlier entry on a tie. A null or empty list
                // returns null, and start then leaves the camera's size unchanged.
                if (best == null || distance(s) < distance(best)) {
                    best = s;
                }
            }
        }
        return best;
    }

    private int distance(Camera.Size s) {
        return Math.abs(s.width - mRequestedWidth) + Math.abs(s.height - mRequestedHeight);
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        // Example: 30f becomes 30000; a range [15000,30000] scores 15000+0=15000 and [30000,30000]
        // scores 0, so the fixed range is chosen.
        int wanted = (int) (mRequestedFps * 1000);
        int[] best = null;
        if (ranges != null) {
            for (int[] r : ranges) {
                int diff = Math.abs(wanted - r[0]) + Math.abs(wanted - r[1]);
                if (best == null || diff < Math.abs(wanted - best[0]) + Math.abs(wanted - best[1])) {
                    best = r;
                }
            }
        }
        return best;
    }

    private static boolean supports(List<String> modes, String mode) {
        // A null list, which the platform returns when the camera has no such modes, counts as not
        // supported.
        return modes != null && modes.contains(mode);
    }

    /**
     * Builds a CameraSource for a detector; the settings are wishes the camera meets as near as it
     * can.
     */
    public static class Builder {
        /**
         * The Builder writes straight into a single CameraSource, and build returns that same
         * object, so a setter called after build still changes it.
         */
        private final CameraSource mSource;

        public Builder(Context context, Detector<?> detector) {
            // Only null is checked. The context is not kept anywhere.
            if (context == null || detector == null) {
                throw new IllegalArgumentException("A context and a detector are needed.");
            }
            mSource = new CameraSource(detector);
        }

        public Builder setFacing(int facing) {
            mSource.mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mSource.mRequestedWidth = width;
            mSource.mRequestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            mSource.mRequestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            mSource.mFocusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            mSource.mFlashMode = mode;
            return this;
        }

        public CameraSource build() {
            return mSource;
        }
    }
}
