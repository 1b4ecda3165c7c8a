/*
 * Response for home coupons: data holds a list of coupons, each with a code, name, value, colours,
 * use date and skin URL. It has no logic, and a missing list stays null rather than empty.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class HomeCouponEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private List<CouponsEntity> coupons;
        public List<CouponsEntity> getCoupons() { return coupons; }
        public void setCoupons(List<CouponsEntity> coupons) { this.coupons = coupons; }
        public static class CouponsEntity {
            private String code;
            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            /**
             * The value is stored as text, so no numeric amount is parsed here.
             */
            private String value;
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
            /**
             * This colour is a string, while useDateColor below is an int, so the two colours
             * arrive in different forms and need different handling.
             */
            private String valueColor;
            public String getValueColor() { return valueColor; }
            public void setValueColor(String valueColor) { this.valueColor = valueColor; }
            /**
             * A display string; no date parsing or expiry check happens here.
             */
            private String useDate;
            public String getUseDate() { return useDate; }
            public void setUseDate(String useDate) { this.useDate = useDate; }
            /**
             * Defaults to 0 when unset.
             */
            private int useDateColor;
            public int getUseDateColor() { return useDateColor; }
            public void setUseDateColor(int useDateColor) { this.useDateColor = useDateColor; }
            private String littleSkinUrl;
            public String getLittleSkinUrl() { return littleSkinUrl; }
            public void setLittleSkinUrl(String littleSkinUrl) { this.littleSkinUrl = littleSkinUrl; }
        }
    }
}
