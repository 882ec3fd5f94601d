/*
 * Catalog entry that extends BaseRoomModel and can turn itself into a SelectDO option.
 */
package cn.eldalio.wuji.module.ware.model

import cn.eldalio.wuji.module.base.model.BaseRoomModel
import cn.eldalio.wuji.util.SelectDO

data class WareCatalogModel(
    override var uuid: String = "",
    var name: String = "",
    var color: String = "",
    var ordinal: Long = 0L,
    var avatar: String = "",
    var gmtCreate: String = "",
) : BaseRoomModel() {
    /**
     * Only name and uuid are carried over, passed in that order.
     */
    fun toSelect(): SelectDO {
        return SelectDO(name, uuid)
    }

    /**
     * Returns "ok" for every field combination, including an empty uuid or name.
     */
    override fun isValid(): String {
        return "ok"
    }
}
