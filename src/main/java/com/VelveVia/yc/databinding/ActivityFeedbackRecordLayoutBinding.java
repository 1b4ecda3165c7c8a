/*
 * Binds the feedback-record screen: a button, a text view and a pull-to-refresh list from an
 * external library. bind looks each view up in turn and constructs the binding only when all three
 * are found. A missing view ends in a NullPointerException that names its id. inflate produces the
 * tree and delegates to bind, so both routes share the same checks.
 */
package com.VelveVia.yc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.VelveVia.yc.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class ActivityFeedbackRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedbackRecordBtnNew;

  @NonNull
  public final TextView feedbackRecordEmptyListView;

  /**
   * Typed as the library's list widget, so the layout must declare that class under this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final PullToRefreshListView feedbackRecordList;

  private ActivityFeedbackRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button feedbackRecordBtnNew, @NonNull TextView feedbackRecordEmptyListView,
      @NonNull PullToRefreshListView feedbackRecordList) {
    this.rootView = rootView;
    this.feedbackRecordBtnNew = feedbackRecordBtnNew;
    this.feedbackRecordEmptyListView = feedbackRecordEmptyListView;
    this.feedbackRecordList = feedbackRecordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; attachToParent only controls the addView step
    // below, which happens before binding.
    View root = inflater.inflate(R.layout.activity_feedback_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is overwritten before each lookup, at the break it still names the view that was
    // not found, for example feedback_record_list if only the list is absent.
    missingId: {
      id = R.id.feedback_record_btn_new;
      Button feedbackRecordBtnNew = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordBtnNew == null) {
        break missingId;
      }

      id = R.id.feedback_record_empty_list_view;
      TextView feedbackRecordEmptyListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordEmptyListView == null) {
        break missingId;
      }

      id = R.id.feedback_record_list;
      PullToRefreshListView feedbackRecordList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecordList == null) {
        break missingId;
      }

      // All three lookups passed by this point, so every field of the new binding is non-null.
      return new ActivityFeedbackRecordLayoutBinding((LinearLayout) rootView, feedbackRecordBtnNew,
          feedbackRecordEmptyListView, feedbackRecordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
