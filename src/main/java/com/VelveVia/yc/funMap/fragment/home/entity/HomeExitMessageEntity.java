/*
 * Response for an exit message: data holds a record id, a message text, an amount and its unit,
 * all as strings. Data is null until set, and no value is formatted or combined here.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;

public class HomeExitMessageEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private String synId;
        public String getSynId() { return synId; }
        public void setSynId(String synId) { this.synId = synId; }
        private String message;
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        /**
         * Kept apart from amountUnit, so joining the two for display is up to the reader.
         */
        private String amount;
        public String getAmount() { return amount; }
        public void setAmount(String amount) { this.amount = amount; }
        private String amountUnit;
        public String getAmountUnit() { return amountUnit; }
        public void setAmountUnit(String amountUnit) { this.amountUnit = amountUnit; }
    }
}
