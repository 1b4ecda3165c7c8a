/*
 * Shows periods that cannot be renewed as a vertical time line, one row per CannotRenew entry with
 * year, start and end text. getItemViewType encodes how each row's marker should look as a flag
 * value. onCreateViewHolder passes that value to TimeLineViewHolder, which removes lines or the
 * marker to match.
 */
package com.VelveVia.client.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.parking.ParkingRenewalEntity;

import java.util.ArrayList;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, which may be null; the count,
     * type and bind methods treat null as empty.
     */
    private ArrayList<ParkingRenewalEntity.CannotRenew> mCannotRenew = new ArrayList<>();

    public TimeLineAdapter(ArrayList<ParkingRenewalEntity.CannotRenew> valuesList) {
        mCannotRenew = valuesList;
    }

    @Override
    public int getItemCount() {
        return mCannotRenew == null ? 0 : mCannotRenew.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 keeps the full marker. Rows whose years are non-empty, empty and non-empty yield 4, 32
        // and 0.
        int viewType = 0x00000000;
        // An empty or null list returns 16, which the holder reads as hiding both lines.
        if (mCannotRenew == null || mCannotRenew.size() == 0)
            return 0x00000010;
        // The first row gets 4 even when its year is empty, so its marker stays visible.
        if (position == 0) {
            viewType = 0x00000004;  //灯塔隐藏上部线
        } else {
            if (TextUtils.isEmpty(mCannotRenew.get(position).getYear()))
                viewType = 0x00000020; //灯塔隐藏
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        // The bounds check skips binding when the list is null or shorter than the position.
        if (mCannotRenew != null && mCannotRenew.size() > position) {
            ParkingRenewalEntity.CannotRenew cannotRenew = mCannotRenew.get(position);
            holder.setData(cannotRenew.getYear(), cannotRenew.getStart(), cannotRenew.getEnd());
        }
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time_line, parent, false);
        // The holder applies the type once at creation; RecyclerView reuses holders only for rows
        // of the same type, so each marker style stays with its type.
        return new TimeLineViewHolder(view, viewType);
    }
}
