/*
 * Payment result response. Its data object holds the pay status, method, result and several ids as
 * strings, and the class also declares string constants for status and method values. It contains
 * no logic: every field is null until set, and comparing fields to the constants is left to the
 * code that reads them.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

public class PayInfoEntity extends BaseEntity {
    /**
     * None of these status constants is referenced inside this class. Each holds the same text as
     * its own name.
     */
    public static final String ETCP_SELF_PAY_SUCC = "ETCP_SELF_PAY_SUCC";
    public static final String ETCP_TRD_PAY_SUCC = "ETCP_TRD_PAY_SUCC";
    public static final String ETCP_WITHHOLD_PAY_SUCC = "ETCP_WITHHOLD_PAY_SUCC";
    public static final String ETCP_WITHHOLD_PAY_FAIL = "ETCP_WITHHOLD_PAY_FAIL";
    /**
     * The method constants, unlike the status ones, hold values that differ from their names. For
     * example, PAY_METHOD_WECHAT holds WECHAT_APP, so comparisons must use the constant and not
     * its name.
     */
    public static final String PAY_METHOD_WECHAT = "WECHAT_APP";
    public static final String PAY_METHOD_ALIPAY = "ALIPAY_APP";
    public static final String PAY_METHOD_FFAN = "FFAN_APP";
    public static final String PAY_METHOD_CMB = "CMB_APP";
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        /**
         * Status, method and result are free strings; nothing here limits them to the constants
         * above.
         */
        private String payStatus;
        public String getPayStatus() { return payStatus; }
        public void setPayStatus(String payStatus) { this.payStatus = payStatus; }
        private String payMethod;
        public String getPayMethod() { return payMethod; }
        public void setPayMethod(String payMethod) { this.payMethod = payMethod; }
        private String payResult;
        public String getPayResult() { return payResult; }
        public void setPayResult(String payResult) { this.payResult = payResult; }
        private String synId;
        public String getSynId() { return synId; }
        public void setSynId(String synId) { this.synId = synId; }
        private String orderId;
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        private String uuid;
        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
    }
}
