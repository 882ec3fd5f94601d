/*
 * Number formatting helpers: text is parsed as a decimal and rounded half-up to a digit count, and
 * floats are printed with a fixed number of decimals.
 */
package cn.eldalio.wuji.util

import java.math.BigDecimal
import java.math.RoundingMode

object MyDataTool {
    // Unparsable text counts as 0
    fun getPriceWithFloat(price: String, digits: Int): Float =
        price.trim().toBigDecimalOrNull()?.setScale(digits, RoundingMode.HALF_UP)?.toFloat() ?: 0f

    /**
     * Going through value.toString() rounds the float's short printed form, so 2.675f gives "2.68"
     * at two digits.
     */
    fun toFixed(value: Float, digits: Int): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toPlainString()

    /**
     * Example: " 3.14159 " with 2 digits gives "3.14"; unparsable text gives "0.00".
     */
    fun getShownPrice(price: String, digits: Int): String = toFixed(getPriceWithFloat(price, digits), digits)
}

object MyPriceUtil {
    fun showPrice(price: Float): String = MyDataTool.toFixed(price, 2)
}

object MyCollectionTool {
    @JvmStatic
    fun join(list: List<String>): String = list.joinToString(",")
}
