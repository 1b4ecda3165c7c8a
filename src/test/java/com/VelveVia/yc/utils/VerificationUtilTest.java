/*
 * Tests three static helpers of VerificationUtil: converting yuan text to whole fen, three
 * mobile-number checks that must agree, and finding a saved parking search by its text.
 */
package com.VelveVia.yc.utils;

import com.VelveVia.yc.entity.ParkingSeachEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Amounts go to WeChat Pay in whole fen; phone numbers are 11 digits starting 13-19. */
public class VerificationUtilTest {

    @Test
    public void yuanBecomeWholeFenRoundedHalfUp() {
        // 12.5 yuan times 100 gives 1250 fen, with no decimal part in the result.
        assertEquals("1250", VerificationUtil.changeY2F("12.5"));
        assertEquals("1", VerificationUtil.changeY2F("0.01"));
        // 0.015 yuan is 1.5 fen, which rounds half up to 2.
        assertEquals("2", VerificationUtil.changeY2F("0.015"));
        // Spaces around the amount are accepted, so " 3 " becomes 300.
        assertEquals("300", VerificationUtil.changeY2F(" 3 "));
        assertEquals("0", VerificationUtil.changeY2F("0"));
    }

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(VerificationUtil.checkMobile("13812345678"));
        assertTrue(VerificationUtil.isMobileNumber("19912345678"));
        // A second digit of 2 is outside 3 to 9, so this number is rejected even though it has 11
        // digits.
        assertFalse(VerificationUtil.checkMobile("12812345678"));
        assertFalse(VerificationUtil.isMobilePhone("1381234567"));
        assertFalse(VerificationUtil.checkMobile("138123456789"));
        assertFalse(VerificationUtil.checkMobile("1381234567a"));
        // Null input gives false instead of throwing.
        assertFalse(VerificationUtil.checkMobile(null));
    }

    @Test
    public void savedSearchIsFoundOnlyByItsExactText() {
        List<ParkingSeachEntity> saved = new ArrayList<>();
        ParkingSeachEntity entity = new ParkingSeachEntity();
        entity.seach_snap = "国贸";
        saved.add(entity);
        assertTrue(VerificationUtil.isItParkingEquals(saved, "国贸"));
        // The text is not trimmed before comparing, so a trailing space does not match.
        assertFalse(VerificationUtil.isItParkingEquals(saved, "国贸 "));
        // An empty list never matches.
        assertFalse(VerificationUtil.isItParkingEquals(new ArrayList<ParkingSeachEntity>(), "国贸"));
    }
}
