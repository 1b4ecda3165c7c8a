/*
 * Gives typed access to one row of the feedback_record_listview_item layout: the content
 * LinearLayout, a CheckBox and five TextViews. Both inflate overloads end in bind, which looks up
 * all seven ids below the root in a fixed order. bind calls the private constructor only when
 * every id is found, so an instance never holds a null view. If the layout lacks any of the ids,
 * bind throws a NullPointerException naming the first one missing.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;

public final class FeedbackRecordListviewItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot. bind casts the passed view to LinearLayout, so the layout root
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackRecordListviewItemLlContent;

  /**
   * The field type is CheckBox. The generic lookup result is cast when it is assigned, so a view
   * of another type at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox feedbackRecordListviewItemRadioButtonShowMore;

  @NonNull
  public final TextView feedbackRecordListviewItemTvFeedback;

  @NonNull
  public final TextView feedbackRecordListviewItemTvService;

  @NonNull
  public final TextView feedbackRecordListviewItemTvState;

  @NonNull
  public final TextView feedbackRecordListviewItemTvTime;

  @NonNull
  public final TextView feedbackRecordListviewItemTvType;

  /**
   * Private, so bind is the only caller. Every argument has already been checked for null by the
   * time it runs.
   */
  private FeedbackRecordListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackRecordListviewItemLlContent,
      @NonNull CheckBox feedbackRecordListviewItemRadioButtonShowMore,
      @NonNull TextView feedbackRecordListviewItemTvFeedback,
      @NonNull TextView feedbackRecordListviewItemTvService,
      @NonNull TextView feedbackRecordListviewItemTvState,
      @NonNull TextView feedbackRecordListviewItemTvTime,
      @NonNull TextView feedbackRecordListviewItemTvType) {
    this.rootView = rootView;
    this.feedbackRecordListviewItemLlContent = feedbackRecordListviewItemLlContent;
    this.feedbackRecordListviewItemRadioButtonShowMore = feedbackRecordListviewItemRadioButtonShowMore;
    this.feedbackRecordListviewItemTvFeedback = feedbackRecordListviewItemTvFeedback;
    this.feedbackRecordListviewItemTvService = feedbackRecordListviewItemTvService;
    this.feedbackRecordListviewItemTvState = feedbackRecordListviewItemTvState;
    this.feedbackRecordListviewItemTvTime = feedbackRecordListviewItemTvTime;
    this.feedbackRecordListviewItemTvType = feedbackRecordListviewItemTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackRecordListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackRecordListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list as parent and attachToParent false, the parent only supplies layout params and
    // the row stays detached for the list to add. With attachToParent true, addView attaches it at
    // once, and parent must not be null.
    View root = inflater.inflate(R.layout.feedback_record_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackRecordListviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is content, show-more box, feedback, service, state, time, type. If both
    // tv_state and tv_type are absent, the message names tv_state, because the block stops at the
    // first failure.
    missingId: {
      id = R.id.feedback_record_listview_item_ll_content;
      LinearLayout feedbackRecordListviewItemLlContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemLlContent == null) {
        break missingId;
      }

      id = R.id.feedback_record_listview_item_radio_button_show_more;
      CheckBox feedbackRecordListviewItemRadioButtonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemRadioButtonShowMore == null) {
        break missingId;
      }

      id = R.id.feedback_record_listview_item_tv_feedback;
      TextView feedbackRecordListviewItemTvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemTvFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_record_listview_item_tv_service;
      TextView feedbackRecordListviewItemTvService = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemTvService == null) {
        break missingId;
      }

      id = R.id.feedback_record_listview_item_tv_state;
      TextView feedbackRecordListviewItemTvState = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemTvState == null) {
        break missingId;
      }

      id = R.id.feedback_record_listview_item_tv_time;
      TextView feedbackRecordListviewItemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemTvTime == null) {
        break missingId;
      }

      id = R.id.feedback_record_listview_item_tv_type;
      TextView feedbackRecordListviewItemTvType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordListviewItemTvType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed. A root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new FeedbackRecordListviewItemBinding((LinearLayout) rootView,
          feedbackRecordListviewItemLlContent, feedbackRecordListviewItemRadioButtonShowMore,
          feedbackRecordListviewItemTvFeedback, feedbackRecordListviewItemTvService,
          feedbackRecordListviewItemTvState, feedbackRecordListviewItemTvTime,
          feedbackRecordListviewItemTvType);
    }
    // Converts the numeric id into a package:id/entry name, so the thrown message shows which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
