/*
 * Response nested two levels deep: data holds a trafficInfo object whose only field is a simple
 * text string. Neither data nor trafficInfo is created by default, so both need null checks before
 * the text is read.
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

public class HomeWeatherInfo extends BaseEntity {
    private DataEntity data;
    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }
    public static class DataEntity {
        private TrafficInfoEntity trafficInfo;
        public TrafficInfoEntity getTrafficInfo() { return trafficInfo; }
        public void setTrafficInfo(TrafficInfoEntity trafficInfo) { this.trafficInfo = trafficInfo; }
        public static class TrafficInfoEntity {
            private String simpleText;
            public String getSimpleText() { return simpleText; }
            public void setSimpleText(String simpleText) { this.simpleText = simpleText; }
        }
    }
}
