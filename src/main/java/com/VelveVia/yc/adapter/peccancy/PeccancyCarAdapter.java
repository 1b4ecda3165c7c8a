/*
 * RecyclerView adapter for the violation-lookup car list. It fills each item with the plate, the
 * last query time and a PartialPeccancyInfoItemView summary. The rest of the item depends on the
 * car's authentication status. Clicks either log an event and start an activity, open the phone
 * dialer, or hand the car back to the CancelCarListener supplied by the caller so that it can
 * revoke authentication. The adapter itself changes no data.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.VelveVia.yc.R;
import com.VelveVia.yc.activity.illegal.IllegalDetailActivity;
import com.VelveVia.yc.activity.verify.BeginCarVerifyActivity;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewAdapter;
import com.VelveVia.yc.adapter.common.DefaultRecycleViewHolder;
import com.VelveVia.yc.entity.peccancy.IllegalIndexEntity;
import com.lorrodex.base.util.ETCPClickUtil;

import java.util.List;

/**
 * 违章查询-车辆列表
 */
public class PeccancyCarAdapter extends DefaultRecycleViewAdapter<IllegalIndexEntity.DataBean.IllegalHistoryBean> {

    /**
     * May be null, in which case tapping cancel only logs the event.
     */
    private CancelCarListener mCancelCarInterface;

    public interface CancelCarListener {
        void cancelCar(IllegalIndexEntity.DataBean.IllegalHistoryBean illegalHistoryBean);
    }

    public PeccancyCarAdapter(Context context, List<IllegalIndexEntity.DataBean.IllegalHistoryBean> datas,
                              CancelCarListener listener) {
        super(context, datas);
        mCancelCarInterface = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_peccancy_car;
    }

    @Override
    public void bindView(DefaultRecycleViewHolder holder, final IllegalIndexEntity.DataBean.IllegalHistoryBean bean, final int position) {
        holder.setText(R.id.tv_car_number, bean.getCarNumber());
        PartialPeccancyInfoItemView view = (PartialPeccancyInfoItemView) holder.getView(R.id.view_partial_peccancy_info);
        view.setIllegal(bean);
        holder.setText(R.id.tv_last_query, bean.getQueryTime());

        //auth
        Button editCarBtn = (Button) holder.getView(R.id.btn_edit_car);
        String flag = bean.getAuthStatus();// （0:未认证 ,1:已认证 2:认证不通过）
        switch (flag) {
            case "0": //继续
                editCarBtn.setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_cancel).setVisibility(View.GONE);
                // Status "0" replaces the query time set above with the bean's message.
                holder.setText(R.id.tv_last_query, bean.getMessage());
                holder.setVisible(R.id.tv_no_auth, View.VISIBLE);
                // The verify screen receives the car id and plate as the "carId" and "carPlate"
                // extras.
                editCarBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ETCPClickUtil.logEvent(mContext, "certif_click");
                        Intent intent = new Intent(mContext, BeginCarVerifyActivity.class);
                        String carId = bean.getCarId();
                        String carPlate = bean.getCarNumber();
                        intent.putExtra("carId", carId);
                        intent.putExtra("carPlate", carPlate);
                        mContext.startActivity(intent);
                    }
                });
                holder.getView(R.id.ll_prompt).setVisibility(View.GONE);
                break;
            case "1"://继续 不显示
                editCarBtn.setVisibility(View.GONE);
                holder.getView(R.id.ll_cancel).setVisibility(View.GONE);
                holder.setVisible(R.id.tv_no_auth, View.GONE);
                holder.setText(R.id.tv_last_query, bean.getQueryTime());
                holder.getView(R.id.ll_prompt).setVisibility(View.GONE);
                break;
            case "2"://撤销
                editCarBtn.setVisibility(View.GONE);
                holder.getView(R.id.ll_cancel).setVisibility(View.VISIBLE);
                holder.setVisible(R.id.tv_no_auth, View.GONE);
                // Status "2" also shows the message in place of the query time. Only this branch
                // makes the cancel group and the dial prompt visible.
                holder.setText(R.id.tv_last_query, bean.getMessage());
                holder.getView(R.id.ll_prompt).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ETCPClickUtil.logEvent(mContext, "illegal_revoke");
                        //取消车辆认证
                        if (mCancelCarInterface != null) {
                            mCancelCarInterface.cancelCar(bean);
                        }
                    }
                });
                break;
        }

        holder.setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext, "illegal_call_click");
                // 拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mContext.getString(R.string.service_phone).replace("-", "")));
                mContext.startActivity(intent);
            }
        });

        // The prompt group dials the same number, so the phone text and the prompt both lead to
        // the same dialer intent.
        holder.setOnClickListener(R.id.ll_prompt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ETCPClickUtil.logEvent(mContext, "illegal_call_click");
                // 拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mContext.getString(R.string.service_phone).replace("-", "")));
                mContext.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only authorized cars open the detail screen, which receives carId, cityCode and
                // carNumber. The click event is logged either way.
                if (bean.isAuth()) {
                    //进入查看详情
                    Intent intent = new Intent(mContext, IllegalDetailActivity.class);
                    intent.putExtra("carId", bean.getCarId());
                    intent.putExtra("cityCode", bean.getCityCode());
                    intent.putExtra("carNumber", bean.getCarNumber());
                    mContext.startActivity(intent);
                }
                ETCPClickUtil.logEvent(mContext, "illegal_carclick");
            }
        });
    }
}
