/*
 * Shows feedback records, each with type, time, the decoded question, a reply state and, for
 * answered records, the decoded reply. Long text starts collapsed; the checkbox, or a tap on the
 * content area, expands it. The expanded flag lives in each record rather than in the view, so
 * recycled rows restore it. getView rebinds both listeners to the current record on every call,
 * then sets the checkbox from the record. Posted runnables decide after layout whether the
 * checkbox is visible at all.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.VelveVia.yc.R;
import com.VelveVia.yc.entity.FeedbackRecordEntity;

import java.net.URLDecoder;
import java.util.ArrayList;

public class FeedbackRecordAdapter extends BaseAdapter {
    public final static String STATUS_REPLIED = "1"; // 已回复
    public final static String STATUS_PENDING = "0"; // 未回复
    private ArrayList<FeedbackRecordEntity> records = new ArrayList<FeedbackRecordEntity>();
    /**
     * Holder of the row being bound; each row also keeps its own holder in its tag.
     */
    private FeedbackViewHolder holder = null;
    private Context context;
    private LayoutInflater inflater;

    public FeedbackRecordAdapter(Context context,
            ArrayList<FeedbackRecordEntity> records) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.records = records;
    }

    @Override
    public int getCount() {
        return null == records ? 0 : records.size();
    }

    @Override
    public FeedbackRecordEntity getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FeedbackRecordEntity record = getItem(position);
        if (convertView == null) {
            holder = new FeedbackViewHolder();
            convertView = inflater.inflate(
                    R.layout.feedback_record_listview_item, parent, false);
            holder.typeText = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_type);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_time);
            holder.feedbackText = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_feedback);
            holder.serviceText = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_service);
            holder.stateText = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_state);
            holder.moreCheckBox = (CheckBox) convertView
                    .findViewById(R.id.feedback_record_listview_item_radio_button_show_more);
            holder.contentLayout = (LinearLayout) convertView
                    .findViewById(R.id.feedback_record_listview_item_ll_content);
            convertView.setTag(holder);
        } else {
            holder = (FeedbackViewHolder) convertView.getTag();
        }
        final TextView typeText = holder.typeText;
        final TextView timeText = holder.timeText;
        final TextView feedbackText = holder.feedbackText;
        final TextView serviceText = holder.serviceText;
        final TextView stateText = holder.stateText;
        final CheckBox moreCheckBox = holder.moreCheckBox;
        // Listeners are set on every bind because they capture the current record; a recycled view
        // would otherwise update the record it showed before. The checkbox is set from the record
        // at the end of this method only after these listeners are in place. That call fires the
        // new listener only when the state actually changes.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps do nothing while the checkbox is not shown, which is the case until a
                // posted check below finds long text.
                if (!moreCheckBox.isShown()) {
                    return;
                }
                // Toggling the checkbox goes through its listener below, which stores the flag and
                // resizes the texts.
                moreCheckBox.setChecked(!record.isChecked());
            }
        });
        moreCheckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        record.setChecked(isChecked);
                        // Expanded texts get up to 100 lines. When collapsed, the question gets 1
                        // line if the reply is shown and 2 otherwise, and the reply gets 1 line.
                        feedbackText
                                .setMaxLines(isChecked ? 100
                                        : (serviceText.isShown() ? 1 : 2));
                        serviceText.setMaxLines(isChecked ? 100 : 1);
                    }
                });
        // Kept hidden until the posted checks below find text longer than its collapsed size.
        moreCheckBox.setVisibility(View.INVISIBLE);
        String presentTime = record.getPresentTime();
        timeText.setText(presentTime);
        String question = record.getQuestion().trim();
        // Single-argument URLDecoder.decode uses the platform default charset and turns a plus
        // sign into a space.
        question = URLDecoder.decode(question);
        feedbackText.setText(question);
        // Line counts are known only after layout, so this check runs as a posted task; a question
        // over 2 lines makes the checkbox visible.
        feedbackText.post(new Runnable() {
            @Override
            public void run() {
                boolean isShow = feedbackText.getLineCount() > 2 ? true : false;
                moreCheckBox.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            }
        });
        String typeString = record.getTypeText();
        typeText.setText(String.format(context
                .getString(R.string.feedback_record_tv_type_formate),
                typeString));
        String status = record.getStatus();
        // Any status other than STATUS_PENDING, whether STATUS_REPLIED or not, takes the replied
        // branch and shows the reply.
        if (status.equals(STATUS_PENDING)) {
            stateText.setText(context
                    .getString(R.string.feedback_record_list_item_state_text01));
            stateText.setTextColor(context.getResources().getColor(
                    R.color.etcp_green_text));
            serviceText.setVisibility(View.GONE);
            // Without a reply, the collapsed question keeps 2 lines.
            feedbackText.setMaxLines(record.isChecked() ? 100 : 2);
        } else {
            stateText.setText(context
                    .getString(R.string.feedback_record_list_item_state_text02));
            stateText.setTextColor(context.getResources().getColor(
                    R.color.etcp_black_text));
            serviceText.setVisibility(View.VISIBLE);
            String response = record.getResponse().trim();
            response = URLDecoder.decode(response);
            // The reply is inserted into a format string and rendered as HTML.
            serviceText
                    .setText(Html.fromHtml(String.format(context
                            .getResources().getString(
                                    R.string.feedback_record_tv_service_formate),
                            response)));
            serviceText.post(new Runnable() {
                
                @Override
                public void run() {
                    // A reply over 1 line also shows the checkbox. This task only makes it visible
                    // and never hides it.
                    if(serviceText.getLineCount() > 1 ){
                        moreCheckBox.setVisibility(View.VISIBLE);
                    }  
                }
            });
        }
        // 已点击缓存
        moreCheckBox.setChecked(record.isChecked());
        return convertView;
    }

    class FeedbackViewHolder {
        TextView typeText;
        TextView timeText;
        TextView feedbackText;
        TextView serviceText;
        TextView stateText;
        CheckBox moreCheckBox;
        LinearLayout contentLayout;
    }

}
