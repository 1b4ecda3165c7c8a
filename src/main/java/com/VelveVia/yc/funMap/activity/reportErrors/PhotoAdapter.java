/*
 * Shows the picked photos in a RecyclerView, followed by an extra "add" tile while fewer than
 * three are held. Each photo cell binds click handlers that pass show and delete requests, with
 * the cell's position, to the ReportListener. The add tile passes an add request instead. The
 * caller changes the list through addPhoto and removePhoto, each of which redraws the whole list,
 * and reads the items back through getDatas.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.funMap.manager.NoDoubleClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public  class PhotoAdapter extends  RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>{

    /**
     * Receives every click from the bound cells and is called without a null check.
     */
    ReportListener listener;
    List<PhotoItem>   datas;

    public PhotoAdapter(ReportListener listener){
        this.listener=listener;
        datas=new ArrayList<>();
    }


    /**
     * Wires the trailing add tile so that a tap asks the listener to add a photo.
     */
    public void  addClickPhoto(View v){
          v.setOnClickListener(new NoDoubleClickListener() {
              @Override
              public void onNoDoubleClick(View v) {
                  listener.onCLickAddPhoto();
              }
          });
    }


    /**
     * Appends a photo path with type 1. Once three are held, getItemCount stops counting the add
     * tile. The full redraw rebinds every cell, so the positions captured by the click handlers
     * stay current.
     */
    public void addPhoto(String path){
        PhotoItem item=new PhotoItem();
        item.path=path;
        item.type=1;
        datas.add(item);
        notifyDataSetChanged();
    }


    /**
     * The position is captured when the cell is bound. It matches the list only because every add
     * or remove rebinds all cells.
     */
    public void deleteClickPhoto(View v,final int position){
        v.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onClickDeletePhoto(position);
            }
        });
    }

    public List<PhotoItem> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        // With two photos the count is 3, and position 2 is the add tile. With three photos the
        // count is still 3, and no add tile is shown.
        if(datas.size()<3){
            return datas.size()+1;
        }
        return datas.size();
    }



    /**
     * Returns a blank PhotoItem (empty path, type 0) instead of throwing when the position is
     * negative, when the list is empty, or when the position is past the last photo, as the add
     * tile's position is.
     */
    public PhotoItem getPhotoItem(int position){
         if(position<0){
             return  new PhotoItem();
         }

        if(datas!=null&&!datas.isEmpty()) {
            if(position<datas.size()) {
                return datas.get(position);
            }else {
                return new PhotoItem();
            }
        }
        return  new PhotoItem();
    };


    /**
     * Throws IndexOutOfBoundsException if position is not a current photo index.
     */
    public void removePhoto(int position){
        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_photo,parent,false));
    }

    public void showClickPhoto(View v,final String path,final int postion){
        v.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onCLickShowPhoto(path,postion);
            }
        });
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {

        // Any position at or past the photo count is the add tile, which hides the delete icon and
        // shows the add image.
        if(position>=datas.size()){
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivPhoto.setImageResource(R.drawable.ic_report_add_photo);
            addClickPhoto(holder.ivPhoto);
        }else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            final PhotoItem  item=datas.get(position);
            showClickPhoto(holder.ivPhoto,item.path,position);
            // Glide loads the path into the holder's ImageView, replacing whatever the reused view
            // showed before.
            Glide.with(holder.itemView.getContext()).load(item.path).into(holder.ivPhoto);
            deleteClickPhoto(holder.ivDelete,position);
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder{

         ImageView ivPhoto;
         ImageView ivDelete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto=(ImageView) itemView.findViewById(R.id.iv_report_photo);
            ivDelete=(ImageView)itemView.findViewById(R.id.iv_report_delete);

        }
    }
}
