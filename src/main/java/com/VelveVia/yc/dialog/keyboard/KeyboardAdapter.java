/*
 * Turns a list of key labels into grid cells and reports taps to a KeyboardListener. Each label
 * gets one of three looks when bound: "I" is a key that is shown but disabled, "del" shows the
 * delete icon in place of text, and any other label is a tappable key whose text goes to
 * onKeyClick. getItemViewSpanSize lets a grid manager make "del" wider. notifyDataSetChanged(List)
 * swaps in a new label list and redraws it.
 */
package com.VelveVia.yc.dialog.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyboardViewHolder> {

    List<String> mData;
    KeyboardListener listener;

    public KeyboardAdapter(List<String> mData, KeyboardListener listener) {
        this.mData = mData;
        this.listener = listener;
    }

    @Override
    public KeyboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard_val, parent, false));
    }

    @Override
    public void onBindViewHolder(KeyboardViewHolder holder, int position) {
        // Each branch sets the visibility of both views because holders are recycled and may still
        // show the look of an earlier key.
        String valText = mData.get(position);
        holder.valueText.setText(valText);
        if ("I".equals(valText)) {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueText.setEnabled(false);
        } else if ("del".equals(valText)) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.GONE);
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("---_>设置删除事件");
                    listener.onKeyClickDel();
                }
            });
        } else {
            holder.valueText.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.valueText.setEnabled(true);
            holder.valueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is read back from the text view, which holds the same string that
                    // was bound from mData above.
                    listener.onKeyClick(holder.valueText.getText().toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns 2 for "del" and 1 for every other label, so in a 10-column grid the delete key is
     * twice as wide as the others.
     */
    public int getItemViewSpanSize(int position) {
        if (mData.get(position).equals("del")) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Keeps the list reference without copying it, then rebinds every row, so getItemCount and the
     * span lookup read the new list at once.
     */
    public void notifyDataSetChanged(List<String> mData) {
        this.mData = mData;
        super.notifyDataSetChanged();
    }

    class KeyboardViewHolder extends RecyclerView.ViewHolder {

        TextView valueText;
        ImageView deleteIcon;

        public KeyboardViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.tv_keyboard_value);
            deleteIcon = itemView.findViewById(R.id.tv_keyboard_del);
        }
    }


    public interface KeyboardListener {
        void onKeyClick(String val);

        void onKeyClickDel();
    }
}
