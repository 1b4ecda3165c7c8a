/*
 * Models a ticket list answer: the inherited BaseEntity part plus a data list of
 * ParkingTicketItemEntity rows, each a flat set of string fields with plain accessors. The outer
 * object also carries seven public transient strings describing a single ticket; they are filled
 * by the seven-argument constructor or by direct assignment, and have no link to the data list.
 * Items compare and hash by code and user_id alone, so list lookups and hash-based sets treat two
 * rows sharing those two values as the same ticket even when every other field differs.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 停车券列表的返回结果
 */

public class ParkingTicketEntity extends BaseEntity {
    /**
     * Starts as an empty list, so a new entity returns an empty list from getData, not null, until
     * setData replaces it.
     */
    private ArrayList<ParkingTicketItemEntity> data = new ArrayList<>();

    /** One ticket of the old list answer (ParkingTicketJson); transient, so Gson's code stays the base one. */
    public transient String title, time, state, status, value, type, code;

    public ParkingTicketEntity() {
    }

    /**
     * Fills only the seven transient fields; data keeps its empty initial list, so an entity built
     * this way reports no items.
     */
    public ParkingTicketEntity(String title, String time, String state, String status, String value, String type, String code) {
        this.title = title;
        this.time = time;
        this.state = state;
        this.status = status;
        this.value = value;
        this.type = type;
        this.code = code;
    }



    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * entity; after setData(null) it returns null.
     */
    public ArrayList<ParkingTicketItemEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ParkingTicketItemEntity> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so Java code must create it through an outer instance, as in
     * entity.new ParkingTicketItemEntity(). Every field is a string, including those named for
     * times, days and flags, so any parsing into numbers, dates or booleans happens in callers.
     */
    public class ParkingTicketItemEntity {

        private String absolute_expire_time;
        private String action;
        private String available;
        private String bind_time;
        private String bundle_id;
        private String business_type;
        private String can_repeated_use;
        private String channel;
        private String code;
        private String constraints;
        private String constrainsText;
        private String coupon_type;
        private String coupon_value;
        private String description;
        private String create_time;
        private String end_time;
        private String enterprise_id;
        private String expire_days;
        private String expire_type;
        private String isExpiring;
        private String last_change_time;
        private String leftTime;
        private String name;
        private String restrictionCode;
        private String restrictionText;
        private String skin_url;
        private String status;
        private String statusStr;
        private String useDate;
        private String user_id;
        private String version;


        /**
         * Equality ignores every field except code and user_id: two items with code "A1" and
         * user_id "7" are equal even if their status or name differ. ArrayList.contains, indexOf
         * and remove rely on this when given an item.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // instanceof also accepts subclasses, so an instance of a subclass can equal a base
            // instance when code and user_id match.
            if (!(obj instanceof ParkingTicketItemEntity)) {
                return false;
            }
            ParkingTicketItemEntity other = (ParkingTicketItemEntity) obj;
            // Both must match; the same code with a different user_id returns false.
            if (this.code.equals(other.code)
                    && this.user_id.equals(other.user_id)) {
                return true;
            }
            return false;
        }

        /**
         * Uses the same two fields as equals, so equal items share a hash, which HashSet and
         * HashMap keys depend on. A null field counts as 0: code "A" (hash 65) with user_id null
         * gives 31 * 65 + 0 = 2015.
         */
        @Override
        public int hashCode() {
            int result = code == null ? 0 : code.hashCode();
            // The factor 31 makes order matter: code "A" with user_id "B" gives 31 * 65 + 66 =
            // 2081, while code "B" with user_id "A" gives 31 * 66 + 65 = 2111.
            return 31 * result + (user_id == null ? 0 : user_id.hashCode());
        }

        /**
         * The accessors below read and write the raw fields with no checks or conversion; a field
         * never set stays null.
         */
        public String getAbsolute_expire_time() {
            return absolute_expire_time;
        }

        public String getAction() {
            return action;
        }

        public String getAvailable() {
            return available;
        }

        public String getBind_time() {
            return bind_time;
        }

        public String getBundle_id() {
            return bundle_id;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public String getCan_repeated_use() {
            return can_repeated_use;
        }

        public String getChannel() {
            return channel;
        }

        public String getCode() {
            return code;
        }

        public String getConstrainsText() {
            return constrainsText;
        }

        public String getConstraints() {
            return constraints;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getExpire_days() {
            return expire_days;
        }

        public String getExpire_type() {
            return expire_type;
        }

        public String getIsExpiring() {
            return isExpiring;
        }

        public String getLast_change_time() {
            return last_change_time;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public String getName() {
            return name;
        }

        public String getRestrictionCode() {
            return restrictionCode;
        }

        public String getRestrictionText() {
            return restrictionText;
        }

        public String getSkin_url() {
            return skin_url;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getUseDate() {
            return useDate;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getVersion() {
            return version;
        }

        public void setAbsolute_expire_time(String absolute_expire_time) {
            this.absolute_expire_time = absolute_expire_time;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setBind_time(String bind_time) {
            this.bind_time = bind_time;
        }

        public void setBundle_id(String bundle_id) {
            this.bundle_id = bundle_id;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public void setCan_repeated_use(String can_repeated_use) {
            this.can_repeated_use = can_repeated_use;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        /**
         * code feeds equals and hashCode, so changing it on an item already stored in a HashSet or
         * used as a HashMap key leaves that item under its old hash.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setConstrainsText(String constrainsText) {
            this.constrainsText = constrainsText;
        }

        public void setConstraints(String constraints) {
            this.constraints = constraints;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setExpire_days(String expire_days) {
            this.expire_days = expire_days;
        }

        public void setExpire_type(String expire_type) {
            this.expire_type = expire_type;
        }

        public void setIsExpiring(String isExpiring) {
            this.isExpiring = isExpiring;
        }

        public void setLast_change_time(String last_change_time) {
            this.last_change_time = last_change_time;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRestrictionCode(String restrictionCode) {
            this.restrictionCode = restrictionCode;
        }

        public void setRestrictionText(String restrictionText) {
            this.restrictionText = restrictionText;
        }

        public void setSkin_url(String skin_url) {
            this.skin_url = skin_url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setUseDate(String useDate) {
            this.useDate = useDate;
        }

        /**
         * user_id feeds equals and hashCode too, with the same effect on hashed collections as
         * changing code.
         */
        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
