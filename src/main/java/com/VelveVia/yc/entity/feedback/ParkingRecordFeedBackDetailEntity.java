/*
 * Response for one feedback record. Its data object holds the park, plate, entrance and exit
 * times, stay time, fee, unit, status and type name as strings, plus a list of text entries. Each
 * text entry pairs a text with its time. Every field starts null and nothing is derived or
 * validated, so readers must null-check data and the list before walking them.
 */
package com.VelveVia.yc.entity.feedback;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class ParkingRecordFeedBackDetailEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String parkName;
        public String getParkName() { return parkName; }
        public void setParkName(String parkName) { this.parkName = parkName; }
        private String plateNumber;
        public String getPlateNumber() { return plateNumber; }
        public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }
        private String entranceTime;
        public String getEntranceTime() { return entranceTime; }
        public void setEntranceTime(String entranceTime) { this.entranceTime = entranceTime; }
        private String exitTime;
        public String getExitTime() { return exitTime; }
        public void setExitTime(String exitTime) { this.exitTime = exitTime; }
        /**
         * Stored as its own string; nothing here computes it from entranceTime and exitTime, so
         * the three values are not checked against each other.
         */
        private String stayTime;
        public String getStayTime() { return stayTime; }
        public void setStayTime(String stayTime) { this.stayTime = stayTime; }
        /**
         * The fee and unit are kept as separate strings; no numeric value or formatted amount is
         * built here.
         */
        private String receivableFee;
        public String getReceivableFee() { return receivableFee; }
        public void setReceivableFee(String receivableFee) { this.receivableFee = receivableFee; }
        private String unit;
        public String getUnit() { return unit; }
        public void setUnit(String unit) { this.unit = unit; }
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String typeName;
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        /**
         * Null unless set; an empty list and a missing list are distinct states that callers must
         * both handle.
         */
        private List<FeedbackTextEntity> feedbackText;
        public List<FeedbackTextEntity> getFeedbackText() { return feedbackText; }
        public void setFeedbackText(List<FeedbackTextEntity> feedbackText) { this.feedbackText = feedbackText; }
        /**
         * One entry in the text list; its text and time travel together and are not sorted or
         * deduplicated here.
         */
        public static class FeedbackTextEntity {
            private String text;
            public String getText() { return text; }
            public void setText(String text) { this.text = text; }
            private String time;
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
