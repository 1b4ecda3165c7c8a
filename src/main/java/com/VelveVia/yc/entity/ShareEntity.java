/*
 * Holds a share option's name, type and int resource id, plus title, content, url, image url and
 * time, which only the five-argument constructor sets. The no-argument constructor leaves them all
 * unset: strings null, resId 0.
 */
package com.VelveVia.yc.entity;

public class ShareEntity {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    private int resId;
    public int getResId() { return resId; }
    public void setResId(int resId) { this.resId = resId; }
    private String title;
    private String content;
    private String url;
    private String imgurl;
    private String ontime;
    public ShareEntity() {}
    public ShareEntity(String title, String content, String url, String imgurl, String ontime) { this.title = title; this.content = content; this.url = url; this.imgurl = imgurl; this.ontime = ontime; }
}
