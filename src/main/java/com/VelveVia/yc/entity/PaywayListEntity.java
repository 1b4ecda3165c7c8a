/*
 * Response whose data is a list of pay ways, each with a pay way key, a title, an icon and a
 * status, all strings with setters. The list order is the only order kept, and status is text, so
 * any choice based on it means comparing its string value.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class PaywayListEntity extends BaseEntity {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }
    public static class DataBean {
        private String payWay;
        public String getPayWay() { return payWay; }
        public void setPayWay(String payWay) { this.payWay = payWay; }
        private String title;
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        private String icon;
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
    }
}
