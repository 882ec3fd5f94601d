package cn.eldalio.wuji.ui.component.model.kt

// "yyyy-MM-dd" bounds, both included; "" means no bound
data class RangeDate(val beginDate: String = "", val endDate: String = "")
