/*
 * Rounds half up through BigDecimal and falls back to a fixed value whenever the conversion
 * throws.
 */
package app.android

import java.math.BigDecimal
import java.math.BigDecimal.ROUND_HALF_UP

fun Double.formatTwoDecimals(): String = "%.2f".format(this)

/**
 * BigDecimal(Double) uses the exact binary value, so 2.675 rounds to 2.67. A NaN or infinite
 * receiver makes it throw and is returned unchanged.
 */
fun Double.roundToTwoDecimals(): Double = try {
    BigDecimal(this).setScale(2, ROUND_HALF_UP).toDouble()
} catch (ex: Exception) {
    this
}

fun Double.roundToScale(newScale: Int, money: Double): Double = try {
    BigDecimal(money).setScale(newScale, ROUND_HALF_UP).toDouble()
} catch (ex: Exception) {
    money
}

/**
 * Returns 0.0 when the string is not a number.
 */
fun Double.roundStringToScale(newScale: Int, decimals: String): Double = try {
    BigDecimal(decimals.toDouble()).setScale(newScale, ROUND_HALF_UP).toDouble()
} catch (ex: Exception) {
    0.0
}
