/*
 * Response listing parking coupons, each with an int category, a category value string and a
 * free-name string. The list and each field start unset, and no logic relates them.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class HomeParkingCouponEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private List<CouponsEntity> coupons;
        public List<CouponsEntity> getCoupons() { return coupons; }
        public void setCoupons(List<CouponsEntity> coupons) { this.coupons = coupons; }
        public static class CouponsEntity {
            /**
             * Defaults to 0 when absent. Nothing keeps it consistent with categoryValue.
             */
            private int category;
            public int getCategory() { return category; }
            public void setCategory(int category) { this.category = category; }
            private String categoryValue;
            public String getCategoryValue() { return categoryValue; }
            public void setCategoryValue(String categoryValue) { this.categoryValue = categoryValue; }
            private String couponFreeName;
            public String getCouponFreeName() { return couponFreeName; }
            public void setCouponFreeName(String couponFreeName) { this.couponFreeName = couponFreeName; }
        }
    }
}
