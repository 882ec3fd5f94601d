package cn.eldalio.wuji.ui.graph.model

import cn.eldalio.wuji.util.toFloatData
import kotlin.math.abs

// Slices of a pie chart; building it sets each item's percent of the total
class PieGraphData(val datalist: List<PieGraphItem> = listOf(), val unit: String = "") {
    private val total = datalist.sumOf { abs(it.value.toFloatData(2)).toDouble() }.toFloat()

    init {
        datalist.forEach { it.percent = it.getPercent(total) }
    }

    fun isValid(): Boolean = total > 0f
}
