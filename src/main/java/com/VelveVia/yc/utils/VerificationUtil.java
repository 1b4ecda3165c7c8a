package com.VelveVia.yc.utils;

import com.VelveVia.yc.entity.ParkingSeachEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Input checks and the yuan-to-fen conversion for payments.
 */
public class VerificationUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return checkMobile(phone);
    }

    public static boolean isMobilePhone(String phone) {
        return checkMobile(phone);
    }

    /** Yuan ("12.5") to whole fen ("1250"), as payment requests expect; rounded half up. */
    public static String changeY2F(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Whether the search text is already among the saved searches. */
    public static boolean isItParkingEquals(List<ParkingSeachEntity> saved, String text) {
        for (ParkingSeachEntity entity : saved) {
            if (entity.seach_snap != null && entity.seach_snap.equals(text)) {
                return true;
            }
        }
        return false;
    }
}
