/*
 * Holds a parking-card listing reply: a data object with the card count as text and a list of card
 * items.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class MyParkingCardEntity extends BaseEntity {

    /**
     * Data : {"cardSize":"0","list":[{"address":"xxx","count":"19924","startTime":"2017","startTimeformat":"2018-04-01","person":"张三","phone":12345678911,"status":1}]}
     * msg : 读取完成
     */

    private MyParkingCardEntityData data;

    public MyParkingCardEntityData getData() {
        return data;
    }

    public void setData(MyParkingCardEntityData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing MyParkingCardEntity. cardSize
     * is a String and must be parsed before numeric use, and getList returns null when no list was
     * set.
     */
    public class MyParkingCardEntityData {
        /**
         * cardSize : 0
         * list : [{"address":"xxx","count":"19924","startTime":"2017","startTimeformat":"2018-04-01","person":"张三","phone":12345678911,"status":1}]
         */

        private String cardSize;
        private List<MyParkingCardItemEntity> list;

        public String getCardSize() {
            return cardSize;
        }

        public void setCardSize(String cardSize) {
            this.cardSize = cardSize;
        }

        public List<MyParkingCardItemEntity> getList() {
            return list;
        }

        public void setList(List<MyParkingCardItemEntity> list) {
            this.list = list;
        }

    }
}
