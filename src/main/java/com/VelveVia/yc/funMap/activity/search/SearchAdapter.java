/*
 * RecyclerView adapter for the search list: it shows result or history rows followed by one extra
 * footer row, and what that footer shows depends on whether the list is empty and whether it holds
 * history. Row taps and the footer's clear-history tap reach SearchResultListener through
 * NoDoubleClickListener. The size field, not datas, drives the item count and view types, so clear
 * and notifyDataSetChanged must keep it in step with the data.
 */
package com.VelveVia.yc.funMap.activity.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.manager.NoDoubleClickListener;

import database.SearchResult;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    List<SearchResult> datas;
    String regExpValue;
    /**
     * True for stored history: rows then get a clear-history footer instead of a hidden one.
     */
    boolean isHistoryRecord;
    /**
     * Row count without the footer. It becomes -1 after clear, so getItemCount gives 0 and no
     * footer is shown.
     */
    int size = 0;
    SearchResultListener listener;
    private static final int TYPE_BOTTOM = -1;
    private static final int TYPE_CONTENT = 1;

    public SearchAdapter(List<SearchResult> datas, String regExpValue, boolean isHistoryRecord, SearchResultListener listener) {
        this.datas = datas;
        this.regExpValue = regExpValue;
        this.isHistoryRecord = isHistoryRecord;
        this.listener = listener;
        this.size = datas.size();
    }

    private void setBottomOnClickListener(View v) {
        v.setOnClickListener(new NoDoubleClickListener() {
            public void onNoDoubleClick(View view) {
                if (isHistoryRecord) {
                    listener.onClickHistoryClear();
                }
            }
        });
    }

    private void setOnItemClickListener(View view, final SearchResult searchResult) {
        view.setOnClickListener(new NoDoubleClickListener() {
            public void onNoDoubleClick(View view) {
                listener.onClick(searchResult);
            }
        });
    }

    /**
     * Empties the current list in place. With size at -1, nothing is drawn, not even the no-result
     * footer.
     */
    public void clear() {
        this.datas.clear();
        this.size = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to size is the footer; 3 results give positions 0-2 as content
        // and 3 as the footer.
        return position == this.size ? TYPE_BOTTOM : TYPE_CONTENT;
    }

    /**
     * Swaps in a new list and mode, then redraws all rows.
     */
    public void notifyDataSetChanged(List<SearchResult> list, String regExpValue, boolean isHistoryRecord) {
        this.datas = list;
        this.regExpValue = regExpValue;
        this.isHistoryRecord = isHistoryRecord;
        this.size = list.size();
        notifyDataSetChanged();
    }

    /**
     * A footer at position 0 means the list is empty, so it shows the no-result text. Otherwise
     * the footer offers clear-history for history lists and is hidden for search results. Content
     * rows highlight the query in the name and show city plus district only when a district is
     * present.
     */
    public void onBindViewHolder(SearchViewHolder searchViewHolder, int position) {
        if (getItemViewType(position) == TYPE_BOTTOM) {
            if (position == 0) {
                searchViewHolder.tvAddress.setVisibility(View.VISIBLE);
                searchViewHolder.tvAddress.setText(searchViewHolder.itemView.getResources().getString(R.string.not_result));
                searchViewHolder.tvAddress.setBackgroundResource(R.color.color_ecedef);
            } else if (isHistoryRecord) {
                searchViewHolder.tvAddress.setVisibility(View.VISIBLE);
                setBottomOnClickListener(searchViewHolder.tvAddress);
                searchViewHolder.tvAddress.setText(searchViewHolder.itemView.getResources().getString(R.string.text_clear_history));
                searchViewHolder.tvAddress.setBackgroundResource(R.color.color_ffffff);
            } else {
                searchViewHolder.tvAddress.setVisibility(View.GONE);
            }
        } else {
            SearchResult searchResult = this.datas.get(position);
            searchViewHolder.tvAddress.setText(TextMatchUtils.richText(searchResult.getName(), regExpValue, searchViewHolder.itemView.getResources().getColor(R.color.color_333333)));
            if (TextUtils.isEmpty(searchResult.getDistrict())) {
                searchViewHolder.tvDistrict.setVisibility(View.GONE);
            } else {
                searchViewHolder.tvDistrict.setVisibility(View.VISIBLE);
                searchViewHolder.tvDistrict.setText(searchResult.getCity() + searchResult.getDistrict());
            }
            setOnItemClickListener(searchViewHolder.itemView, searchResult);
        }
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (TYPE_BOTTOM == viewType) {
            return new SearchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.item_search_result_bottom, viewGroup, false));
        }
        return new SearchViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_search_result, viewGroup, false));
    }

    /**
     * One more than size, for the footer row.
     */
    public int getItemCount() {
        return this.size + 1;
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvDistrict;
        ImageView ivSearchIcon;

        public SearchViewHolder(View view) {
            super(view);
            tvAddress = (TextView) view.findViewById(R.id.tv_search_address);
            tvDistrict = (TextView) view.findViewById(R.id.tv_search_district);
            ivSearchIcon = (ImageView) view.findViewById(R.id.iv_search_icon);
        }
    }
}
