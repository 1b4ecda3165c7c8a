/*
 * Holds the image URL, button image, display and pay texts and a withhold flag for a home card,
 * read and written through plain getters and setters.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import com.lorrodex.base.entity.BaseEntity;

public class HomeCardDisplayEntity extends BaseEntity {
    /**
     * All four strings start as "" rather than null, and userWithhold starts false; a setter given
     * null still stores null, and the getter then returns it.
     */
    private String imgUrl = "", buttonImage = "", displayText = "", payText = "";
    private boolean userWithhold;

    public String getButtonImage() {
        return buttonImage;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPayText() {
        return payText;
    }

    public boolean isUserWithhold() {
        return userWithhold;
    }


    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public void setUserWithhold(boolean userWithhold) {
        this.userWithhold = userWithhold;
    }
}
