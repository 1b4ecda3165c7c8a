/*
 * Holds the parsed reply to a request for one invoice: a status code and message, plus a data
 * object that wraps a single invoice record. Data moves one way, from the outer entity through
 * getData() and getInvoice() down to the flat InvoiceEntity fields. Each level can be null, so
 * callers must check before going deeper. No method does more than store and return a value. The
 * invoice fields match InvoicelistEntity in InvoiceRecordEntity one for one, so a change to the
 * invoice shape has to be made in both places.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

/**
 * Extends BaseEntity so this reply can be passed wherever a BaseEntity is expected; the code and
 * message overrides below make such callers see this class's own fields.
 */
public class InvoiceRecordDetailEntity extends BaseEntity {

    /**
     * code : 0
     * message : 读取成功
     * data : {"invoice":{"addTime":1518257320000,"billId":1,"province":"湖南省","title":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少少","reMark":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少","state":5,"updateTime":1518257320000,"deliveryFrim":"emsd","maxPrice":4800,"price":10,"deliveryId":"1231231231231","deliveryPrice":100,"id":14,"uId":26,"type":3,"stateValue":"已开票"}}
     */

    private int code;
    private String message;
    /**
     * Null until setData is called and never given a default, so getData().getInvoice() throws
     * NullPointerException on a reply that has no data object.
     */
    private DataEntity data;

    /**
     * Returns this class's own field; dynamic dispatch hands the same value to code that holds
     * only a BaseEntity reference.
     */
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
     * Static nested, so it can be created without an enclosing InvoiceRecordDetailEntity; it holds
     * exactly one invoice, unlike the list form in InvoiceRecordEntity.
     */
    public static class DataEntity {
        /**
         * invoice : {"addTime":1518257320000,"billId":1,"province":"湖南省","title":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少少","reMark":"停车场管理系统的部分： 号数据太太太太太太太太太太太太太少少少少少少少少少少少少少少少少少少少少少少少少少少少少","state":5,"updateTime":1518257320000,"deliveryFrim":"emsd","maxPrice":4800,"price":10,"deliveryId":"1231231231231","deliveryPrice":100,"id":14,"uId":26,"type":3,"stateValue":"已开票"}
         */

        private InvoiceEntity invoice;

        /**
         * Returns null when no invoice was set; there is no empty default.
         */
        public InvoiceEntity getInvoice() {
            return invoice;
        }

        public void setInvoice(InvoiceEntity invoice) {
            this.invoice = invoice;
        }

        /**
         * One invoice as a flat record of primitives and strings. Unset numbers read as 0 or 0.0
         * and unset strings as null, so a state or id of 0 cannot be told apart from a missing
         * one.
         */
        public static class InvoiceEntity {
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
             * stateValue : 已开票
             */

            private long addTime;
            /**
             * address, uName, uPhone and opName do not appear in the sample above; when they are
             * never set they stay null.
             */
            private String address;
            /**
             * billId is a long while id and uId are int, so the two kinds of identifier are not
             * interchangeable without a cast.
             */
            private long billId;
            private String province;
            private String title;
            private String reMark;
            /**
             * state is a numeric code. The sample's 5 equals InvoiceRecordEntity.SEND_INVOICE, and
             * stateValue carries its display text separately.
             */
            private int state;
            /**
             * Both timestamps are long because sample values such as 1518257320000 are far above
             * the int maximum of 2147483647.
             */
            private long updateTime;
            private String uName;
            private String deliveryFrim;
            private String uPhone;
            /**
             * The amounts are double; the whole-number sample values 4800, 10 and 100 are held as
             * 4800.0, 10.0 and 100.0.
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
             * Accepts any int. It is not checked against the InvoiceRecordEntity state constants,
             * and it does not update stateValue.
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
             * Stores the label on its own; keeping it consistent with state is left to whoever
             * fills the record.
             */
            public void setStateValue(String stateValue) {
                this.stateValue = stateValue;
            }
        }
    }
}
