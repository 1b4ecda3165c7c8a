/*
 * Lists problem types as radio-style rows in a RecyclerView and keeps one of them selected.
 * Tapping a row resets the icon of the previously tapped view, marks the tapped one, remembers the
 * item and tells the ReportListener. Binding redraws each icon from the remembered item, so the
 * selection survives scrolling and view reuse.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder>{

    /**
     * The ImageView last given the selected icon. The next tap resets it to the unselected icon.
     */
    ImageView currentView;
    /**
     * Compared by reference in onBindViewHolder, so the selection follows this exact object rather
     * than an equal one.
     */
    private ReportItem selectedItem;
    ReportListener listener;
    List<ReportItem> datas;

    ReportAdapter(List<ReportItem>datas,ReportListener listener){
        this.listener=listener;
        this.datas=datas;
    }

    private void  setonCLickRadioButton(View view,final ImageView ivButton, final ReportItem item){
         view.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // currentView is null before the first tap, so there is nothing to reset yet.
                 if(currentView!=null) {
                     currentView.setImageResource(R.drawable.ic_report_select);
                 }
                 currentView=ivButton;
                 selectedItem=item;
                 currentView.setImageResource(R.drawable.ic_report_selected);
                 listener.onCLickRadioButton(item);
             }
         });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_error,parent,false));
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        final ReportItem item=datas.get(position);
        // A null entry leaves the row's previous text, icon and click handler in place.
        if(item!=null){
            holder.tvContent.setText(item.problemName);
            // Identity check. On a match, currentView moves to this holder's icon so the next tap
            // clears the view now on screen.
            if(item==selectedItem){
                currentView=holder.ivButton;
                holder.ivButton.setImageResource(R.drawable.ic_report_selected);
            }else{
                holder.ivButton.setImageResource(R.drawable.ic_report_select);
            }
            // Set again on every bind, so the handler refers to this row's current item and icon
            // view.
            setonCLickRadioButton(holder.itemView,holder.ivButton,item);
        }
    }

    class ReportViewHolder extends RecyclerView.ViewHolder{

        TextView tvContent;
        ImageView ivButton;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tvContent=(TextView)itemView.findViewById(R.id.tv_report_error);
            ivButton=(ImageView)itemView.findViewById(R.id.iv_radio_button);
        }
    }


}
