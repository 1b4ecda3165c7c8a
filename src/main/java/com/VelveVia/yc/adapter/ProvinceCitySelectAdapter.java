/*
 * Lists province or city names read from a database cursor, one per row. A letter header appears
 * above the first row of each alphabet section found by the AlphabetIndexer. The cursor and the
 * indexer must cover the same rows in the same order, because getView passes cursor positions
 * straight to the indexer.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.VelveVia.yc.R;

import database.ProvinceCityDao;

/**
 * description:城市选择适配器
 */
public class ProvinceCitySelectAdapter extends BaseAdapter {
    private AlphabetIndexer indexer;
    private Cursor cursor;
    private Context context;

    public ProvinceCitySelectAdapter(Cursor cursor, Context context, AlphabetIndexer indexer){
        this.cursor = cursor;
        this.context = context;
        this.indexer = indexer;
    }

    @Override
    public int getCount() {
        return this.cursor.getCount();
    }

    @Override
    public Cursor getItem(int i) {
        // Moves the shared cursor and returns that same cursor, so its position changes again on
        // the next getItem or getView call.
        this.cursor.moveToPosition(i);
        return cursor;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder{
        TextView tvLetter;
        TextView tvCompanyName;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.province_city_select_item,null);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tvLetter);
            holder.tvCompanyName = (TextView) convertView.findViewById(R.id.tvCompanyName_item);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The cursor is moved on every bind, because getItem and other rows' binds leave it at
        // another position.
        cursor.moveToPosition(i);
        holder.tvCompanyName.setText(cursor.getString(cursor.getColumnIndex(ProvinceCityDao.Properties.Name.columnName)));

        int section = indexer.getSectionForPosition(i);
        // The letter shows only on the first row of its section: if section B begins at position
        // 5, row 5 shows "B" and row 6 hides the letter.
        if(indexer.getPositionForSection(section) == i){
            holder.tvLetter.setVisibility(View.VISIBLE);
            String letterStr = cursor.getString(cursor.getColumnIndex(ProvinceCityDao.Properties.Initial.columnName));
            // The "#" initial, ignoring surrounding spaces, is shown as the "popular" label.
            if(letterStr.trim().equalsIgnoreCase("#")){
                letterStr = "热门";
            }
            holder.tvLetter.setText(letterStr);
        }else{
            holder.tvLetter.setVisibility(View.GONE);
        }
        return convertView;
    }
}
