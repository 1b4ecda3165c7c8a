package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 停车记录详情
 */

public class ParkingRecordDetialEntity extends BaseEntity {

    /**
     * actualFee (double, optional): 实际金额(支付的) ,
     * ali (double, optional): 支付信息: 支付宝 ,
     * balance (double, optional): 支付信息: 余额 ,
     * cash (double, optional): 支付信息: 现金 ,
     * credit (double, optional): 支付信息: 银联卡 ,
     * discount (double, optional): 支付信息: 折扣 : 折扣 ,
     * entrancetime (string, optional): 入场时间 ,
     * exittime (string, optional): 出场时间 ,
     * freeTimes (number, optional): 免费次数 ,
     * hb (string, optional): 支付信息: 积分 ,
     * id (string, optional): 停车记录ID ,
     * optimal (double, optional): 支付信息: 优惠 ,
     * park (string, optional): 停车场所名称 ,
     * payStatus (number, optional): 支付状态 所使用的优惠券 1已支付 0未支付,
     * paydetail (Array[PayDetail], optional): 付款详情 ,
     * plate (string, optional): 车牌号 ,
     * receivablefee (double, optional): 应收金额 ,
     * serviceCard (string, optional): 支付信息: 服务卡 ,
     * shareCoupon (string, optional): 是否可以分享 0否 1是 ,
     * staytime (double, optional): 停车时间 ,
     * wx (double, optional): 支付信息: 微信
     */

    private ParkRecordDetialInfo data = new ParkRecordDetialInfo();

    /**
     * data starts as an empty ParkRecordDetialInfo, so this returns non-null unless a caller has
     * set it to null.
     */
    public ParkRecordDetialInfo getData() {
        return data;
    }

    public void setData(ParkRecordDetialInfo data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing
     * ParkingRecordDetialEntity. Every value is a String even where the spec lists double or
     * number, for example staytime and receivablefee. Parse them before doing arithmetic.
     */
    public class ParkRecordDetialInfo {
        private String actualFee;
        private String ali;
        private String balance;
        private String cash;
        private String credit;
        private String discount; //: number, //		支付信息: 折扣 : 折扣
        private String entrancetime; //: string, //		入场时间
        private String exittime; //: string, //		出场时间
        private String freeTimes;
        private String hb; //: string, //		支付信息: 积分
        /**
         * The trailing note says number and the spec says string; the value is held as a String
         * either way.
         */
        private String id; //: number, //		停车记录ID
        private String optimal; //: number, //		支付信息: 优惠
        private String park; //: string, //		停车场所名称
        /**
         * payId is not in the spec list above, so it is null when absent.
         */
        private String payId;
        /**
         * Per the spec, "1" means paid and "0" means unpaid, held as a String.
         */
        private String payStatus;
        /**
         * Starts as an empty list, so getPaydetail is non-null by default. setPaydetail can still
         * replace it with null.
         */
        private ArrayList<PaydetailInfo> paydetail = new ArrayList<ParkingRecordDetialEntity.PaydetailInfo>();
        //: , //		付款详情
        private String plate; //: string, //		车牌号
        private String receivablefee;
        private String serviceCard; //: number, //		支付信息: 服务卡
        //: number, //		是否可以分享 0否 1是
        private String shareCoupon;
        private String staytime; //: number, //		停车时间
        private String wx; //: number, //		支付信息: 微信


        public String getActualFee() {
            return actualFee;
        }

        public String getAli() {
            return ali;
        }

        public String getBalance() {
            return balance;
        }

        public String getCash() {
            return cash;
        }

        public String getCredit() {
            return credit;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEntrancetime() {
            return entrancetime;
        }

        public String getExittime() {
            return exittime;
        }

        public String getFreeTimes() {
            return freeTimes;
        }

        public String getHb() {
            return hb;
        }

        public String getId() {
            return id;
        }

        public String getOptimal() {
            return optimal;
        }

        public String getPark() {
            return park;
        }

        public String getPayId() {
            return payId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public ArrayList<PaydetailInfo> getPaydetail() {
            return paydetail;
        }

        public String getPlate() {
            return plate;
        }

        public String getReceivablefee() {
            return receivablefee;
        }

        public String getServiceCard() {
            return serviceCard;
        }

        /**
         * Per the spec, "0" means no and "1" means yes. Unlike
         * OrderPayStatusEntity.canShareCoupon, there is no boolean helper here.
         */
        public String getShareCoupon() {
            return shareCoupon;
        }

        public String getStaytime() {
            return staytime;
        }

        public String getWx() {
            return wx;
        }

        public void setActualFee(String actualFee) {
            this.actualFee = actualFee;
        }

        public void setAli(String ali) {
            this.ali = ali;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEntrancetime(String entrancetime) {
            this.entrancetime = entrancetime;
        }

        public void setExittime(String exittime) {
            this.exittime = exittime;
        }

        public void setFreeTimes(String freeTimes) {
            this.freeTimes = freeTimes;
        }

        public void setHb(String hb) {
            this.hb = hb;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOptimal(String optimal) {
            this.optimal = optimal;
        }

        public void setPark(String park) {
            this.park = park;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPaydetail(ArrayList<PaydetailInfo> paydetail) {
            this.paydetail = paydetail;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public void setReceivablefee(String receivablefee) {
            this.receivablefee = receivablefee;
        }

        public void setServiceCard(String serviceCard) {
            this.serviceCard = serviceCard;
        }

        public void setShareCoupon(String shareCoupon) {
            this.shareCoupon = shareCoupon;
        }

        public void setStaytime(String staytime) {
            this.staytime = staytime;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

    }


    /**
     * Also an inner class, so constructing one needs an enclosing instance, as in outer.new
     * PaydetailInfo(). value is a String and is read together with unit.
     */
    public class PaydetailInfo {
        //					 desc: string, //	支付说明
        // unit: string, //	单位
        // value: string, //	值

        private String desc;
        private String unit;
        private String value;

        public String getDesc() {
            return desc;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
