/*
 * Holds a list of entries alongside what BaseEntity holds. Each entry pairs the strings carNumber,
 * synId and exitPass, which default to "".
 */
package com.VelveVia.yc.entity.home;

import com.lorrodex.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeExitPass  extends BaseEntity{
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        // A null list is replaced by a fresh empty ArrayList that is not stored. So after
        // setData(null), a call to getData().add(x) is lost and the next getData().size() is still
        // 0.
        return data==null?new ArrayList<DataEntity>():data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private String carNumber="";
        private String synId="";
        private String exitPass="";

        public String getCarNumber() {
            return carNumber;
        }

        public String getExitPass() {
            return exitPass;
        }

        public String getSynId() {
            return synId;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setExitPass(String exitPass) {
            this.exitPass = exitPass;
        }

        public void setSynId(String synId) {
            this.synId = synId;
        }
    }
}
