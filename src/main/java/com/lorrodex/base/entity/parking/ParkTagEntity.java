package com.lorrodex.base.entity.parking;

import java.io.Serializable;

/**
 * A tag of a car park; its code tells what the park offers (e.g. paying online).
 */
public class ParkTagEntity implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
