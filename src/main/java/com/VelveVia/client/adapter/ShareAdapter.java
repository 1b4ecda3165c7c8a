/*
 * Shows share targets as RecyclerView rows, each an icon and a name from a ShareEntity, and passes
 * row clicks to an optional listener. Row and icon sizes depend on how many items there are, so
 * each bind reads the list size again. The listener can be given to the constructor or set later,
 * and all rows use one fixed layout.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.ShareEntity;

import java.util.List;

public class ShareAdapter extends DefaultRecycleViewAdapter<ShareEntity> {
    private OnItemClickListener onClickListener;

    public ShareAdapter(Context context, List<ShareEntity> items) {
        super(context, items);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ShareAdapter(Context context, List<ShareEntity> items, OnItemClickListener onClickListener) {
        super(context, items);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.fragment_share_item;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, ShareEntity data, int position) {
        ImageView iv_share = (ImageView) holder.getView(R.id.iv_share);
        int ivWidth = 0, ivHright = 0;
        int recycleHright = 0;
        // Fewer than four items get taller rows and larger icons: row height dip_150 with a square
        // dip_70 icon. Four or more use dip_100 and dip_50. With 3 items, every row takes the
        // larger pair.
        if (mItems.size() < 4) {
            recycleHright = (int) mContext.getResources().getDimension(R.dimen.dip_150);
            ivWidth = ivHright = (int) mContext.getResources().getDimension(R.dimen.dip_70);
        } else {
            recycleHright = (int) mContext.getResources().getDimension(R.dimen.dip_100);
            ivWidth = ivHright = (int) mContext.getResources().getDimension(R.dimen.dip_50);
        }
        // New layout params replace the ones from the row and icon XML on every bind, which keeps
        // recycled rows sized for the current item count.
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recycleHright));
        iv_share.setLayoutParams(new LinearLayout.LayoutParams(ivWidth, ivHright));
        holder.setText(R.id.tv_share, data.getName());
        iv_share.setImageResource(data.getResId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored.
                if (onClickListener != null) {
                    // The position passed is the one captured when this row was bound, not read
                    // again at click time.
                    onClickListener.onItemClick(data, position);
                }
            }
        });
    }
}
