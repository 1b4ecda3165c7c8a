/*
 * setPages stores the data list and wraps every holder the caller's factory creates. Each page
 * view then gets a click listener that reports the position last bound to it, through the listener
 * set with setOnItemClickListener. The remembered list gives getRealCount, and setPageIndicator
 * keeps the indicator ids for getPageIndicatorId.
 */
package com.VelveVia.yc.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;

import listener.OnItemClickListener;
import ui.HolderFactory;
import ui.ViewBinder;

/**
 * ConvenientBanner that remembers its indicator and page count and reports page taps.
 */
public class EtcpConvenientBanner extends ConvenientBanner {
    private int[] pageIndicatorId;
    private List pages;
    private OnItemClickListener onItemClickListener;

    public EtcpConvenientBanner(Context context) {
        super(context);
    }

    public EtcpConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each page view built by the holders reports a tap with its position.
     */
    @Override
    public EtcpConvenientBanner setPages(final HolderFactory holderCreator, List datas) {
        // Kept so getRealCount reports the data size, which is 0 before any pages are set.
        pages = datas;
        super.setPages(new HolderFactory<ViewBinder>() {
            @Override
            public ViewBinder create() {
                // The caller's factory must create ViewBinder instances, as its result is cast.
                final ViewBinder holder = (ViewBinder) holderCreator.create();
                return new ViewBinder() {
                    // Updated on every bind, so a recycled page view reports the position it
                    // currently shows.
                    private int position;

                    @Override
                    public View createView(Context context) {
                        View view = holder.createView(context);
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener is read at tap time, so it may be set before or
                                // after setPages; with none set, a tap does nothing.
                                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                            }
                        });
                        return view;
                    }

                    @Override
                    public void bindView(Context context, int position, Object item) {
                        this.position = position;
                        holder.bindView(context, position, item);
                    }
                };
            }
        }, datas);
        return this;
    }

    @Override
    public EtcpConvenientBanner setPageIndicator(int[] page_indicatorId) {
        pageIndicatorId = page_indicatorId;
        super.setPageIndicator(page_indicatorId);
        return this;
    }

    public int[] getPageIndicatorId() {
        return pageIndicatorId;
    }

    public int getRealCount() {
        return pages == null ? 0 : pages.size();
    }

    public EtcpConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
