/*
 * Holds one feedback record: question, response, time, status and type text, all strings. The
 * checked flag is a plain boolean that starts false and changes only through setChecked.
 */
package com.VelveVia.yc.entity;

public class FeedbackRecordEntity {
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    private String question;
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    private String response;
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
    private String presentTime;
    public String getPresentTime() { return presentTime; }
    public void setPresentTime(String presentTime) { this.presentTime = presentTime; }
    private String status;
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    private String typeText;
    public String getTypeText() { return typeText; }
    public void setTypeText(String typeText) { this.typeText = typeText; }
    private boolean checked;
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
