/*
 * Ties the camera to the surface's life. surfaceCreated opens the camera and attaches it.
 * surfaceChanged sets focus and starts the preview and frame delivery. surfaceDestroyed releases
 * the camera. An exception in either of the first two also releases it, and the later steps then
 * do nothing because camera is null. The preview callback may be set before or after the camera
 * opens.
 */
package com.VelveVia.yc.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface showing the back camera's preview while it exists; the camera is released with it.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private Camera.PreviewCallback previewCallback;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The no-argument open picks the first back-facing camera and returns null if there is
            // none. The next line then throws, and the catch handles it.
            camera = Camera.open();
            // Rotates the preview 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) return;
        try {
            // The preview is stopped before parameters change, because surfaceChanged can run more
            // than once.
            camera.stopPreview();
            Camera.Parameters p = camera.getParameters();
            // Continuous picture focus is set only if the camera supports it; otherwise its
            // default focus mode stays.
            if (p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
            camera.startPreview();
            // The stored callback is attached after each start; a null callback means no frames
            // are delivered.
            camera.setPreviewCallback(previewCallback);
        } catch (Exception e) {
            release();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    public void setPreviewCallback(Camera.PreviewCallback cb) {
        previewCallback = cb;
        if (camera != null) camera.setPreviewCallback(cb);
    }

    private void release() {
        if (camera != null) {
            // The callback is cleared first, so no frame arrives while the camera is being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
