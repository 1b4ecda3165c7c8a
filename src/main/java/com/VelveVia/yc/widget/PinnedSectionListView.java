/*
 * Draws a copy of the current section's header over the top of the list once the real header has
 * scrolled away. Its own scroll listener forwards each event to the caller's listener and then
 * recomputes the pinned view in updatePinned. dispatchDraw paints that view after the children at
 * the top padding, shifted up by translateY when the next header reaches it. Sections are the
 * positions whose view type the adapter reports as pinned.
 */
package com.VelveVia.yc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the section at the top pinned over the list; the next header
 * pushes it up as it arrives.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The caller's listener; the internal listener stays installed and calls it first.
     */
    private OnScrollListener delegate;
    private View pinnedView;
    private int pinnedPosition = -1;
    private int translateY;

    private final OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (delegate != null) delegate.onScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (delegate != null) delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            updatePinned(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(scrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Stores the listener instead of replacing the internal one, so the pin keeps updating.
        delegate = listener;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        // False for adapters without the pinned interface and for positions outside the adapter.
        return adapter instanceof PinnedSectionListAdapter && position >= 0 && position < adapter.getCount()
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinned(int first, int visibleCount) {
        ListAdapter adapter = getAdapter();
        int section = -1;
        // The section is the nearest pinned position at or above the first visible row.
        for (int i = first; i >= 0 && adapter != null; i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        // No pin when there is no section above, or when the section header is the first row and
        // still fully below the top padding, since the real header is then visible.
        if (section < 0 || (section == first && getChildCount() > 0 && getChildAt(0).getTop() >= getPaddingTop())) {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != pinnedPosition || pinnedView == null) {
            // The previous pinned view is passed as convertView only when one exists.
            pinnedView = adapter.getView(section, pinnedPosition >= 0 ? pinnedView : null, this);
            pinnedPosition = section;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Measured at the list's inner width with free height and laid out at its own origin;
            // dispatchDraw supplies the offset.
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        }
        translateY = 0;
        // Only the first pinned row below the top one matters, and its child index is its position
        // minus first. With a 40 px pinned view, no padding and the next header's top at 25,
        // translateY is -15.
        for (int i = first + 1; i < first + visibleCount; i++) {
            if (isPinned(adapter, i)) {
                View next = getChildAt(i - first);
                int bottom = pinnedView.getHeight() + getPaddingTop();
                if (next != null && next.getTop() < bottom) translateY = next.getTop() - bottom;
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
            // Clipped to its own size so nothing it draws spills onto the rows.
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops a pinned view built from the old adapter so it is not reused as convertView.
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }
}
