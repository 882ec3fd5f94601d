/*
 * Holds one pie slice's name, value and color, works out its share of a total, and formats the
 * stored percent as slice text. getPercent only returns the share and does not write percent, so
 * callers must assign percent before percentValue or label read it.
 */
package cn.eldalio.wuji.ui.graph.model

import cn.eldalio.wuji.util.MyDataTool
import cn.eldalio.wuji.util.toFloatData
import kotlin.math.abs

data class PieGraphItem(
    val name: String = "",
    val value: String = "",
    val color: String = "",

    //圆图数据
    var percent: Float = 0f,
) {
    fun getPercent(total: Float): Float {
        // A zero total returns 0 so the division below never runs, e.g. value "25" with total 200
        // gives 12.5.
        if (total == 0.0f)
            return 0f
        return abs(value.toFloatData(2)) / total * 100f
    }

    fun showName(): String {
        return if (name.length > 5) {
            name.substring(0, 5)
        } else {
            name
        }
    }

    fun percentValue(): String {
        return MyDataTool.getShownPrice(percent.toString(), 0) + "%"
    }

    fun label(index: Int): String {
        //传0，所以返回的是元数字
        val per = MyDataTool.getShownPrice(percent.toString(), 0)
        // The first three slices always get a label; later ones only at 8 percent or more, so
        // index 5 at 7.5 gives an empty label.
        return if (index <= 2 || percent >= 8f) {
            "${this.showName()} $per%"
        } else {
            ""
        }
    }
}
