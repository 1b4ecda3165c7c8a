/*
 * Shows a list of parking type choices with the one at currentPosition highlighted. A click sets
 * the view's description to the type name, tells the listener which type was chosen, moves the
 * highlight to that row and redraws every item; notifyDataSetChanged(int) moves the highlight from
 * outside without calling the listener.
 */
package com.VelveVia.yc.funMap.fragment.nearby.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.nearby.NearbyListener;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingType;
import com.VelveVia.yc.funMap.manager.NoDoubleClickListener;
import com.lorrodex.base.util.ViewHelper;

import java.util.List;

public class SideAdapter extends RecyclerView.Adapter<SideAdapter.SideViewHolder> {

    List<ParkingType> mData;

    NearbyListener listener;

    /**
     * Starts at 0, so the first type is highlighted until a click or notifyDataSetChanged(int)
     * changes it; a value outside the list highlights nothing.
     */
    int currentPosition = 0;

    public SideAdapter(List<ParkingType> mData, NearbyListener listener) {
        this.listener = listener;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void notifyDataSetChanged(int currentPosition){
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SideViewHolder viewHolder, final int position) {
        // Both branches set background and color because holders are reused; dropping the else
        // would leave old highlights on recycled rows.
        if (currentPosition == position){
            viewHolder.mTextView.setBackgroundResource(R.drawable.bg_circle_2_e5f2ff);
            viewHolder.mTextView.setTextColor(viewHolder.mTextView.getResources().getColor(R.color.color_4292e6));
        }else {
            viewHolder.mTextView.setBackgroundResource(R.drawable.bg_circle_2_f2f1f0);
            viewHolder.mTextView.setTextColor(viewHolder.mTextView.getResources().getColor(R.color.color_716f6b));
        }
        final ParkingType type = mData.get(position);
        viewHolder.mTextView.setText(type.getName());
        viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ViewHelper.setItemDescription(v,type.getName());
                listener.onClickParkingType(type);
                // position is the one captured at bind time; the full refresh right after rebinds
                // every row, so each listener gets its current position again.
                currentPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public SideViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SideViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_side_recycler,viewGroup,false));
    }

    class SideViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        public SideViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_side_name);
        }
    }
}
