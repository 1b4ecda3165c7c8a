/*
 * Holds two minimum versions as major, minor and patch integer arrays.
 */
package com.galvalio.pay.libsdk.constant;

public class AppVersionCodes
{
    public static final int[] WANDA_VERSION = {
            4, 7, 0};
    
    public static final int[] FFPAY_VERSION = {
            2, 9, 3};
}
