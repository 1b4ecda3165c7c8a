/*
 * Response with one nested data object holding a single feedback status string. Neither has a
 * default, so data and status stay null until set.
 */
package com.VelveVia.yc.entity.feedback;

import com.lorrodex.base.entity.BaseEntity;

public class FeedbackStatus extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String feedbackStatus;
        public String getFeedbackStatus() { return feedbackStatus; }
        public void setFeedbackStatus(String feedbackStatus) { this.feedbackStatus = feedbackStatus; }
    }
}
