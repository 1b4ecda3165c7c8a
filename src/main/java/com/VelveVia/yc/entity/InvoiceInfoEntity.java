/*
 * Models an invoice response whose data part holds one invoice record and a levelvalue string. The
 * class declares its own code and message fields and overrides getCode, getMessage, setCode and
 * setMessage to use them, so these accessors work only on the fields declared here. The nested
 * DataEntity and InvoiceEntity are static, so they can be built without an outer instance.
 * InvoiceEntity is a flat record: times are long values, money amounts are doubles, ids, state and
 * type are ints, and text is stored as strings.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class InvoiceInfoEntity extends BaseEntity {
    /**
     * Read and written only by the overriding getCode and setCode below.
     */
    private int code;
    private String message;
    private DataEntity data;

    /**
     * The override returns this class's own code field.
     */
    @Override
    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Writes only this class's field, so the value set here is what getCode returns.
     */
    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the single invoice and levelvalue, and either one is null until set.
     */
    public static class DataEntity {
        private InvoiceEntity invoice;
        private String levelvalue ;

        public InvoiceEntity getInvoice() {
            return invoice;
        }

        public String getLevelvalue() {
            return levelvalue;
        }

        public void setInvoice(InvoiceEntity invoice) {
            this.invoice = invoice;
        }

        public void setLevelvalue(String levelvalue) {
            this.levelvalue = levelvalue;
        }

        public static class InvoiceEntity {
            /**
             * Kept as a long, like updateTime, so large time values do not overflow an int.
             */
            private long addTime;
            private String address;
            private long billId;
            private String deliveryFrim;
            private String deliveryId;
            /**
             * Prices are doubles, so values such as 0.1 are stored inexactly, and they should be
             * rounded when formatted.
             */
            private double deliveryPrice;
            private int id;
            private double maxPrice;
            private String opName;
            private double price;
            private String province;
            private String reMark;
            /**
             * Numeric state whose text form is carried separately in stateValue, and nothing in
             * this class keeps the two in step.
             */
            private int state;
            private String stateValue;
            private String title;
            private int type;
            private int uId;
            private String uName;
            private String uPhone;
            private long updateTime;

            public long getAddTime() {
                return addTime;
            }

            public String getAddress() {
                return address;
            }

            public long getBillId() {
                return billId;
            }

            public String getDeliveryFrim() {
                return deliveryFrim;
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

            public double getMaxPrice() {
                return maxPrice;
            }

            public String getOpName() {
                return opName;
            }

            /**
             * Returns the stored double unchanged, with no rounding applied.
             */
            public double getPrice() {
                return price;
            }

            public String getProvince() {
                return province;
            }

            public String getReMark() {
                return reMark;
            }

            public int getState() {
                return state;
            }

            public String getStateValue() {
                return stateValue;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            /**
             * The accessors for uId are named getUId and setUId with a capital U, and uName and
             * uPhone follow the same pattern.
             */
            public int getUId() {
                return uId;
            }

            public String getUName() {
                return uName;
            }

            public String getUPhone() {
                return uPhone;
            }

            /**
             * Like addTime, a long returned as stored.
             */
            public long getUpdateTime() {
                return updateTime;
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

            public void setDeliveryFrim(String deliveryFrim) {
                this.deliveryFrim = deliveryFrim;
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

            /**
             * No check keeps price within maxPrice, so any double is accepted.
             */
            public void setMaxPrice(double maxPrice) {
                this.maxPrice = maxPrice;
            }

            public void setOpName(String opName) {
                this.opName = opName;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setReMark(String reMark) {
                this.reMark = reMark;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStateValue(String stateValue) {
                this.stateValue = stateValue;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUId(int uId) {
                this.uId = uId;
            }

            public void setUName(String uName) {
                this.uName = uName;
            }

            public void setUPhone(String uPhone) {
                this.uPhone = uPhone;
            }

            /**
             * Sets the last-update time separately from addTime, and nothing keeps the two in
             * order.
             */
            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
