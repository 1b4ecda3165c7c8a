/*
 * Holds the parsed reply to an invoice listing: a status code and message, plus a data object with
 * a count and a list of invoice records. Callers walk from getData() to getInvoicelist() and then
 * read each InvoicelistEntity, checking for null at each step because no level is pre-filled. The
 * five int constants name the invoice state codes 1 to 5, which a record's state field can be
 * compared with. The record type repeats the fields of InvoiceEntity in InvoiceRecordDetailEntity,
 * so both must be changed together.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class InvoiceRecordEntity extends BaseEntity {

    /**
     * code : 0
     * message : 读取成功
     * data : {"count":1,"invoicelist":[{"addTime":1518257320000,"billId":1,"province":"湖南省","title":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少少","reMark":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少","state":5,"updateTime":1518257320000,"deliveryFrim":"emsd","maxPrice":4800,"price":10,"deliveryId":"1231231231231","deliveryPrice":100,"id":14,"uId":26,"type":3}]}
     */
    public static final int UN_AUDITA = 1;//未审核
    /**
     * The codes run from 1 to 5 in this order, and the sample record's state 5 is SEND_INVOICE.
     * They are plain ints, so nothing stops a record from carrying a code outside this range.
     */
    public static final int AUDITA = 2;//已审核
    public static final int AUDIT_FAIL = 3;//审核不通
    public static final int UN_SEND_INVOICE = 4;//待开票
    public static final int SEND_INVOICE = 5;//已开票

    /**
     * Read by the getCode override below, so the value stored through setCode is what callers
     * holding a BaseEntity reference receive.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so getData().getCount() throws NullPointerException when no data
     * object was set.
     */
    private DataEntity data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; count and invoicelist are set
     * independently of each other.
     */
    public static class DataEntity {
        /**
         * count : 1
         * invoicelist : [{"addTime":1518257320000,"billId":1,"province":"湖南省","title":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少少","reMark":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少","state":5,"updateTime":1518257320000,"deliveryFrim":"emsd","maxPrice":4800,"price":10,"deliveryId":"1231231231231","deliveryPrice":100,"id":14,"uId":26,"type":3}]
         */

        private int count;
        /**
         * No default list is created, so getInvoicelist returns null rather than an empty list
         * when the list was never set.
         */
        private List<InvoicelistEntity> invoicelist;

        /**
         * count is not derived from invoicelist and need not equal invoicelist.size(); in the
         * sample both are 1.
         */
        public int getCount() {
            return count;
        }

        public List<InvoicelistEntity> getInvoicelist() {
            return invoicelist;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getInvoicelist.
         */
        public void setInvoicelist(List<InvoicelistEntity> invoicelist) {
            this.invoicelist = invoicelist;
        }

        /**
         * A field-for-field copy of InvoiceEntity in InvoiceRecordDetailEntity. Unset numbers read
         * as 0 or 0.0 and unset strings as null.
         */
        public static class InvoicelistEntity {
            /**
             * addTime : 1518257320000
             * billId : 1
             * province : 湖南省
             * title : 停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少少
             * reMark : 停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少
             * state : 5
             * updateTime : 1518257320000
             * deliveryFrim : emsd
             * maxPrice : 4800.0
             * price : 10.0
             * deliveryId : 1231231231231
             * deliveryPrice : 100.0
             * id : 14
             * uId : 26
             * type : 3
             */

            private long addTime;
            /**
             * address, uName, uPhone, opName and stateValue do not appear in the sample above;
             * records that never set them keep null.
             */
            private String address;
            /**
             * billId is a long while id and uId are int.
             */
            private long billId;
            private String province;
            private String title;
            private String reMark;
            /**
             * state can be compared with the constants declared above. stateValue is separate text
             * that setState does not touch.
             */
            private int state;
            /**
             * The timestamps are long because values like 1518257320000 exceed the int maximum of
             * 2147483647.
             */
            private long updateTime;
            private String uName;
            private String deliveryFrim;
            private String uPhone;
            /**
             * The amounts are double; a whole sample value such as 4800 is held as 4800.0.
             */
            private double maxPrice;
            private double price;
            private String deliveryId;
            private double deliveryPrice;
            private int id;
            private String opName;
            private int uId;
            private int type;
            private String stateValue;

            public long getAddTime() {
                return addTime;
            }

            public String getAddress() {
                return address;
            }

            public long getBillId() {
                return billId;
            }

            public String getProvince() {
                return province;
            }

            public String getTitle() {
                return title;
            }

            public String getReMark() {
                return reMark;
            }

            public int getState() {
                return state;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUName() {
                return uName;
            }

            public String getDeliveryFrim() {
                return deliveryFrim;
            }

            public String getUPhone() {
                return uPhone;
            }

            public double getMaxPrice() {
                return maxPrice;
            }

            public double getPrice() {
                return price;
            }

            public String getDeliveryId() {
                return deliveryId;
            }

            public double getDeliveryPrice() {
                return deliveryPrice;
            }

            public int getId() {
                return id;
            }

            public String getOpName() {
                return opName;
            }

            public int getUId() {
                return uId;
            }

            public int getType() {
                return type;
            }

            public String getStateValue() {
                return stateValue;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBillId(long billId) {
                this.billId = billId;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setReMark(String reMark) {
                this.reMark = reMark;
            }

            /**
             * Stores any int without checking it against the range UN_AUDITA to SEND_INVOICE.
             */
            public void setState(int state) {
                this.state = state;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUName(String uName) {
                this.uName = uName;
            }

            public void setDeliveryFrim(String deliveryFrim) {
                this.deliveryFrim = deliveryFrim;
            }

            public void setUPhone(String uPhone) {
                this.uPhone = uPhone;
            }

            public void setMaxPrice(double maxPrice) {
                this.maxPrice = maxPrice;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setDeliveryId(String deliveryId) {
                this.deliveryId = deliveryId;
            }

            public void setDeliveryPrice(double deliveryPrice) {
                this.deliveryPrice = deliveryPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOpName(String opName) {
                this.opName = opName;
            }

            public void setUId(int uId) {
                this.uId = uId;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Not derived from state; both must be set for the label to match the code.
             */
            public void setStateValue(String stateValue) {
                this.stateValue = stateValue;
            }
        }
    }
}
