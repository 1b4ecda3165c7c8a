// Stand-in for SwipeMenuListView (not served by any registry): a ListView whose rows slide left to show a menu made by the creator; a menu tap is reported
// with the row position and button index, and closes the row unless the listener returns true.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Only left swipes are handled; the library's swipe direction setting, open and close
 * interpolators and swipe or menu-state listeners have no counterpart here.
 */
public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuListener;
    private Row touched, open;
    private float downX, downY;
    private int startOffset;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener l) {
        menuListener = l;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            public int getCount() {
                return adapter.getCount();
            }

            public Object getItem(int p) {
                return adapter.getItem(p);
            }

            public long getItemId(int p) {
                return adapter.getItemId(p);
            }

            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            public int getItemViewType(int p) {
                return adapter.getItemViewType(p);
            }

            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            public boolean isEnabled(int p) {
                return adapter.isEnabled(p);
            }

            public void registerDataSetObserver(DataSetObserver o) {
                adapter.registerDataSetObserver(o);
            }

            public void unregisterDataSetObserver(DataSetObserver o) {
                adapter.unregisterDataSetObserver(o);
            }

            public View getView(int p, View convert, ViewGroup parent) {
                Row row = convert instanceof Row ? (Row) convert : new Row(getContext());
                row.bind(p, adapter.getView(p, row.content, row));
                return row;
            }
        });
    }

    private Row rowAt(float x, float y) {
        int p = pointToPosition((int) x, (int) y);
        View v = p == INVALID_POSITION ? null : getChildAt(p - getFirstVisiblePosition());
        return v instanceof Row ? (Row) v : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiping = false;
            touched = rowAt(e.getX(), e.getY());
            if (open != null && open != touched) open.setOffset(0);
            startOffset = touched == null ? 0 : touched.offset;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(e)) return true;
        return swiping || super.onInterceptTouchEvent(e);
    }

    private boolean startSwipe(MotionEvent e) {
        float dx = e.getX() - downX;
        if (swiping || touched == null || touched.menuWidth() == 0 || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(e.getY() - downY))
            return false;
        swiping = true;
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                startSwipe(e);
                if (swiping) {
                    touched.setOffset((int) Math.max(-touched.menuWidth(), Math.min(0, startOffset + dx)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    boolean opened = touched.offset < -touched.menuWidth() / 2;
                    // On release the row snaps open or shut with no scroll animation, and it opens
                    // only when dragged past half the menu width; the library animates and also
                    // opens on a fling.
                    touched.setOffset(opened ? -touched.menuWidth() : 0);
                    open = opened ? touched : null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private class Row extends ViewGroup {
        View content;
        final LinearLayout menuView;
        SwipeMenu menu;
        int position, offset;

        Row(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            addView(menuView);
        }

        void bind(int p, View view) {
            position = p;
            if (view != content) {
                if (content != null) removeView(content);
                content = view;
                addView(view, 0);
            }
            if (menu == null && creator != null) {
                menu = new SwipeMenu();
                creator.create(menu);
                for (int i = 0; i < menu.items.size(); i++) {
                    SwipeMenuItem it = menu.items.get(i);
                    ImageView iv = new ImageView(getContext());
                    iv.setBackground(it.background);
                    // A button shows only its background and icon; the library's item titles,
                    // title size and title colour are not supported.
                    if (it.icon != 0) iv.setImageResource(it.icon);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    final int index = i;
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The close after an unhandled tap is instant as well.
                            if (menuListener == null || !menuListener.onMenuItemClick(position, menu, index)) setOffset(0);
                        }
                    });
                    menuView.addView(iv, new LinearLayout.LayoutParams(it.width, LayoutParams.MATCH_PARENT));
                }
                menuView.setGravity(Gravity.CENTER_VERTICAL);
            }
            setOffset(0);
        }

        int menuWidth() {
            int w = 0;
            if (menu != null) for (SwipeMenuItem it : menu.items) w += it.width;
            return w;
        }

        void setOffset(int x) {
            offset = x;
            requestLayout();
        }

        @Override
        protected void onMeasure(int ws, int hs) {
            content.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(ws), MeasureSpec.EXACTLY), hs);
            int h = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            setMeasuredDimension(MeasureSpec.getSize(ws), h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            content.layout(offset, 0, offset + w, content.getMeasuredHeight());
            menuView.layout(w + offset, 0, w + offset + menuWidth(), b - t);
        }
    }
}
