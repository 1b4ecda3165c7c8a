/*
 * Checks that PinYinUtil.getFirstLetter gives the upper-case initial of a Chinese first
 * character's pinyin, keeps a Latin first letter in upper case, and gives # for anything else,
 * including empty and null input.
 */
package com.VelveVia.yc.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Cities are indexed under the first letter of their first character's pinyin. */
public class PinYinUtilTest {

    @Test
    public void chineseNamesGoUnderTheirPinyinInitial() {
        assertEquals("B", PinYinUtil.getFirstLetter("北京"));
        assertEquals("S", PinYinUtil.getFirstLetter("上海"));
        assertEquals("X", PinYinUtil.getFirstLetter("西安"));
        // 阿 (a) files under A and 座 (zuo) under Z, the two ends of the alphabet.
        assertEquals("A", PinYinUtil.getFirstLetter("阿坝"));
        assertEquals("Z", PinYinUtil.getFirstLetter("座"));
    }

    @Test
    public void latinLettersKeepTheirLetterAndEverythingElseIsHash() {
        // Lower-case Latin input comes back upper case.
        assertEquals("A", PinYinUtil.getFirstLetter("abc"));
        // Only the first character counts: a leading digit gives # even though 号 follows.
        assertEquals("#", PinYinUtil.getFirstLetter("1号"));
        assertEquals("#", PinYinUtil.getFirstLetter(""));
        assertEquals("#", PinYinUtil.getFirstLetter(null));
    }
}
