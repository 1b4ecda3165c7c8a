/*
 * One parking card with id, number and type strings; with no setters, each field stays null unless
 * filled from outside.
 */
package com.VelveVia.yc.entity;

public class MyParkingCardItemEntity {
    private String cardId;
    public String getCardId() { return cardId; }
    private String cardNumber;
    public String getCardNumber() { return cardNumber; }
    private String cardType;
    public String getCardType() { return cardType; }
}
