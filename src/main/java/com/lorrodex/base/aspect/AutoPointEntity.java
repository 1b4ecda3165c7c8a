/*
 * Holds the shape of a tracking record: a device id, plus a nested Content type with an event id,
 * an x/y coordinate and a page name with start and end times.
 */
package com.lorrodex.base.aspect;

public class AutoPointEntity {
    private String deviceId;
    /**
     * Content is a nested type only, not a field of the outer class, so an AutoPointEntity
     * instance carries just deviceId.
     */
    public static class Content {
        private String eventId;
        private Coordinate coordinate;
        public static class Coordinate {
            private String xPosition;
            private String yPosition;
        }
        private PageTime pageTime;
        public static class PageTime {
            private String pageName;
            private String startTime;
            private String endTime;
        }
    }
}
