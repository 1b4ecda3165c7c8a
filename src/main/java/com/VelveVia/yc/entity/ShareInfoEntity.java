/*
 * Holds share content: title, text, url, image url and a bStay flag. The flag is a primitive
 * boolean that starts false, and its accessors keep the field's spelling as isbStay and setbStay.
 */
package com.VelveVia.yc.entity;

public class ShareInfoEntity {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String content;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    private String imageUrl;
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    private boolean bStay;
    public boolean isbStay() { return bStay; }
    public void setbStay(boolean bStay) { this.bStay = bStay; }
}
