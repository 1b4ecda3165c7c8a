/*
 * Turns fastjson objects into point records with a date, a description, a point amount and a
 * status. formatJsonList applies formatJson to each element of an array in order.
 */
package com.VelveVia.yc.entity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 积分记录的实体类
 */
public class PointRecordEntity {
    public Date date;
    public String integralDesc;
    public int integral;
    public int status;
    public long id;

    public static PointRecordEntity formatJson(JSONObject jsonObject) {
        PointRecordEntity entity = new PointRecordEntity();
        entity.integralDesc = jsonObject.getString("integralDesc");
        // createAt is taken as milliseconds since the epoch, the unit Date(long) expects.
        long createtime = jsonObject.getLong("createAt");
        entity.date = new Date(createtime);
        // getIntValue gives 0 when the key is absent.
        entity.integral = jsonObject.getIntValue("integral");
        entity.status = jsonObject.getIntValue("status");
        return entity;
    }

    /**
     * The result keeps the array's order and length; an empty array gives an empty list.
     */
    public static List<PointRecordEntity> formatJsonList(JSONArray data) {
        List<PointRecordEntity> list = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            PointRecordEntity entity = formatJson(data.getJSONObject(i));
            list.add(entity);
        }

        return list;
    }

}
