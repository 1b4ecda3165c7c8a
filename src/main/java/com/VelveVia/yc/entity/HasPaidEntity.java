/*
 * Response whose data holds records, each record a batch list of name and value string pairs kept
 * in list order. There are no setters, and any level may be null.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class HasPaidEntity extends BaseEntity {
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private List<RecordsBean> records;
        public List<RecordsBean> getRecords() { return records; }
        public static class RecordsBean {
            private List<BatchBean> batch;
            public List<BatchBean> getBatch() { return batch; }
            public static class BatchBean {
                private String name;
                public String getName() { return name; }
                private String value;
                public String getValue() { return value; }
            }
        }
    }
}
