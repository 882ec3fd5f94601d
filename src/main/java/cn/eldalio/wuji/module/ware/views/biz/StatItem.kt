/*
 * Mutable record of a name, value and unit, plus a weight and a digit flag, all with defaults.
 */
package cn.eldalio.wuji.module.ware.views.biz

data class StatItem(
    var name: String = "",
    var value: String = "",
    var unit: String = "",
    var weight: Int = 1,
    var digit: Boolean = false,
)
