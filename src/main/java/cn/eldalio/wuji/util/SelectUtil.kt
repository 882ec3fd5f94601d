/*
 * Fixed option lists for pickers. Each list is built as label/value pairs from a flat argument
 * list. Lookups map a stored value to its label or to its position in a list.
 */
package cn.eldalio.wuji.util

data class SelectDO(@JvmField val label: String = "", @JvmField val value: String = "")

object SelectUtil {
    /**
     * Labels are shown and values are stored. STATUS_COLORS uses the same values, so a state's
     * colour is found by its value.
     */
    @JvmField
    val WARE_STATUS = initValues(
        "在用", "USING", "闲置", "FREE", "未拆封", "UNOPENED", "售出", "SALE",
        "报废", "ERROR", "送人", "GIFT", "用完", "END", "丢失", "LOST"
    )

    // label = tag colour of the state in value
    @JvmField
    val STATUS_COLORS = initValues(
        "#3D7EFF", "USING", "#F5A623", "FREE", "#22B07D", "UNOPENED", "#8E6CEF", "SALE",
        "#E5484D", "ERROR", "#EC6FA8", "GIFT", "#8A8F98", "END", "#5A5F66", "LOST"
    )

    @JvmField
    val PURCHASE_TYPES = initValues("全款", "FULL", "分期", "PERIOD")

    @JvmField
    val VIP_TYPES = initValues("月度会员", "MONTH", "年度会员", "YEAR", "永久会员", "FOREVER")

    @JvmField
    val WEEKDAYS = initValues("周一", "1", "周二", "2", "周三", "3", "周四", "4", "周五", "5", "周六", "6", "周日", "7")

    /**
     * The first match wins; a value not in the list gives "未知".
     */
    fun getLabel(options: List<SelectDO>, value: String): String = options.firstOrNull { it.value == value }?.label ?: "未知"

    // label, value, label, value, ...
    fun initValues(vararg pairs: String): List<SelectDO> = pairs.toList().chunked(2) { SelectDO(it[0], it[1]) }

    // Index of value in options; 0 when absent
    fun getDefaultIdx(options: List<SelectDO>, value: String): Int = options.indexOfFirst { it.value == value }.coerceAtLeast(0)
}
