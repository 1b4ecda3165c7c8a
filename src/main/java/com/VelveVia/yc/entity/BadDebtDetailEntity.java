/*
 * Carries the detail of one parking charge: the amount needed, account, service fee and its
 * switch, park name, entry and exit times, plate number, fees, and the pay ways offered. Every
 * amount and time is a string, so arithmetic or comparison needs parsing first. The two pay-way
 * lists reuse nested element types from HomeCardEntity, so a change to those types changes this
 * entity too.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeCardEntity;
import java.util.List;

public class BadDebtDetailEntity extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public static class DataEntity {
        private String needPay;
        public String getNeedPay() { return needPay; }
        private String userAccount;
        public String getUserAccount() { return userAccount; }
        private String serviceFee;
        public String getServiceFee() { return serviceFee; }
        private String serviceFeeSwitch;
        public String getServiceFeeSwitch() { return serviceFeeSwitch; }
        private String parkName;
        public String getParkName() { return parkName; }
        private String entranceTime;
        public String getEntranceTime() { return entranceTime; }
        private String exitTime;
        public String getExitTime() { return exitTime; }
        private String plateNumber;
        public String getPlateNumber() { return plateNumber; }
        private String parkingTotalFee;
        public String getParkingTotalFee() { return parkingTotalFee; }
        private String receivableFee;
        public String getReceivableFee() { return receivableFee; }
        private String paidFee;
        public String getPaidFee() { return paidFee; }
        /**
         * Neither list is given an empty default here, so readers must check both for null.
         */
        private List<HomeCardEntity.DataEntity.SelfPayWaysEntity> selfPayWays;
        public List<HomeCardEntity.DataEntity.SelfPayWaysEntity> getSelfPayWays() { return selfPayWays; }
        private List<HomeCardEntity.DataEntity.TrdPayWaysEntity> trdPayWays;
        public List<HomeCardEntity.DataEntity.TrdPayWaysEntity> getTrdPayWays() { return trdPayWays; }
    }
}
