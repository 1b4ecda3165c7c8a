/*
 * Write-only pair of problem type and name. The fields are package-private with no getters, so
 * only same-package code can read them.
 */
package com.VelveVia.yc.funMap.activity.reportErrors;

public class ReportItem {
    int problemType;
    String problemName;
    public void setProblemType(int problemType) { this.problemType = problemType; }
    public void setProblemName(String problemName) { this.problemName = problemName; }
}
