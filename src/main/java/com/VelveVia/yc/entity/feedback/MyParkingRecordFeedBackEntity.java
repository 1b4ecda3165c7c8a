/*
 * Response whose data is a list of feedback records, each carrying an id, a creation time, a park
 * name, a plate, a status and a type description, all as strings. It holds no logic and has no
 * defaults.
 */
package com.VelveVia.yc.entity.feedback;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

public class MyParkingRecordFeedBackEntity extends BaseEntity {
    /**
     * Null until setData is called, since nothing here builds an empty list. The setter stores the
     * caller's list reference and the getter returns that same reference, so changes made through
     * either are shared.
     */
    private List<DataEntity> data;
    public List<DataEntity> getData() { return data; }
    public void setData(List<DataEntity> data) { this.data = data; }
    public static class DataEntity {
        private String synId;
        public String getSynId() { return synId; }
        public void setSynId(String synId) { this.synId = synId; }
        private String createTime;
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        private String parkName;
        public String getParkName() { return parkName; }
        public void setParkName(String parkName) { this.parkName = parkName; }
        private String plateNumber;
        public String getPlateNumber() { return plateNumber; }
        public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }
        private String status;
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        private String typeDesc;
        public String getTypeDesc() { return typeDesc; }
        public void setTypeDesc(String typeDesc) { this.typeDesc = typeDesc; }
    }
}
