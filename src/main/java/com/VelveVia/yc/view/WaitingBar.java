/*
 * Animates a horizontal row of three indicator images as a simple "waiting" display. init adds the
 * images and starts a Handler loop. Each message number n shows images 0 through n, and number NUM
 * hides them all. The handler then re-posts the next number every 300 ms, wrapping back to 0.
 * Attaching to a window clears any queued messages and restarts the loop, and detaching clears
 * them.
 */
package com.VelveVia.yc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;

@SuppressLint("NewApi")
public class WaitingBar extends LinearLayout {
    private Context context;
    private UpdateHandler handler;

    @SuppressWarnings("deprecation")
    private void init(AttributeSet attrs) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // The bitmap is decoded only to supply the default indicator size.
        Bitmap normalBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.office_waitingbar_indicator_sel);

        LayoutParams lp = null;
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.WaitingBarStyleable);
        // The width and height come from the styled attributes when set. Otherwise, including when
        // attrs is null, the bitmap's pixel size is used.
        int width = array.getDimensionPixelSize(
                R.styleable.WaitingBarStyleable_waitingBarWidth,
                normalBitmap.getWidth());
        int height = array.getDimensionPixelSize(
                R.styleable.WaitingBarStyleable_waitingBarHeight,
                normalBitmap.getHeight());
        array.recycle();

        lp = new LinearLayout.LayoutParams(width, height);
        // These margins are raw pixels, not density-scaled units.
        lp.leftMargin = 15;
        lp.rightMargin = 15;

        // All NUM images share one LayoutParams object and start invisible.
        for (int i = 0; i < NUM; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(lp);
            imageView.setVisibility(View.INVISIBLE);
            imageView.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
            addView(imageView);
        }
        handler = new UpdateHandler();
        handler.sendEmptyMessage(0);
    }

    public WaitingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public WaitingBar(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Queued messages are cleared first, because init already posted one and two message
        // chains would both advance the frames.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Three images give a four-frame cycle of 1, 2, 3 and then 0 visible images, which lasts 1.2
     * seconds at 300 ms per frame.
     */
    private static final int NUM = 3;

    class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int n = msg.what;
            for (int i = 0; i < NUM; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                if (n == NUM)
                    imageView.setVisibility(View.INVISIBLE);
                else if (i <= n)
                    imageView.setVisibility(View.VISIBLE);
                else
                    imageView.setVisibility(View.INVISIBLE);
            }
            // After frame NUM the next message is 0, so the cycle repeats until the messages are
            // removed.
            this.sendEmptyMessageDelayed(n == NUM ? 0 : n + 1, 300);
        }
    }

}
