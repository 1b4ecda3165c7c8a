/*
 * Draws a bitmap through a matrix that fits it, centred, at the current angle, with a crop frame
 * over a dimmed surround that touches can move or resize within the image bounds. loadAsync
 * decodes on a single worker thread and, back on the main thread, lays the image out and places
 * the frame. Rotation animates the angle, then lays the image out again and recentres the frame.
 * cropAsync maps the frame back to pixels of a re-decoded, turned image, and saveAsync compresses
 * a bitmap to a Uri; all callbacks arrive on the main thread.
 */
package com.VelveVia.yc.cropimage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.VelveVia.yc.cropimage.util.RotateListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback.BitmapCallback;
import app.callback.SuccessCallback;
import app.callback.UriCallback;

/**
 * Shows an image with a movable, resizable crop frame; the image can be turned in steps of 90
 * degrees. Loading, cropping and saving run off the main thread, callbacks come back on it.
 */
public class CropImageView extends ImageView {

    public enum CropMode {FREE}

    /**
     * Rotation steps in degrees, added to the current angle by rotateImage.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /**
     * Longest side, in pixels, allowed when decoding for cropping or when no thumbnail size is
     * known.
     */
    private static final int MAX_SIZE = 2048;
    /**
     * One worker thread, so loads, crops and saves run one at a time in the order they are queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG), maskPaint = new Paint(), handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final float density;
    private Bitmap bitmap;
    /**
     * angle is in degrees and is kept in 0 to 360 after each rotation; scale is view pixels per
     * pixel of the shown bitmap.
     */
    private float angle, scale = 1f;
    /**
     * Both are in view coordinates: imageRect bounds the turned, fitted image, and frame is the
     * crop frame, which the touch code keeps inside imageRect.
     */
    private RectF imageRect = new RectF(), frame = new RectF();
    /**
     * A ratio side of 0 means a free frame; an output size of 0 means the cropped result is not
     * scaled.
     */
    private int ratioX, ratioY, outputWidth, outputHeight, compressQuality = 100;
    private float initialFrameScale = 1f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private boolean animating;
    /**
     * Sample factor of the most recent decode, written on the worker thread and read there by
     * loadAsync right after its decode.
     */
    private int sampleSize = 1;
    private int touchMode = -1; // 0..3 corners (lt, rt, rb, lb), 4 move
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(0xFFFFFFFF);
        maskPaint.setColor(0xAA000000);
        handlePaint.setColor(0xFFFFFFFF);
    }

    public void setCropMode(CropMode mode) {
        ratioX = ratioY = 0;
        resetFrame();
    }

    /**
     * Fixes the frame to the ratio x:y; zero in either frees it.
     */
    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        resetFrame();
    }

    public void setInitialFrameScale(float scale) {
        // Values outside (0, 1] fall back to 1; the new scale applies from the next frame reset.
        initialFrameScale = scale <= 0 || scale > 1 ? 1f : scale;
    }

    public void setOutputWidth(int width) {
        outputWidth = width;
        // Setting one output side clears the other, so at most one is set and the crop keeps its
        // shape when scaled.
        outputHeight = 0;
    }

    public void setOutputHeight(int height) {
        outputHeight = height;
        outputWidth = 0;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    public LoadRequestBuilder load(Uri uri) {
        return new LoadRequestBuilder(this, uri);
    }

    public CropRequestBuilder crop(Uri uri) {
        return new CropRequestBuilder(this, uri);
    }

    /**
     * Loads the image; with useThumbnail it is decoded no larger than the view. cropRect is in
     * image pixels; null gives a centred frame.
     */
    public void loadAsync(final Uri uri, final boolean useThumbnail, final RectF cropRect, final SuccessCallback callback) {
        // Thumbnail decoding is bounded by the view's longer side, but only once the view has a
        // width; otherwise the full limit is used.
        final int limit = useThumbnail && getWidth() > 0 ? Math.max(getWidth(), getHeight()) : MAX_SIZE;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap decoded = decode(uri, limit);
                    // Read right after decode on the worker thread, before any later queued decode
                    // can change the field.
                    final int sample = sampleSize;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            bitmap = decoded;
                            angle = 0;
                            setImageBitmap(decoded);
                            layoutImage();
                            resetFrame();
                            if (cropRect != null) {
                                // cropRect is in original image pixels: dividing by the sample
                                // gives shown bitmap pixels, and multiplying by scale gives view
                                // pixels. With sample 2 and scale 0.5, a left of 400 lands 100
                                // view pixels right of imageRect.left.
                                float k = scale / sample;
                                frame.set(cropRect.left * k + imageRect.left, cropRect.top * k + imageRect.top,
                                        cropRect.right * k + imageRect.left, cropRect.bottom * k + imageRect.top);
                                frame.intersect(imageRect);
                            }
                            invalidate();
                            if (callback != null) callback.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    /**
     * Crops the image of sourceUri, decoded up to MAX_SIZE, to the frame, turned as shown, scaled to the output size.
     */
    public void cropAsync(final Uri sourceUri, final BitmapCallback callback) {
        // Bitmap, frame, image bounds, scale and angle are copied on the calling thread so later
        // touches or rotations do not affect this crop.
        final Bitmap source = bitmap;
        final RectF shown = new RectF(frame), image = new RectF(imageRect);
        final float s = scale, a = angle;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (source == null) throw new IllegalStateException("no image loaded");
                    // With a source Uri the image is decoded again up to MAX_SIZE, so the crop can
                    // use more pixels than the shown bitmap holds.
                    Bitmap full = sourceUri != null ? decode(sourceUri, MAX_SIZE) : source;
                    // View pixels per pixel of the re-decoded image: shown width 1000, decoded
                    // width 2000 and scale 0.5 give 0.25, so a frame edge 100 view pixels inside
                    // the image falls at pixel 400.
                    float fs = s * source.getWidth() / full.getWidth();
                    Matrix m = new Matrix();
                    m.postRotate(a);
                    // The crop runs on the turned image, whose bounds match imageRect, so frame
                    // offsets measured from imageRect.left and top map directly onto it.
                    Bitmap rotated = Bitmap.createBitmap(full, 0, 0, full.getWidth(), full.getHeight(), m, true);
                    // Left and top stay at least one pixel short of the far edge and right and
                    // bottom at most the edge, so together with the minimum of 1 the crop is never
                    // empty.
                    int l = clamp((shown.left - image.left) / fs, rotated.getWidth() - 1), t = clamp((shown.top - image.top) / fs, rotated.getHeight() - 1);
                    int r = clamp((shown.right - image.left) / fs, rotated.getWidth()), b = clamp((shown.bottom - image.top) / fs, rotated.getHeight());
                    Bitmap cropped = Bitmap.createBitmap(rotated, l, t, Math.max(1, r - l), Math.max(1, b - t));
                    if (outputWidth > 0 || outputHeight > 0) {
                        // Width wins when it is set: an 800x600 crop with output width 400 gives a
                        // factor of 0.5 and a 400x300 result.
                        float f = outputWidth > 0 ? outputWidth / (float) cropped.getWidth() : outputHeight / (float) cropped.getHeight();
                        cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * f)), Math.max(1, Math.round(cropped.getHeight() * f)), true);
                    }
                    final Bitmap result = cropped;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmapReady(result);
                        }
                    });
                } catch (Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    /**
     * Writes the bitmap to the Uri in the compress format and quality set.
     */
    public void saveAsync(final Uri uri, final Bitmap image, final UriCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = getContext().getContentResolver().openOutputStream(uri);
                    try {
                        image.compress(compressFormat, compressQuality, out);
                    } finally {
                        out.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUriReady(uri);
                        }
                    });
                } catch (Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    public void rotateImage(RotateDegrees degrees, RotateListener listener) {
        rotateTo(angle + degrees.value, listener);
    }

    /**
     * Turns the image back to its original orientation.
     */
    public void resetRotation(RotateListener listener) {
        rotateTo(0, listener);
    }

    private void rotateTo(final float target, final RotateListener listener) {
        // Ignored with no image or while a turn is animating, so turns never overlap.
        if (bitmap == null || animating) return;
        animating = true;
        if (listener != null) listener.onStartRotate();
        ValueAnimator animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                layoutImage();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Normalised into 0 to 360: a target of -90 is stored as 270, and the next -90
                // step then animates from 270 to 180. resetRotation starts from this stored angle,
                // so from 270 it sweeps three quarters of a turn back to 0.
                angle = ((target % 360) + 360) % 360;
                layoutImage();
                // The frame is recentred because the image bounds change with the turn.
                resetFrame();
                animating = false;
                invalidate();
                if (listener != null) listener.onCompleteRotate();
            }
        });
        animator.start();
    }

    private Bitmap decode(Uri uri, int limit) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, opts);
        in.close();
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > limit) opts.inSampleSize *= 2;
        sampleSize = opts.inSampleSize;
        opts.inJustDecodeBounds = false;
        in = getContext().getContentResolver().openInputStream(uri);
        Bitmap result = BitmapFactory.decodeStream(in, null, opts);
        in.close();
        if (result == null) throw new IllegalArgumentException("cannot decode " + uri);
        return result;
    }

    private void postError(final app.callback.ErrorCallback callback, final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(e);
            }
        });
    }

    private static int clamp(float v, int max) {
        return Math.max(0, Math.min(Math.round(v), max));
    }

    /**
     * Fits the turned image into the view, centred, and records its bounds and scale.
     */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0) return;
        // Rotating the bitmap's bounds about its centre gives the axis-aligned size of the turned
        // image: 400x300 at 90 degrees becomes 300x400. In a 600x800 view without padding, the
        // scale is then min(600/300, 800/400) = 2.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix rot = new Matrix();
        rot.setRotate(angle, bounds.centerX(), bounds.centerY());
        rot.mapRect(bounds);
        float vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(vw / bounds.width(), vh / bounds.height());
        float cx = getPaddingLeft() + vw / 2, cy = getPaddingTop() + vh / 2;
        // Order matters: centre the bitmap on the origin, turn it, scale it, then move it to the
        // view centre.
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(angle);
        matrix.postScale(scale, scale);
        matrix.postTranslate(cx, cy);
        imageRect.set(cx - bounds.width() * scale / 2, cy - bounds.height() * scale / 2, cx + bounds.width() * scale / 2, cy + bounds.height() * scale / 2);
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) return;
        // The frame takes the image size times initialFrameScale, then the side too long for the
        // ratio is shortened: a 600x800 image with 1:1 gives a centred 600x600 frame.
        float w = imageRect.width() * initialFrameScale, h = imageRect.height() * initialFrameScale;
        if (ratioX > 0 && ratioY > 0) {
            if (w / h > ratioX / (float) ratioY) w = h * ratioX / ratioY;
            else h = w * ratioY / ratioX;
        }
        frame.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        // While the image turns, only the image is drawn, since the frame belongs to the old
        // layout.
        if (animating) return;
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
        float r = 5 * density;
        for (float[] c : corners()) canvas.drawCircle(c[0], c[1], r, handlePaint);
    }

    private float[][] corners() {
        return new float[][]{{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom}, {frame.left, frame.bottom}};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the first touch means no further events of that gesture reach this
        // view.
        if (bitmap == null || animating || !isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = -1;
                float[][] corners = corners();
                for (int i = 0; i < 4; i++) {
                    // A touch within 24 dp of a corner picks that corner, and when several are in
                    // reach the last in the order wins; a touch inside the frame but away from the
                    // corners moves the frame.
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < 24 * density) touchMode = i;
                }
                if (touchMode < 0 && frame.contains(x, y)) touchMode = 4;
                lastX = x;
                lastY = y;
                if (touchMode >= 0 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // A touch outside the frame is declined so it can reach other views.
                return touchMode >= 0;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 4) moveFrame(x - lastX, y - lastY);
                else if (touchMode >= 0) resizeFrame(touchMode, x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                touchMode = -1;
                return true;
        }
    }

    private void moveFrame(float dx, float dy) {
        // The step is clamped so the frame stops at the image edge: with the frame 10 px inside
        // the left edge, a dx of -30 becomes -10.
        dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
        dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    private void resizeFrame(int corner, float x, float y) {
        float min = 48 * density;
        x = Math.max(imageRect.left, Math.min(x, imageRect.right));
        y = Math.max(imageRect.top, Math.min(y, imageRect.bottom));
        boolean left = corner == 0 || corner == 3, top = corner == 0 || corner == 1;
        // The opposite corner stays fixed and the dragged corner stays on its side of it, so
        // dragging past that corner mirrors the size instead of flipping the frame.
        float fx = left ? frame.right : frame.left, fy = top ? frame.bottom : frame.top;
        // Width and height are at least 48 dp; with a ratio the height follows the width, so 4:3
        // and a width of 200 give a height of 150.
        float w = Math.max(min, Math.abs(x - fx)), h = Math.max(min, Math.abs(y - fy));
        if (ratioX > 0 && ratioY > 0) h = w * ratioY / ratioX;
        float nx = left ? fx - w : fx + w, ny = top ? fy - h : fy + h;
        // If the new corner would leave the image, the whole step is dropped and the frame keeps
        // its size.
        if (nx < imageRect.left || nx > imageRect.right || ny < imageRect.top || ny > imageRect.bottom) return;
        frame.set(Math.min(fx, nx), Math.min(fy, ny), Math.max(fx, nx), Math.max(fy, ny));
    }
}
