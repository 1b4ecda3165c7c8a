/*
 * Carries the totals for one plate's violations: the fine as a string and the count and points as
 * ints. IllegalHistory reads it, parsing totalFine to a double and treating a null or empty fine
 * as 0.
 */
package com.VelveVia.yc.entity.peccancy;

import java.io.Serializable;

/**
 * 统计信息
 */
public class StatisticalEntity implements Serializable {
    private String totalFine;//总罚款
    private int totalNumber;//总的违章数量
    private int totalPoints;//总的分数


    public String getTotalFine() {
        return totalFine;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalFine(String totalFine) {
        this.totalFine = totalFine;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }
}
