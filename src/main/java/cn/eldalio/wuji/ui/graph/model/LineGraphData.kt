package cn.eldalio.wuji.ui.graph.model

// One point of a series: its x label and its value
data class LineGraphItem(val showDay: String = "", val value: Float = 0f)

/**
 * One series of a bar or line chart. Its x values are the item indexes, which the charts' axis
 * and marker formatters map back to items; name and color (hex) are the legend's.
 */
data class LineGraphData(
    val datalist: List<LineGraphItem> = listOf(),
    val unit: String = "",
    val name: String = "",
    val color: String = "",
) {
    fun step(): Float = 1f

    fun fetchXData(): List<Number> = datalist.indices.toList()

    fun fetchYData(): List<Number> = datalist.map { it.value }

    fun fetchMarker(index: Int): String = datalist.getOrNull(index)?.let { "${it.showDay} $name ${it.value}$unit".trim() } ?: ""
}
