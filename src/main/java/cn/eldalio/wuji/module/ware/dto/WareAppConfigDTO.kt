/*
 * Holds the app's display, sorting and filtering settings, which are serialized into the config
 * column of the single WareAppConfig row. toConfig() is the write path and WareAppConfigDao.get()
 * is the read path.
 */
package cn.eldalio.wuji.module.ware.dto

import cn.eldalio.wuji.module.ware.model.WareAppConfig
import cn.eldalio.wuji.module.ware.views.biz.WareStatus

import com.alibaba.fastjson2.JSON

data class WareAppConfigDTO(
    var uuid: String = "",
    var config: String = "",
    var defaultStates: String = WareStatus.USING + "^" + WareStatus.UNOPENED + "^" + WareStatus.FREE,
    var fontSize: Int = 22,
    var simple: Boolean = true,
    var needDate: Boolean = false,
    var listFontSize: Int = 14,
    var defaultOpenCondition: Boolean = true,
    var defaultSortType: String = "buyTime DESC",
    var gmtCreate: String = ""
) {
    /**
     * Serializes this DTO, including its own uuid and config fields, to JSON. It pins the entity
     * uuid to 'only' so that the DAO's find() query matches it.
     */
    fun toConfig(): WareAppConfig {
        return WareAppConfig().apply {
            uuid = "only"
            // The label this@WareAppConfigDTO is needed because, inside apply, plain this refers
            // to the new entity.
            config = JSON.toJSONString(this@WareAppConfigDTO)
        }
    }

    /**
     * Both getters are constants: isAdd is always true and isValid is always "ok", whatever the
     * field values are.
     */
    val isAdd: Boolean
        get() = true

    val isValid: String
        get() = "ok"
}
