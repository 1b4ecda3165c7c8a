/*
 * Lists feedback records with type, time, question, optional reply and reply status, letting each
 * row expand through a check box. The expanded flag lives on the entity, not the view, so it
 * survives row recycling. getView binds text, installs fresh listeners that capture this row's
 * entity, and posts runnables that show the check box only once layout reveals more lines than the
 * collapsed limit. The viewHolder field is reassigned on every getView call.
 */
package com.VelveVia.yc.adapter;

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

public class FeedbackRecordListAdapter extends BaseAdapter {
    /**
     * getStatus is compared only with MODE_NOT_REPLY, so any value other than "0" is shown as
     * replied.
     */
    public static final String MODE_ALREADY_REPLY = "1";//已回复
    public static final String MODE_NOT_REPLY = "0";//未回复

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<FeedbackRecordEntity> ltMessageInfo = new ArrayList<FeedbackRecordEntity>();
    /**
     * Holds whichever holder the latest getView call used, so it is only meaningful inside one
     * call.
     */
    private ViewHolder viewHolder = null;

    public FeedbackRecordListAdapter(Context mContext,
                                     ArrayList<FeedbackRecordEntity> ltMessageInfo) {
        super();
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ltMessageInfo = ltMessageInfo;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem would throw on it.
        return ltMessageInfo == null ? 0 : ltMessageInfo.size();
    }

    @Override
    public FeedbackRecordEntity getItem(int position) {
        return ltMessageInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FeedbackRecordEntity info = getItem(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.feedback_record_listview_item,
                    parent, false);
            viewHolder.mTvType = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_type);
            viewHolder.mTvTime = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_time);
            viewHolder.mTvFeedBack = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_feedback);
            viewHolder.mTvService = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_service);
            viewHolder.mTvState = (TextView) convertView
                    .findViewById(R.id.feedback_record_listview_item_tv_state);
            viewHolder.mRbShowMore = (CheckBox) convertView
                    .findViewById(R.id.feedback_record_listview_item_radio_button_show_more);
            viewHolder.mLlContent = (LinearLayout) convertView.findViewById(R.id.feedback_record_listview_item_ll_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final TextView mTvType = viewHolder.mTvType;
        final TextView mTvTime = viewHolder.mTvTime;
        final TextView mTvFeedBack = viewHolder.mTvFeedBack;
        final TextView mTvService = viewHolder.mTvService;
        final TextView mTvState = viewHolder.mTvState;
        final CheckBox mRbShowMore = viewHolder.mRbShowMore;

        // Listeners are set on every bind so a recycled row's old listeners, which captured
        // another entity, are replaced.
        viewHolder.mLlContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // isShown is false while the box is INVISIBLE, so tapping a row whose text fits
                // does nothing; the toggle flips the entity's flag, not the box's.
                if(mRbShowMore.isShown())
                    mRbShowMore.setChecked(!info.isChecked());
            }
        });

        mRbShowMore
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean isChecked) {
                        info.setChecked(isChecked);
                        // Expanded allows 100 lines; collapsed, the question gets 1 line when a
                        // reply is shown, otherwise 2, and the reply gets 1.
                        mTvFeedBack.setMaxLines(isChecked ? 100
                                : (mTvService.isShown() ? 1 : 2));
                        mTvService.setMaxLines(isChecked ? 100 : 1);
                    }
                });
        // Hidden first; the posted runnables reveal it only after layout shows the text is cut.
        mRbShowMore.setVisibility(View.INVISIBLE);
        mTvTime.setText(info.getPresentTime());
        // The question is stored URL-encoded, so it is trimmed and decoded before display.
        mTvFeedBack.setText(URLDecoder.decode(info.getQuestion()
                .trim()));
        // Runs after layout, when getLineCount reflects the wrapped text; before layout it reports
        // 0. A question wrapping to 3 lines exceeds 2 and shows the box.
        mTvFeedBack.post(new Runnable() {

            @Override
            public void run() {
                mRbShowMore.setVisibility(mTvFeedBack.getLineCount() > 2 ? View.VISIBLE
                        : View.INVISIBLE);
            }
        });
        mTvType.setText(String.format(mContext.getString(R.string.feedback_record_tv_type_formate), info.getTypeText()));
        // Not replied: green state text, reply line removed from layout, question limited to 2
        // lines.
        if (info.getStatus().equals(MODE_NOT_REPLY)) {
            mTvState.setText(mContext.getString(R.string.feedback_record_list_item_state_text01));
            mTvState.setTextColor(mContext.getResources().getColor(R.color.etcp_green_text));
            mTvService.setVisibility(View.GONE);
            mTvFeedBack.setMaxLines(2);
        } else {
            mTvState.setText(mContext.getString(R.string.feedback_record_list_item_state_text02));
            mTvState.setTextColor(mContext.getResources().getColor(R.color.etcp_black_text));
            mTvService.setVisibility(View.VISIBLE);
            // The decoded reply is inserted into a format string and parsed as HTML.
            mTvService
                    .setText(Html.fromHtml(String
                            .format(mContext
                                    .getResources()
                                    .getString(
                                            R.string.feedback_record_tv_service_formate),
                                    URLDecoder.decode(info
                                            .getResponse()
                                            .trim()))));
            // Shows the box when the reply wraps past its 1-line collapsed limit; it never hides
            // the box.
            mTvService.post(new Runnable() {

                @Override
                public void run() {
                    if (mTvService.getLineCount() > 1)
                        mRbShowMore.setVisibility(View.VISIBLE);
                }
            });
        }
        // Restores the row's expanded state. The listener, which resets max lines, runs only if
        // this changes the box's checked state, so max lines are also set here.
        mRbShowMore.setChecked(info.isChecked());
        // getVisibility is read rather than isShown, which is false for a new row not yet attached
        // to a window.
        mTvFeedBack.setMaxLines(info.isChecked() ? 100
                : (mTvService.getVisibility() == View.VISIBLE ? 1 : 2));
        mTvService.setMaxLines(info.isChecked() ? 100 : 1);
        return convertView;
    }

    /**
     * Stored as the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView mTvType, mTvTime, mTvFeedBack, mTvService, mTvState;
        CheckBox mRbShowMore;
        LinearLayout mLlContent;

    }

}
