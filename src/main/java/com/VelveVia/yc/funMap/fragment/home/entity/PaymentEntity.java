/*
 * Turns two kinds of pay-way source into one flat entity for display and selection.
 * convertSelfPayWaysEntity and convertTrdPayWaysEntity copy fields from
 * HomeCardEntity.DataEntity's SelfPayWaysEntity and TrdPayWaysEntity and mark the result with
 * isTrdPay false or true. currentPayWay holds the code a caller acts on, and getPayWayString
 * derives and caches its text form. Selection state is held in isSelect, which neither converter
 * sets.
 */
package com.VelveVia.yc.funMap.fragment.home.entity;

import android.text.TextUtils;

import com.lorrodex.base.entity.BaseEntity;

public class PaymentEntity extends BaseEntity {

    /**
     * All ints default to 0 and all strings to empty, so fields a converter skips read as 0 or
     * empty rather than null; setters store whatever they get, so a null from the source replaces
     * the empty default.
     */
    private int currentPayWay = 0;
    private int payway = 0;
    private int withholdPayway = 0;
    private String image = "";
    private String buttonImage = "";
    private String name = "";
    private String text = "";
    private boolean isUseWithhold;
    private boolean isSelect;
    private boolean isTrdPay;
    private String payWayString = "";
    private String hasFrame = "";
    private String color = "";
    private String guideText = "";
    private String guideId = "";

    /**
     * Sets currentPayWay straight from payway and never reads a withhold flag, so isUseWithhold
     * stays false. The source's amount fills text, and color, guideText and guideId keep their
     * empty defaults.
     */
    public static PaymentEntity convertSelfPayWaysEntity(HomeCardEntity.DataEntity.SelfPayWaysEntity selfPayWaysEntity) {
        PaymentEntity entity = new PaymentEntity();
        entity.setPayway(selfPayWaysEntity.getPayway());
        entity.setCurrentPayWay(selfPayWaysEntity.getPayway());
        entity.setWithholdPayway(selfPayWaysEntity.getWithholdPayway());
        entity.setImage(selfPayWaysEntity.getImage());
        entity.setButtonImage(selfPayWaysEntity.getButtonImage());
        entity.setName(selfPayWaysEntity.getName());
        entity.setText(selfPayWaysEntity.getAmount());
        entity.setHasFrame(selfPayWaysEntity.getHasFrame());
        entity.setTrdPay(false);
        return entity;
    }

    public static PaymentEntity convertTrdPayWaysEntity(HomeCardEntity.DataEntity.TrdPayWaysEntity trdPayWaysEntity) {
        PaymentEntity entity = new PaymentEntity();
        entity.setImage(trdPayWaysEntity.getImage());
        entity.setButtonImage(trdPayWaysEntity.getButtonImage());
        entity.setName(trdPayWaysEntity.getName());
        entity.setText(trdPayWaysEntity.getText());
        boolean useWithhold = trdPayWaysEntity.isUseWithhold();
        entity.setUseWithhold(useWithhold);
        int payWay = trdPayWaysEntity.getPayway();
        int withholdPayway = trdPayWaysEntity.getWithholdPayway();
        entity.setPayway(payWay);
        entity.setWithholdPayway(withholdPayway);
        // Chooses the active code while still storing both raw codes. With payway 3,
        // withholdPayway 7 and useWithhold true, currentPayWay becomes 7; with useWithhold false
        // it becomes 3.
        entity.setCurrentPayWay(useWithhold ? withholdPayway : payWay);
        entity.setHasFrame(trdPayWaysEntity.getHasFrame());
        entity.setColor(trdPayWaysEntity.getColor());
        entity.setGuideText(trdPayWaysEntity.getGuideText());
        entity.setGuideId(trdPayWaysEntity.getGuideId());
        entity.setTrdPay(true);
        return entity;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getColor() {
        return color;
    }

    public int getCurrentPayWay() {
        return currentPayWay;
    }

    public String getGuideId() {
        return guideId;
    }

    public String getGuideText() {
        return guideText;
    }

    public String getHasFrame() {
        return hasFrame;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    /**
     * Fills payWayString from currentPayWay on the first call and caches it, with
     * TextUtils.isEmpty treating null and empty alike. A later setCurrentPayWay does not refresh a
     * cached value, so the string keeps its old code until setPayWayString is given null or an
     * empty string.
     */
    public String getPayWayString() {
        if (TextUtils.isEmpty(payWayString)) {
            payWayString = String.valueOf(currentPayWay);
        }
        return payWayString;
    }

    public int getPayway() {
        return payway;
    }

    public String getText() {
        return text;
    }

    public int getWithholdPayway() {
        return withholdPayway;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isTrdPay() {
        return isTrdPay;
    }

    public boolean isUseWithhold() {
        return isUseWithhold;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrentPayWay(int currentPayWay) {
        this.currentPayWay = currentPayWay;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    public void setHasFrame(String hasFrame) {
        this.hasFrame = hasFrame;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayWayString(String payWayString) {
        this.payWayString = payWayString;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTrdPay(boolean trdPay) {
        isTrdPay = trdPay;
    }

    public void setUseWithhold(boolean useWithhold) {
        isUseWithhold = useWithhold;
    }

    public void setWithholdPayway(int withholdPayway) {
        this.withholdPayway = withholdPayway;
    }
}
