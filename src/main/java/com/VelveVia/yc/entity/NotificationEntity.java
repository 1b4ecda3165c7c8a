/*
 * Holds one notification as public string fields, set directly or by the six-argument constructor
 * in the order userid, title, content, url, imgurl, ontime.
 */
package com.VelveVia.yc.entity;

public class NotificationEntity {
    private int id;
    public String userid;
    public String title;
    public String content;
    public String url;
    public String imgurl;
    public String ontime;
    public NotificationEntity() {}
    public NotificationEntity(String userid, String title, String content, String url, String imgurl, String ontime) { this.userid = userid; this.title = title; this.content = content; this.url = url; this.imgurl = imgurl; this.ontime = ontime; }
}
