package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;
import java.util.List;

/**
 * Holds a car list together with its limits: the cars, a maximum count, whether more may be added,
 * and the integer unAutoPay. Unlike most entities here it has setters at every level, so the
 * object can be built or changed in code as well as read. Unset int and boolean fields read as 0
 * and false, the same as real values of 0 and false.
 */
public class CarListEntity extends BaseEntity {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean {
        private List<CarsBean> cars;
        public List<CarsBean> getCars() { return cars; }
        public void setCars(List<CarsBean> cars) { this.cars = cars; }
        /**
         * maxCarSize and canAdd are stored separately; nothing here works out canAdd from the size
         * of cars against maxCarSize.
         */
        private int maxCarSize;
        public int getMaxCarSize() { return maxCarSize; }
        public void setMaxCarSize(int maxCarSize) { this.maxCarSize = maxCarSize; }
        private boolean canAdd;
        public boolean isCanAdd() { return canAdd; }
        public void setCanAdd(boolean canAdd) { this.canAdd = canAdd; }
        private int unAutoPay;
        public int getUnAutoPay() { return unAutoPay; }
        public void setUnAutoPay(int unAutoPay) { this.unAutoPay = unAutoPay; }
        /**
         * status and lockStatus are strings while autoPay is a boolean, so only autoPay can be
         * tested directly.
         */
        public static class CarsBean {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String carNumber;
            public String getCarNumber() { return carNumber; }
            public void setCarNumber(String carNumber) { this.carNumber = carNumber; }
            private String status;
            public String getStatus() { return status; }
            public void setStatus(String status) { this.status = status; }
            private String authId;
            public String getAuthId() { return authId; }
            public void setAuthId(String authId) { this.authId = authId; }
            private String lockStatus;
            public String getLockStatus() { return lockStatus; }
            public void setLockStatus(String lockStatus) { this.lockStatus = lockStatus; }
            private boolean autoPay;
            public boolean isAutoPay() { return autoPay; }
            public void setAutoPay(boolean autoPay) { this.autoPay = autoPay; }
        }
    }
}
