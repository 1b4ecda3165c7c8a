/*
 * Money formatting and rounding helpers on Double that use BigDecimal half-up rounding.
 */
package com.lorrodex.base.common

import java.math.BigDecimal

/**
 * 将金额数字格式化为String -> 00.00
 */
fun Double.formatMoney():String{
    // Uses the default locale, so the decimal separator may be a comma.
    return java.lang.String.format("%.2f", this)
}

/**
 * 将"0.00"格式化为 0.0  BigDecimal(value).setScale(2,BigDecimal.ROUND_HALF_UP)
 */
fun Double.parseDecimals(newScale:Int,decimals:String):Double{
    val bf:BigDecimal
    return try {
        // An unparseable string such as "abc" throws here, and "NaN" throws in BigDecimal.valueOf;
        // both give 0.0.
        val value = decimals.toDouble()
        // BigDecimal.valueOf uses the shortest decimal form of the double, so 2.675 rounds
        // to 2.68.
        bf = BigDecimal.valueOf(value)
        bf.setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
    } catch (e: Exception) {
        0.0
    }
}

/**
 * 浮点减法计算精度误差修正
 */
fun Double.parseDecimals(newScale:Int,money: Double):Double{
    return try {
        val bf = BigDecimal.valueOf(money)
        bf.setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
    } catch (e: Exception) {
        // NaN or infinity makes BigDecimal.valueOf throw, so the input comes back unrounded.
        money
    }
}

/**
 * 浮点减法计算精度误差修正 default scale is 2
 */
fun Double.parseDecimals():Double{
    return try {
        val bf = BigDecimal.valueOf(this)
        bf.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    } catch (e: Exception) {
        this
    }
}
