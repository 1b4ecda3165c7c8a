/*
 * Shows a row of map function buttons, each an icon and a text label taken from parallel arrays by
 * position. The first two icons switch between grey and light drawables according to the state
 * passed to setLightShow, which redraws every item; the rest always use the grey array. A click on
 * an item reports its position to the listener given at construction.
 */
package com.VelveVia.yc.funMap.fragment.nearby.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.manager.NoDoubleClickListener;

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FuncViewHolder> {

    int[] resDrawable = {
        R.drawable.ic_map_electric_grey_text
        , R.drawable.ic_map_traffic_grey_text
        , R.drawable.ic_map_stickers_grey_text
        , R.drawable.ic_map_report_text
    };

    int[] resDrawableLight = {
            R.drawable.ic_map_electric_light_text
            , R.drawable.ic_map_traffic_light_text
            , R.drawable.ic_map_stickers_light_text
            , R.drawable.ic_map_report_text
    };

    /**
     * Indexed by the same position as the two drawable arrays, so all three must keep the same
     * order and length.
     */
    String[] labels = {"电子支付","路况","贴条","上报"};
    OnClickFuncListener listener;

    public FunctionAdapter(OnClickFuncListener listener) {
        this.listener = listener;
    }

    //0未激活，1已激活
    int electric = 0;

    /**
     * true selects the light icon for position 1.
     */
    boolean traffic = false;

    /**
     * Sets a new listener on each bind, replacing the one left from the holder's previous
     * position.
     */
    public void bindClickListener(View view, final int position){
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onCLickItemFunction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 4 - 1 = 3, so only positions 0 to 2 are shown and the last entry of each array
        // is never bound.
        return resDrawable.length -1;
    }

    public void setLightShow(int electric, boolean traffic){
        this.electric = electric;
        this.traffic = traffic;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final FuncViewHolder viewHolder, final int position) {
        if (position == 0){
            viewHolder.ivPic.setImageResource(electric == 1 ?
                    resDrawableLight[position] : resDrawable[position]);
        }else if (position == 1){
            viewHolder.ivPic.setImageResource(traffic ? resDrawableLight[position] : resDrawable[position]);
        }else {
            viewHolder.ivPic.setImageResource(resDrawable[position]);
        }
        viewHolder.tvText.setText(labels[position]);
        bindClickListener(viewHolder.itemView,position);
    }

    @NonNull
    @Override
    public FuncViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new FuncViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_function_map,viewGroup,false));
    }

    public interface OnClickFuncListener{
        void onCLickItemFunction(int position);
    }

    class FuncViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPic;
        TextView tvText;

        public FuncViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_map_func_pic);
            tvText = itemView.findViewById(R.id.tv_map_func_text);
        }
    }

}
