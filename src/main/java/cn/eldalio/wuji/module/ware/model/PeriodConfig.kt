/*
 * Mutable record of six string fields, all defaulting to empty except times, which starts at "12".
 */
package cn.eldalio.wuji.module.ware.model

data class PeriodConfig(
    var bank: String = "",
    var times: String = "12",
    var price: String = "",
    var unit: String = "",
    var frequency: String = "",
    var gain: String = "",
)
