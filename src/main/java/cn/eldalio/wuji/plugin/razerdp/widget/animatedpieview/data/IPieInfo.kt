package cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview.data

// One slice: its value, ARGB colour and label (desc)
interface IPieInfo {
    val name: String
    val value: Float
    val color: Int
    val desc: String
}

data class SimplePieInfo(
    override val name: String,
    override val value: Float,
    override val color: Int,
    override val desc: String,
) : IPieInfo
