/*
 * Holds a payment result as three plain properties: amount and state as unparsed strings, plus a
 * nested PayParam. Each is null until its setter runs, and the getters return exactly what was
 * set.
 */
package com.VelveVia.yc.entity.order;

public class OrderPayInfo {
    private String amount;
    private PayParam payParam;
    private String state;

    public String getAmount() {
        return amount;
    }

    public PayParam getPayParam() {
        return payParam;
    }

    public String getState() {
        return state;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPayParam(PayParam payParam) {
        this.payParam = payParam;
    }

    public void setState(String state) {
        this.state = state;
    }
}
