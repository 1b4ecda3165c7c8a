// Stand-in for SlidingLayer, old package (not served by any registry): a panel that slides in from an edge
// (-5: the bottom, otherwise the right) and reports opening and closing.
package com.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {
    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();
    }

    private int stickTo;
    private boolean opened;
    private OnInteractListener listener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        if (!opened) place(false, false, false);
    }

    public void setOnInteractListener(OnInteractListener l) {
        listener = l;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean smooth) {
        if (opened) return;
        opened = true;
        if (listener != null) listener.onOpen();
        place(true, smooth, true);
    }

    public void closeLayer(boolean smooth) {
        if (!opened) return;
        opened = false;
        if (listener != null) listener.onClose();
        place(false, smooth, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!opened) place(false, false, false);
    }

    /**
     * The layer moves only through these calls. This stub has no touch dragging, unlike the
     * library, where the user can swipe the layer open or shut.
     */
    private void place(final boolean open, boolean smooth, final boolean notify) {
        boolean bottom = stickTo == -5;
        float to = open ? 0 : bottom ? getHeight() : getWidth();
        Runnable done = new Runnable() {
            @Override
            public void run() {
                if (notify && listener != null && opened == open) {
                    if (open) listener.onOpened();
                    else listener.onClosed();
                }
            }
        };
        if (!smooth) {
            if (bottom) setTranslationY(to);
            else setTranslationX(to);
            done.run();
            return;
        }
        (bottom ? animate().translationY(to) : animate().translationX(to)).setDuration(250).withEndAction(done).start();
    }
}
