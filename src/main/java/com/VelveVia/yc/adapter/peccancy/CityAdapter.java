/*
 * Binds a list of city entities to rows for picking the query city, one name per row. getView
 * reuses the row passed in when there is one, and reads its TextView from the holder stored in the
 * row's tag.
 */
package com.VelveVia.yc.adapter.peccancy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.adapter.BaseListAdapter;
import com.VelveVia.yc.entity.peccancy.CityEntity;

import java.util.List;

/**
 * 选择查询地-城市Adapter
 */

public class CityAdapter extends BaseListAdapter<CityEntity> {
    public CityAdapter(Activity activity, List<CityEntity> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityEntity cityEntity = mList.get(position);
        CityHolder holder = null;
        // A new row is inflated only when none is given to reuse, and its holder is kept in the
        // tag so later calls skip findViewById. A reused row takes its holder from the tag
        // instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_select_query_city, parent, false);
            holder = new CityHolder();
            holder.cityText = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);

        } else {
            holder = (CityHolder) convertView.getTag();
        }

        holder.cityText.setText(cityEntity.getName());

        return convertView;
    }

    private class CityHolder {//城市
        private TextView cityText;
    }
}
