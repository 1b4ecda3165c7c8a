/*
 * Lists provinces and cities read from a database cursor, with a letter header above the first
 * entry of each alphabetical section. The AlphabetIndexer passed in maps row positions to
 * sections. getView moves the shared cursor to the row and reads the name column. It shows the
 * initial only where the first position of the row's section equals the row.
 */
package com.VelveVia.client.adapter;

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

public class ProvinceCityAdapter extends BaseAdapter {

    private Cursor cursor;
    private Context context;
    private AlphabetIndexer indexer;

    public ProvinceCityAdapter(Cursor cursor, Context context, AlphabetIndexer indexer) {
        this.cursor = cursor;
        this.context = context;
        this.indexer = indexer;
    }

    @Override
    public Cursor getItem(int position) {
        // Moves the shared cursor and returns that same cursor, so its current row changes again
        // on the next getItem or getView call.
        cursor.moveToPosition(position);
        return cursor;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceCityViewHolder holder;
        if(convertView == null) {
            // Inflated with a null parent, so the layout's root is created without parent layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.province_city_select_item, null);
            holder = new ProvinceCityViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tvLetter);
            holder.name = (TextView) convertView.findViewById(R.id.tvCompanyName_item);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceCityViewHolder) convertView.getTag();
        }
        cursor.moveToPosition(position);
        holder.name.setText(cursor.getString(cursor.getColumnIndex(ProvinceCityDao.Properties.Name.columnName)));
        // With rows 0-2 in section A and row 3 in section B, headers appear at rows 0 and 3 only.
        int section = indexer.getSectionForPosition(position);
        // only the first item of each section shows its letter header
        if(indexer.getPositionForSection(section) == position) {
            holder.letter.setVisibility(View.VISIBLE);
            String initial = cursor.getString(cursor.getColumnIndex(ProvinceCityDao.Properties.Initial.columnName));
            // An initial of "#" is displayed as "热门" rather than as the symbol itself.
            if(initial.trim().equalsIgnoreCase("#")) {
                initial = "热门";
            }
            holder.letter.setText(initial);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ProvinceCityViewHolder {

        TextView name;
        TextView letter;
    }
}
