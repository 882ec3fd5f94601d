package cn.eldalio.wuji.ui.component.form

import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.SelectUtil

// Orders selected values by their position in the option list
internal fun MultiSelectOptionComparator(options: List<SelectDO>): (String, String) -> Int {
    return { a: String, b: String ->
        val idxA = SelectUtil.getDefaultIdx(options, a)
        val idxB = SelectUtil.getDefaultIdx(options, b)
        // Sorts ascending by option index: indices 4 and 1 give 3, so b sorts first.
        idxA - idxB
    }
}
