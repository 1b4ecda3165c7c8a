/*
 * Computes MD5 digests of text and files and builds request signatures from parameter maps. Every
 * digest passes through toHex, which gives 32 lower-case hex characters.
 */
package com.lorrodex.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Map;

/**
 * MD5 digests (lower-case hex) and the request signatures built on them: a signature is the MD5 of
 * the parameters joined as "k1=v1&k2=v2" in the map's order.
 */
public class MD5Utils {

    public static String md5(String text) {
        try {
            // The text is hashed as UTF-8; a null text or a missing algorithm surfaces as an
            // IllegalStateException.
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashKeyForDisk(String key) {
        return md5(key);
    }

    /**
     * The file is read in 8192-byte blocks so a large file is never held in memory whole; any
     * error, including a missing file, gives null.
     */
    public static String getFileMD5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String joinParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // Pairs follow the map's iteration order, so a stable signature needs a map with a
            // fixed order such as LinkedHashMap or TreeMap; a null value becomes empty text, so
            // {a=1, b=null} gives "a=1&b=".
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            }
        }
        return sb.toString();
    }

    public static String sign(Map<String, String> params) {
        return md5(joinParams(params));
    }

    public static String signParams(Map<String, String> params) {
        return sign(params);
    }

    public static String getSign(Map<String, String> params) {
        return sign(params);
    }

    public static String getSignature(Map<String, String> params) {
        return sign(params);
    }

    public static String createValidateSign(String userId, String token, String ts) {
        // A null user id or token counts as empty text, but a null ts is appended as "null"; "u",
        // "t" and "5" hash the text "ut5".
        return md5((userId == null ? "" : userId) + (token == null ? "" : token) + ts);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The shift and the mask take each nibble without sign extension: byte 0xAB gives 10
            // and 11, written as "ab".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
