/*
 * Derives display and cost figures for a WareDataModel: a daily cost from the net price over the
 * span owned, a usage-length label chosen by state, and sort options for lists. Both computations
 * branch on WareStatus strings and on whether expireTime is set.
 */
package cn.eldalio.wuji.module.ware.views.biz

import cn.eldalio.wuji.module.ware.model.WareDataModel
import cn.eldalio.wuji.util.MyDataTool
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.SelectUtil
import java.util.Date

object WareDataUtil {
    /**
     * 获得使用中日均费用
     */
    fun getDailyPrice(wareData: WareDataModel): Float {
        var dailyPrice: Float
        var totalDay: Int

        // An empty expireTime is also treated as still owned, so the span runs to today even when
        // the state has ended.
        if (wareData.state == WareStatus.USING
            || wareData.state == WareStatus.UNOPENED
            || wareData.expireTime == ""
        ) {
            // 使用中/未开封, 用现在的日期算
            totalDay = MyDateTool.getBetweenDays(MyDateTool.parseDateString(wareData.buyTime), Date())
            // Clamp a zero span to one day so the final division never divides by zero; an item
            // bought today counts its full price as one day's cost.
            if (totalDay == 0) {
                totalDay = 1
            }
            dailyPrice = MyDataTool.getPriceWithFloat(wareData.price, 2)
        } else {
            totalDay = MyDateTool.getBetweenDays(MyDateTool.parseDateString(wareData.buyTime), MyDateTool.parseDateString(wareData.expireTime))
            if (totalDay == 0) {
                totalDay = 1
            }

            // Example: price 100, salePrice 40 and a 30-day span give (100 - 40) / 30 = 2.0.
            if (wareData.state == WareStatus.SALE) {
                // 减去转让金额
                dailyPrice = (MyDataTool.getPriceWithFloat(wareData.price, 2) -
                        MyDataTool.getPriceWithFloat(wareData.salePrice, 2))
            } else {
                dailyPrice = MyDataTool.getPriceWithFloat(wareData.price, 2)
            }
        }

        return dailyPrice / totalDay
    }

    /**
     * 获取使用时长
     */
    fun getRealDay(wareData: WareDataModel): String {
        return if (wareData.state == WareStatus.UNOPENED) {
            // 未开封
            "已买" + MyDateTool.betweenNow(wareData.buyTime) + "天"
        } else if (wareData.state == WareStatus.USING) {
            // 在使用
            "已用" + MyDateTool.betweenNow(wareData.buyTime) + "天"
        } else {
            // 非使用
            "用了" +
                    MyDateTool.getBetweenDaysByStr(wareData.buyTime, wareData.expireTime) +
                    "天"
        }
    }

    val sortTypes: List<SelectDO> get() {
        // Each label/value pair expands to an ascending and a descending entry, giving six options
        // whose values read like "price DESC".
        val sourceData = SelectUtil.initValues("购买日期", "buyTime", "物品总价", "price", "日均价", "dailyPrice")
        val res = mutableListOf<SelectDO>()
        sourceData.forEach {
            res.addAll(listOf(
                SelectDO("${it.label}升序", "${it.value} ASC"),
                SelectDO("${it.label}降序", "${it.value} DESC")
            ))
        }

        return res
    }
}
