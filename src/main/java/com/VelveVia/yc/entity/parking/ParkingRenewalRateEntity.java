/*
 * Holds a list of priced items. The outer entity extends BaseEntity and holds one DataEntity,
 * which pairs a privilegeAmount string with a list of JsonArrEntity items. Each item carries price
 * values and texts, a fee type, expiry texts, a privilege flag and two date strings. Nothing
 * computes or validates: prices and dates stay as text, and each accessor stores or returns the
 * given value, so lists are shared references rather than copies.
 */
package com.VelveVia.yc.entity.parking;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class ParkingRenewalRateEntity extends BaseEntity {
    /**
     * Null until setData; getData returns this same instance.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * A single string for the whole list, separate from each item's price fields; nothing here
         * sums it or checks it against them.
         */
        private String privilegeAmount;
        /**
         * Null until set; setJsonArr stores the caller's list itself, so later changes to that
         * list show through getJsonArr.
         */
        private List<JsonArrEntity> jsonArr;

        public List<JsonArrEntity> getJsonArr() {
            return jsonArr;
        }

        public String getPrivilegeAmount() {
            return privilegeAmount;
        }

        public void setJsonArr(List<JsonArrEntity> jsonArr) {
            this.jsonArr = jsonArr;
        }

        public void setPrivilegeAmount(String privilegeAmount) {
            this.privilegeAmount = privilegeAmount;
        }

        /**
         * Static nested, so items can be created without a DataEntity instance; every field except
         * privilege is a string that starts as null.
         */
        public static class JsonArrEntity {
            /*原价txt*/
            private String currentPriceTxt;
            /*特权txt*/
            private String privilegePriceTxt;
            /*原价*/
            private String currentPrice;
            /**
             * Sits alongside currentPriceTxt and privilegePriceTxt as a third price text; none of
             * the three is derived from currentPrice or price here.
             */
            private String initialPriceTxt;
            /*标题*/
            private String name;
            /**
             * A string id kept as given; nothing here checks it for uniqueness across the list, so
             * duplicates are held as-is.
             */
            private String id;
            /*价格*/
            private String price;
            /*简单文本描述*/
            private String feeDesc;
            /*费用类型id*/
            private String feeTypeId;
            /*费用类型名称*/
            private String feeTypeName;
            /*到期文本*/
            private String expireText;
            /*正式续费页面到期文本*/
            private String expirePopText;
            /*是否有特权*/
            private boolean privilege;
            /**
             * resultDate and startDate are unparsed text; nothing here checks that startDate comes
             * before resultDate or that either is a valid date.
             */
            private String resultDate;
            private String startDate;

            public String getCurrentPrice() {
                return this.currentPrice;
            }

            public String getCurrentPriceTxt() {
                return this.currentPriceTxt;
            }

            public String getExpirePopText() {
                return this.expirePopText;
            }

            public String getExpireText() {
                return this.expireText;
            }

            public String getFeeDesc() {
                return this.feeDesc;
            }

            public String getFeeTypeId() {
                return this.feeTypeId;
            }

            public String getFeeTypeName() {
                return this.feeTypeName;
            }

            public String getId() {
                return this.id;
            }

            public String getInitialPriceTxt() {
                return this.initialPriceTxt;
            }

            public String getName() {
                return this.name;
            }

            public String getPrice() {
                return this.price;
            }

            public String getPrivilegePriceTxt() {
                return this.privilegePriceTxt;
            }

            public String getResultDate() {
                return this.resultDate;
            }

            public String getStartDate() {
                return this.startDate;
            }

            /**
             * Reads false unless setPrivilege(true) was called; under JavaBeans naming the
             * property is privilege, and nothing ties it to whether privilegePriceTxt is set.
             */
            public boolean isPrivilege() {
                return this.privilege;
            }

            /**
             * Setting currentPrice does not update currentPriceTxt or price; each field changes
             * only through its own setter.
             */
            public void setCurrentPrice(String currentPrice) {
                this.currentPrice = currentPrice;
            }

            public void setCurrentPriceTxt(String currentPriceTxt) {
                this.currentPriceTxt = currentPriceTxt;
            }

            public void setExpirePopText(String expirePopText) {
                this.expirePopText = expirePopText;
            }

            public void setExpireText(String expireText) {
                this.expireText = expireText;
            }

            public void setFeeDesc(String feeDesc) {
                this.feeDesc = feeDesc;
            }

            public void setFeeTypeId(String feeTypeId) {
                this.feeTypeId = feeTypeId;
            }

            public void setFeeTypeName(String feeTypeName) {
                this.feeTypeName = feeTypeName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInitialPriceTxt(String initialPriceTxt) {
                this.initialPriceTxt = initialPriceTxt;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPrivilege(boolean privilege) {
                this.privilege = privilege;
            }

            public void setPrivilegePriceTxt(String privilegePriceTxt) {
                this.privilegePriceTxt = privilegePriceTxt;
            }

            public void setResultDate(String resultDate) {
                this.resultDate = resultDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }
        }

    }
}
