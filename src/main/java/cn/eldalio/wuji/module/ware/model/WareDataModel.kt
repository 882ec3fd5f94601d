/*
 * Holds one owned item's record, with dates and prices kept as strings, and checks it before
 * saving. isValid runs its checks in a fixed order and returns the message of the first rule that
 * fails, or "ok" when every rule passes. toSelect turns the record into a SelectDO built from its
 * name and uuid.
 */
package cn.eldalio.wuji.module.ware.model

import cn.eldalio.wuji.module.base.model.BaseRoomModel
import cn.eldalio.wuji.module.ware.views.biz.WareStatus
import cn.eldalio.wuji.util.MyDataTool
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.SelectUtil
import cn.eldalio.wuji.util.isAny
import java.util.Date

/**
 * Every field has a default, so an empty record can be built without arguments; isValid treats ""
 * as a missing value.
 */
data class WareDataModel(
    override var uuid: String = "",            // 唯一标示
    var name: String = "",              // 名称
    var buyTime: String = "",           // 购买时间
    var expireTime: String = "",        // 到期时间
    var state: String = "",             // 状态
    var avatar: String = "",            // 头像
    var purchaseType: String = "",      // 购买类型
    var salePrice: String = "",         // 出售价格
    var salePlatform: String = "",      // 出售平台
    var saleTime: Long = 0,             // 出售时间

    var humanDailyPrice: Long = 0,      // 每天人工单价

    var useEnd: Boolean = false,        // 是否有有效期
    var endTime: String = "",           // 有效期时间

    var usePeriod: Boolean = false,     // 是否使用套餐
    var periodEndTime: String = "",     // 套餐结束时间

    var times: Int = 0,                // 次数

    var remark: String = "",           // 备注

    var price: String = "",       // 价格

    var ordinal: Long = 0,            // 次序

    var catalog: String = "",          // 类别

    var top: Boolean = false,          // 是否置顶

    var tag: String = "",               // 标签

    var gmtCreate: String = "",         // 创建时间
    var gmtModify: String = "",          // 最后修改时间

    var realDailyPrice: Float = 0f,     // 以天为单位的计算价格
    var collect: Boolean = false,       // 是否经过纯净的统计
    var periodConfig: String = "",      // 套餐配置

    var platform: String = "",         // 购买的平台
    var targetDay: Int = 0,           // 目标天数
    var targetPrice: String = "",         // 目标价格

    var location: String = "",         // 存放的地点
    var imgs: String = "",             //影像圖

    var bindDetail: String = "",         // 绑定详单
    var bindPrice: String = ""         // 绑定价格
) : BaseRoomModel() {

    /// 是否为有效的数据
    override fun isValid(): String {
        if (name == "") {
            return "物品名称不能为空"
        }
        if (price == "") {
            return "物品价格不能为空"
        }
        // The price string is parsed as a float, and any value above 1e9 is rejected.
        if (MyDataTool.getPriceWithFloat(price, 0) > 1e9f) {
            return "什么东西，价格这么贵？"
        }
        if (buyTime == "") {
            return "购买日期不能为空"
        }
        // Dates are compared as strings, character by character, so the order matches calendar
        // order only when both sides use the same fixed-width, year-first layout.
        MyDateTool.toDateString(Date()).let {
            if (this.buyTime > it) {
                return "购买日期不能超过今天"
            }
        }
        if (purchaseType == "") {
            return "购买方式不能为空"
        }
        if (state == "") {
            return "物品状态不能为空"
        }
        // States other than USING and UNOPENED need an expireTime that is not before buyTime; the
        // error text names the state through its SelectUtil label.
        if (!state.isAny(arrayOf(WareStatus.USING, WareStatus.UNOPENED))) {
            if (expireTime == "") {
                return "${SelectUtil.getLabel(SelectUtil.WARE_STATUS, state)}时间不能为空"
            }
            if (this.buyTime > this.expireTime) {
                return "${SelectUtil.getLabel(SelectUtil.WARE_STATUS, state)}时间不能早于购买时间"
            }
        }
        // When usePeriod is on, periodEndTime is required and may not precede buyTime.
        if (usePeriod) {
            if (periodEndTime == "") {
                return "计划结束时间不能为空"
            }
            if (this.buyTime > this.periodEndTime) {
                return "计划结束日期不能早于购买日期"
            }
        }
        // When useEnd is on, endTime is required and may not precede buyTime.
        if (useEnd) {
            if (endTime == "") {
                return "物品有效期不能为空"
            }
            if (this.buyTime > this.endTime) {
                return "有效期日期不能早于购买日期"
            }
        }
        if (catalog == "") {
            return "物品类别不能为空"
        }
        // Callers must compare the result with "ok"; any other string is an error message.
        return "ok"
    }

    fun toSelect(): SelectDO {
        return SelectDO(name, this.uuid)
    }
}
