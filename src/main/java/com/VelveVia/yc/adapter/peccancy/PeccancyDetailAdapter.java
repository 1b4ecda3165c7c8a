/*
 * ListView adapter for the individual violation records of one car. Each row shows the place, the
 * reason, the result and the time. Rows are reused through a tag-stored holder, and the text is
 * built from format string resources through StringUtil.getFormattedString.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.BaseListAdapter;
import com.VelveVia.yc.entity.peccancy.PeccancyDetailEntity;
import com.lorrodex.base.util.StringUtil;

import java.util.List;

/**
 * 违章明细适配器
 */

public class PeccancyDetailAdapter extends BaseListAdapter<PeccancyDetailEntity.DataBean.IllegalHistoryListBean> {
    public PeccancyDetailAdapter(Activity activity, List<PeccancyDetailEntity.DataBean.IllegalHistoryListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        PeccancyDetailEntity.DataBean.IllegalHistoryListBean peccancyDetailEntity = mList.get(position);
        PeccancyDetailHolder holder = null;
        // A row is inflated and its four TextViews are looked up only when none is given to reuse.
        // After that, the holder in the tag supplies them.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_peccancy_detail, parent, false);
            holder = new PeccancyDetailHolder();

            holder.placeText = (TextView) convertView.findViewById(R.id.tv_place);
            holder.reasonText = (TextView) convertView.findViewById(R.id.tv_reason);
            holder.resultText = (TextView) convertView
                    .findViewById(R.id.tv_result);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);

        } else {
            holder = (PeccancyDetailHolder) convertView.getTag();
        }

        holder.placeText.setText(StringUtil.getFormattedString(R.string.peccancy_place, peccancyDetailEntity.getLocation()));
        holder.reasonText.setText(StringUtil.getFormattedString(R.string.peccancy_reason, peccancyDetailEntity.getReason()));
        // The result is built in two steps. The degree and count are first formatted with
        // illegal_result, and that text is then wrapped by peccancy_result.
        String result = StringUtil.getFormattedString(R.string.illegal_result, peccancyDetailEntity.getDegree(),
                peccancyDetailEntity.getCount());
        holder.resultText.setText(StringUtil.getFormattedString(R.string.peccancy_result, result));
        // The time is shown as the entity provides it, with no formatting.
        holder.timeText.setText(peccancyDetailEntity.getTime());
        return convertView;
    }

    private class PeccancyDetailHolder {
        //违章地点
        public TextView placeText;
        //违章原因
        public TextView reasonText;
        //违章结果
        public TextView resultText;
        //违章时间
        public TextView timeText;

    }

}
