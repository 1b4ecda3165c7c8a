/*
 * Turns a string into its MD5 digest as lowercase hexadecimal, returning an empty string for null
 * or empty input or when MD5 is unavailable, so callers never get null.
 */
package com.galvalio.pay.libsdk.crypto;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * MD5工具类
 */

public class Md5Util
{
    public static String md5(String str)
    {
        
        if (TextUtils.isEmpty(str))
        {
            return "";
        }
        
        MessageDigest digest = null;
        
        try
        {
            digest = MessageDigest.getInstance("MD5");
            
        }
        catch (Exception e)
        {
            
            e.printStackTrace();
            return "";
            
        }
        // getBytes() uses the platform default charset, so non-ASCII input hashes according to
        // that charset.
        digest.update(str.getBytes());
        
        return toHex(digest.digest());
        
    }
    
    /**
     * Each byte becomes exactly two hex digits, so a 16-byte MD5 digest gives 32 characters.
     */
    private static String toHex(byte[] bytes)
    {
        String str = "";
        int i = 0;
        
        while (i < bytes.length)
        {
            // Masking with 0xff maps signed bytes to 0..255, e.g. byte -1 becomes 255, printed ff;
            // a value below 16 such as 10 gives a, padded to 0a.
            int x = bytes[i++] & 0xff;
            String s = Integer.toHexString(x);
            
            if (s.length() == 1)
            {
                str += "0";
            }
            str += s;
        }
        
        return str;
    }
}
