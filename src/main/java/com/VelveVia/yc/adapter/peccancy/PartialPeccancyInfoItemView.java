/*
 * Compound view that shows a vehicle's violation count, points and amount as three
 * ValueAndUnitView values, each with a label and a covering view. The constructor inflates the
 * layout into this LinearLayout and then looks up all nine children, so setIllegal must not run
 * before construction finishes. setIllegal switches the whole block between an authorized state
 * and an unauthorized state. In the authorized state the values show and the covers hide. In the
 * unauthorized state the values hide, the covers show and the labels take the alternate color.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.peccancy.IllegalIndexEntity;

public class PartialPeccancyInfoItemView extends LinearLayout {

    private TextView mTvAmtLable;
    private TextView mTvPointLable;
    private TextView mTvCountLable;
    private ValueAndUnitView mTvCountValue;
    private ValueAndUnitView mTvPointValue;
    private ValueAndUnitView mTvMoneyValue;
    private View mTvPointView;
    private View mTvMoneyView;
    private View mTvCountView;

    /**
     * Only the two-argument constructor exists, so the view is built by inflating it from XML with
     * attributes.
     */
    public PartialPeccancyInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.partial_peccancy_info_item_view, this);
        initViews();
    }

    private void initViews() {
        mTvCountValue = (ValueAndUnitView) findViewById(R.id.tv_count_value);
        mTvPointValue = (ValueAndUnitView) findViewById(R.id.tv_point_value);
        mTvMoneyValue = (ValueAndUnitView) findViewById(R.id.tv_amt_value);
        mTvCountLable = (TextView) findViewById(R.id.tv_count);
        mTvPointLable = (TextView) findViewById(R.id.tv_point);
        mTvAmtLable = (TextView) findViewById(R.id.tv_amt);
        mTvMoneyView = findViewById(R.id.view_amt);
        mTvCountView = findViewById(R.id.view_count);
        mTvPointView = findViewById(R.id.view_point);

    }


    /**
     * Every value is reset to "0" first because the same view is rebound for different cars in a
     * recycled list. Without the reset, a car with no violations would keep the previous car's
     * numbers.
     */
    public void setIllegal(IllegalIndexEntity.DataBean.IllegalHistoryBean illegal) {
        mTvCountValue.setValue("0");
        mTvPointValue.setValue("0");
        mTvMoneyValue.setValue("0");
        if (illegal.isAuth()) {
            //是否授权，查看违章数据正常显示
            mTvCountValue.setVisibility(VISIBLE);
            mTvPointValue.setVisibility(VISIBLE);
            mTvMoneyValue.setVisibility(VISIBLE);
            mTvAmtLable.setTextColor(getResources().getColorStateList(R.color.color_666666));
            mTvPointLable.setTextColor(getResources().getColorStateList(R.color.color_666666));
            mTvCountLable.setTextColor(getResources().getColorStateList(R.color.color_666666));
            mTvMoneyView.setVisibility(GONE);
            mTvCountView.setVisibility(GONE);
            mTvPointView.setVisibility(GONE);
            // The count falls back to 0 when getTotalNum is null or not an integer, because the
            // parse exception is swallowed. Any value that is zero, negative or unparsable leaves
            // all three fields at "0".
            int count = 0;
            try {
                count = Integer.parseInt(illegal.getTotalNum());
            } catch (Exception e) {
                //nothing need to do here
            }
            // The totals are copied only when the count is positive. For example, a total number
            // of "2" shows the real figures, while "0" keeps all three at "0". The money field is
            // filled from getTotalCount and the points field from getTotalDegree.
            if (count > 0) {//有违章 显示红色
                mTvCountValue.setValue(illegal.getTotalNum());
                mTvPointValue.setValue(illegal.getTotalDegree());
                mTvMoneyValue.setValue(illegal.getTotalCount());
            }
        } else { //未授权
            // Unauthorized cars hide the numbers altogether, and the covering views are shown in
            // their place.
            mTvCountValue.setVisibility(GONE);
            mTvPointValue.setVisibility(GONE);
            mTvMoneyValue.setVisibility(GONE);
            mTvAmtLable.setTextColor(getResources().getColorStateList(R.color.color_80666666));
            mTvPointLable.setTextColor(getResources().getColorStateList(R.color.color_80666666));
            mTvCountLable.setTextColor(getResources().getColorStateList(R.color.color_80666666));
            mTvMoneyView.setVisibility(VISIBLE);
            mTvCountView.setVisibility(VISIBLE);
            mTvPointView.setVisibility(VISIBLE);
        }
    }
}
