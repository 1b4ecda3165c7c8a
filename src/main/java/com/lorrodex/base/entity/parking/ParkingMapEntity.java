package com.lorrodex.base.entity.parking;

import com.lorrodex.base.entity.BaseEntity;

public class ParkingMapEntity extends BaseEntity {

    public ParkingContentEntity data;

    public ParkingContentEntity getData() {
        return data;
    }

    public void setData(ParkingContentEntity data) {
        this.data = data;
    }
}
