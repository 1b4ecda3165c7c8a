// Stand-in for Baidu Navi SDK (not served by any registry): a route end point.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    public enum CoordinateType { GCJ02 }

    final double longitude, latitude;
    final String name, description;
    private CoordinateType coordinateType = CoordinateType.GCJ02;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
    }

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType type) {
        this(longitude, latitude, name, description);
        coordinateType = type;
    }

    public static class Builder {
        private double longitude, latitude;
        private String name, description;

        public Builder latitude(double v) {
            latitude = v;
            return this;
        }

        public Builder longitude(double v) {
            longitude = v;
            return this;
        }

        public Builder name(String v) {
            name = v;
            return this;
        }

        public Builder description(String v) {
            description = v;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(longitude, latitude, name, description);
        }
    }
}
