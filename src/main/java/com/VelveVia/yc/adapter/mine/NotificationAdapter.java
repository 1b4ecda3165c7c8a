/*
 * Binds NotificationEntity items into adapter_notification_item rows showing title, date, message
 * and an image loaded by Universal Image Loader. The loader is the library's shared instance, and
 * one DisplayImageOptions built in the constructor is reused for every row: it shows the app icon
 * while loading, for an empty URI and on failure, caches in memory and on disk, and decodes as
 * RGB_565. Rows are recycled through a ViewHolder kept in the view tag, and only the last row
 * shows the end divider. setCountList swaps in a new list after emptying the old one.
 */
package com.VelveVia.yc.adapter.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.NotificationEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 通知列表
 *
 */
public class NotificationAdapter extends BaseAdapter {
    Context adapterContext;
    List<NotificationEntity> adapterNotificationEntities;
    /**
     * The library's singleton, which must be initialised with a configuration before displayImage
     * runs, or the library throws.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once per adapter and shared by every displayImage call, so changing it alters the
     * placeholder and caching for all rows.
     */
    DisplayImageOptions options;

    public NotificationAdapter(Context myContext, List<NotificationEntity> myNotificationEntities) {
        this.adapterContext = myContext;
        this.adapterNotificationEntities = myNotificationEntities;

        //初始化图片显示
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.etcp_icon)
                .showImageForEmptyUri(R.drawable.etcp_icon)
                .showImageOnFail(R.drawable.etcp_icon)
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    //用于设置列表数据
    public void setCountList(List<NotificationEntity> myNotificationEntities) {
        // The old list object is emptied in place before the new reference is kept, so other
        // holders of it see it empty.
        if (adapterNotificationEntities != null) {
            adapterNotificationEntities.clear();
        }
        this.adapterNotificationEntities = myNotificationEntities;
    }

    //列表数量
    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return adapterNotificationEntities == null ? 0 : adapterNotificationEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return adapterNotificationEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The time text is the part of ontime before its first space; for example, an ontime whose
     * first space is at index 10 shows its first 10 characters. ontime must contain a space, since
     * indexOf returns -1 otherwise and substring(0, -1) throws. title, content and imgurl are read
     * through toString, so none of them may be null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;

        //对模板缓存处理
        if (view != null) {
            // A recycled row already carries its ViewHolder as the tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_notification_item, parent, false);
            //初始化标签
            holder = new ViewHolder(view);
            //标签显示
            view.setTag(holder);
        }

        //最后一项显示底部分隔线
        if (position == getCount() - 1) {
            // The row at getCount() - 1 hides the inner divider and shows the end divider; both
            // are set on every bind because recycled rows keep their old visibility.
            holder.notification_adapter_in_line.setVisibility(View.GONE);
            holder.notification_adapter_end_line.setVisibility(View.VISIBLE);
        } else {
            holder.notification_adapter_in_line.setVisibility(View.VISIBLE);
            holder.notification_adapter_end_line.setVisibility(View.GONE);
        }

        //通知标题
        holder.adapter_notification_title.setText(adapterNotificationEntities.get(position).title.toString());
        //显示时间（截取空格前的日期部分）
        holder.adapter_notification_time.setText(adapterNotificationEntities.get(position).ontime.substring(0, adapterNotificationEntities.get(position).ontime.indexOf(' ')).toString());
        //显示具体信息
        holder.adapter_notification_message.setText(adapterNotificationEntities.get(position).content.toString());
        //加载图片
        imageLoader.displayImage(adapterNotificationEntities.get(position).imgurl.toString(), holder.adapter_notification_image, options);

        return view;
    }

    /**
     * Caches the image, three text views and the two divider TextViews, which are only shown or
     * hidden and never given text.
     */
    class ViewHolder {

        ImageView adapter_notification_image;
        TextView adapter_notification_title;
        TextView adapter_notification_time;
        TextView adapter_notification_message;
        TextView notification_adapter_in_line;
        TextView notification_adapter_end_line;

        public ViewHolder(View view) {
            adapter_notification_image = (ImageView) view.findViewById(R.id.adapter_notification_image);
            adapter_notification_title = (TextView) view.findViewById(R.id.adapter_notification_title);
            adapter_notification_time = (TextView) view.findViewById(R.id.adapter_notification_time);
            adapter_notification_message = (TextView) view.findViewById(R.id.adapter_notification_message);
            notification_adapter_in_line = (TextView) view.findViewById(R.id.notification_adapter_in_line);
            notification_adapter_end_line = (TextView) view.findViewById(R.id.notification_adapter_end_line);
        }

    }
}
