/*
 * Header above the violation detail list that shows the total count, points and amount, plus a
 * message group used when there is nothing to show. The three values start at "0" right after
 * inflation. setDetail fills them in and hides the message group. setWaringMsg makes the group
 * visible again with either the given text or a default string.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.peccancy.PeccancyDetailEntity;
import com.lorrodex.base.util.StringUtil;

/**
 * 违章明细 头部统计信息
 */
public class PeccancyDetailHeaderView extends LinearLayout {

    private ValueAndUnitView mTvCountValue;
    private ValueAndUnitView mTvMoneyValue;
    private ValueAndUnitView mTvPointValue;

    private TextView mTvNoIllegalData;
    private LinearLayout mLlNoIllegealData;

    public PeccancyDetailHeaderView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_peccancy_detail_header, this);
        initViews();
    }

    private void initViews() {
        mTvCountValue = (ValueAndUnitView) findViewById(R.id.tv_count_value);
        mTvMoneyValue = (ValueAndUnitView) findViewById(R.id.tv_amt_value);
        mTvPointValue = (ValueAndUnitView) findViewById(R.id.tv_point_value);
        mTvNoIllegalData = (TextView) findViewById(R.id.tv_no_illeagl_data);
        mLlNoIllegealData = (LinearLayout) findViewById(R.id.ll_no_illeagl_data);
        // The defaults of "0" mean the header shows zeros, in the non-positive color, until
        // setDetail gets data.
        mTvCountValue.setValue("0");
        mTvPointValue.setValue("0");
        mTvMoneyValue.setValue("0");
    }

    /**
     * A null entity leaves the header unchanged. A non-null entity is read through
     * getData().getStatistical(), so both of those must return non-null values. The money value is
     * filled from getTotalCount.
     */
    public void setDetail(PeccancyDetailEntity statistics) {
        if (statistics != null) {
            mTvCountValue.setValue(statistics.getData().getStatistical().getTotalNum());
            mTvPointValue.setValue(statistics.getData().getStatistical().getTotalDegree());
            mTvMoneyValue.setValue(statistics.getData().getStatistical().getTotalCount());
            mLlNoIllegealData.setVisibility(GONE);
        }
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示
     */
    public void setWaringMsg(String msg) {
        // The group is made visible on every call. A null or empty message falls back to the
        // no_illeagl_data string.
        mLlNoIllegealData.setVisibility(VISIBLE);
        if (!StringUtil.isNullOrEmpty(msg)) {
            mTvNoIllegalData.setText(msg);
        } else {
            mTvNoIllegalData.setText(R.string.no_illeagl_data);
        }
    }
}
