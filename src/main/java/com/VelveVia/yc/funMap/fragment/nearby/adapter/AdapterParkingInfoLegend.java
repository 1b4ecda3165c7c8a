/*
 * Draws a bar chart in a RecyclerView, one item per trend point: each bar's height comes from the
 * point's percent, a dashed line sits at the shared base line, and the time label is highlighted
 * for the current time. The colored description of each point is built as an HTML font tag and
 * shown through Html.fromHtml. On a holder's first bind the bar grows from zero over one second,
 * with its title hidden until the animation ends; the holder's tag records that this has happened.
 */
package com.VelveVia.yc.funMap.fragment.nearby.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.fragment.nearby.ParkingTrendDetail;

import java.util.List;

public class AdapterParkingInfoLegend extends RecyclerView.Adapter<AdapterParkingInfoLegend.ViewHolderLegend>{

    List<ParkingTrendDetail> data;
    /**
     * Pixels per percent point; bar heights and the dash margin are both scaled by it.
     */
    int ratio = 3;

    /**
     * Added to every value before scaling, so a 0 percent bar is still 12 * 3 = 36 pixels tall.
     */
    int baseHeight = 12;

    int baseLine;

    public AdapterParkingInfoLegend(List<ParkingTrendDetail> data,int baseLine) {
        this.baseLine = baseLine;
        this.data = data;
    }

    //根据颜色和描述返回带样式的Html字符串
    private String toHtmlForColor(ParkingTrendDetail trendDetail){
        StringBuffer sb = new StringBuffer();
        sb.append("<font color='");
        sb.append(trendDetail.getColor());
        sb.append("'>");
        sb.append(trendDetail.getDesc());
        sb.append("</font>");
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolderLegend holder, int position) {
        ParkingTrendDetail detail = data.get(position);
        holder.tvTime.setText(detail.getTime());
        ViewGroup.LayoutParams params = holder.ivBar.getLayoutParams();

        // For example percent 40 gives (40 + 12) * 3 = 156 pixels.
        params.height = (detail.getPercent() + baseHeight)*ratio;

        //重新设置该View的尺寸
        holder.ivBar.setLayoutParams(params);

        RelativeLayout.LayoutParams bodyLp = (RelativeLayout.LayoutParams) holder.dashView.getLayoutParams();
        //数据的baseLine点
        int baseDataHeight = this.baseLine + baseHeight;

        // With baseLine 50 the margin is (50 + 12) * 3 = 186 pixels, the same height a bar of
        // percent 50 gets, so the line meets bars at the base value.
        bodyLp.bottomMargin = baseDataHeight*ratio;

        holder.dashView.setLayoutParams(bodyLp);

        if (detail.getIsCurrentTime() == 1){
            holder.tvTime.setBackgroundResource(R.drawable.bg_circle_border_20_0058ff);
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.color_0058ff));
        }else {
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.color_c3c3c3));
            // Clearing the background matters because holders are reused; without it a recycled
            // row would keep the current-time circle.
            holder.tvTime.setBackgroundResource(0);
        }

        holder.tvTitle.setText(Html.fromHtml(toHtmlForColor(detail)));

        //加载动画（缩放动画）
        if ((int)holder.ivBar.getTag() == -1){

            holder.ivBar.setTag(position);

            ObjectAnimator scaleAnimation = ObjectAnimator.ofFloat(holder.ivBar, "scaleY",0.0f, 1.0f);
            scaleAnimation.setDuration(1000);
            //注意图片的中心点
            holder.ivBar.setPivotY(params.height);
            scaleAnimation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    holder.tvTitle.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.tvTitle.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            scaleAnimation.start();
        }
    }

    @NonNull
    @Override
    public ViewHolderLegend onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolderLegend(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_draw_legend,viewGroup,false));
    }

    class ViewHolderLegend extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvTime;
        ImageView ivBar;
        View dashView;
        public ViewHolderLegend(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_legend_title);
            tvTime = itemView.findViewById(R.id.tv_legend_time);
            ivBar = itemView.findViewById(R.id.iv_legend_bar);
            // Marks the holder as not yet animated; onBindViewHolder casts the tag to int, so it
            // must be set here before any bind.
            ivBar.setTag(-1);
            dashView = itemView.findViewById(R.id.dash_legend_line);
        }
    }

}
