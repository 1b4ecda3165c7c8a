/*
 * Holds a list of PlateInfo entries, each with a car number, a car id and an auto-pay value as
 * strings. The no-argument constructor fills that list with four entries.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 车牌列表的实体类
 */

public class PlateEntity extends BaseEntity{
    private ArrayList<PlateInfo> data = new ArrayList<>();

    public PlateEntity() {
        // Runs for i = 0 to 3 and appends "京A6666" plus i, so i = 2 gives "京A66662"; carId and
        // autoPay stay null. setData replaces this list as a whole.
        for(int i = 0; i < 4 ; i++){
            PlateInfo info = new PlateInfo();
            info.setCarNumber("京A6666" + i);
            data.add(info);
        }
    }

    public ArrayList<PlateInfo> getData() {
        return data;
    }

    public void setData(ArrayList<PlateInfo> data) {
        this.data = data;
    }

    /**
     * Inner class; the constructor above can call new PlateInfo() because it runs inside a
     * PlateEntity.
     */
    public  class PlateInfo {
        private String carNumber,carId,autoPay;

        public String getAutoPay() {
            return autoPay;
        }

        public String getCarId() {
            return carId;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setAutoPay(String autoPay) {
            this.autoPay = autoPay;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }
    }
}
