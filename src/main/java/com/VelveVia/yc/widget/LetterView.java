/*
 * Draws the 27 index characters in equal cells down its padded height and maps a touch's Y
 * position to a cell index. Touch handling clamps the index, updates the highlight through
 * setSelectedIndex and notifies the listener only when the index changes. Calling setSelectedIndex
 * directly moves the highlight without a callback.
 */
package com.VelveVia.yc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index bar "#A-Z". Touching or dragging over it reports the letter index under the finger.
 */
public class LetterView extends View {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public interface OnLetterChangeListener {
        void onLetterChange(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    private int selectedIndex = -1;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        onLetterChangeListener = listener;
    }

    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is an equal share of the padded height: 540 px with no padding gives 20 px
        // cells.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == selectedIndex ? 0xFF4897FA : 0xFF666666);
            // Subtracting half of descent plus ascent shifts the baseline so each glyph is
            // vertically centred in its cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
            // The index is clamped to the first or last cell when the finger leaves the bar; with
            // 20 px cells, y 45 gives index 2.
            int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
            if (index != selectedIndex) {
                setSelectedIndex(index);
                if (onLetterChangeListener != null) onLetterChangeListener.onLetterChange(index);
            }
        }
        // Always consumes the event, so the bar keeps receiving the moves of a gesture; release
        // leaves the last selection in place.
        return true;
    }
}
