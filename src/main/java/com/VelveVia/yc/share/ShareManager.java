package com.VelveVia.yc.share;

/**
 * The share target the user last picked in the share sheet (ShareEntity type).
 */
public class ShareManager {
    public static String shareType;
}
