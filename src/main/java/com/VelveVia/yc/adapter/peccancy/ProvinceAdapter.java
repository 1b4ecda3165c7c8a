/*
 * Binds province entities to rows for picking the query province, showing each name in the
 * selection color when the entity is marked selected. Rows are reused through a holder kept in the
 * view tag.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.BaseListAdapter;
import com.VelveVia.yc.entity.peccancy.ProvinceEntity;

import java.util.List;

/**
 * 选择查询地-省份Adapter
 */

public class ProvinceAdapter extends BaseListAdapter<ProvinceEntity> {
    public ProvinceAdapter(Activity activity, List<ProvinceEntity> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceEntity provinceEntity = mList.get(position);
        ProvinceHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_query_province, parent, false);
            holder = new ProvinceHolder();
            holder.provinceText = (TextView) convertView.findViewById(R.id.tv_province);
            convertView.setTag(holder);

        } else {
            holder = (ProvinceHolder) convertView.getTag();
        }

        holder.provinceText.setText(provinceEntity.getProvinceName());

        // Both branches set the color because a reused row may still carry the color of the
        // previous province. Setting only one of them would leave stale highlighting behind.
        if (provinceEntity.isSelect()) {//是否被选中，显示为蓝色，反之为黑色
            holder.provinceText.setTextColor(mContext.getResources().getColor(R.color.color_41aaf2));
        } else {
            holder.provinceText.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }



        return convertView;
    }

    /**
     * Holds the name TextView of an inflated row so that reuse skips findViewById.
     */
    private class ProvinceHolder {//省份
        TextView provinceText;
    }
}
