package cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview

import cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview.data.IPieInfo

// Settings of an AnimatedPieView; each setter returns the config for chaining
class AnimatedPieViewConfig {
    val data = mutableListOf<IPieInfo>()
    var startAngle = -90f
    var drawText = false
    var textSize = 24f
    var duration = 800L
    var guideLineWidth = 2
    var guideLineMarginStart = 8
    var cubicGuide = false
    var textMargin = 4
    var textGravity = ABOVE

    fun startAngle(v: Float) = apply { startAngle = v }
    fun addData(info: IPieInfo) = apply { data.add(info) }
    fun drawText(v: Boolean) = apply { drawText = v }
    fun textSize(v: Float) = apply { textSize = v }
    fun duration(v: Long) = apply { duration = v }
    fun guideLineWidth(v: Int) = apply { guideLineWidth = v }
    fun guideLineMarginStart(v: Int) = apply { guideLineMarginStart = v }
    fun cubicGuide(v: Boolean) = apply { cubicGuide = v }
    fun textMargin(v: Int) = apply { textMargin = v }
    fun textGravity(v: Int) = apply { textGravity = v }

    companion object {
        // Label above or below its guide line; any other value centres it on the line
        const val ABOVE = 32
        const val BELOW = 64
    }
}
