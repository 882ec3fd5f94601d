/*
 * Holds one config string keyed by a uuid that defaults to the fixed value "only".
 */
package cn.eldalio.wuji.module.ware.model

data class WareAppConfig(
    var uuid: String = "only",
    var config: String = "",
)
