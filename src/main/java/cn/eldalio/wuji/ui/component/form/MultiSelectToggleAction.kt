/*
 * Returns a tap handler that flips one option's value in the shared selection, adding it only
 * while the selection is under maxCount.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.eldalio.wuji.util.SelectDO
import kotlin.jvm.internal.Ref

internal fun MultiSelectToggleAction(
    selectedOptions: Ref.ObjectRef<SnapshotStateList<String>>,
    option: SelectDO,
    maxCount: Int,
): () -> Unit {
    return {
        // With maxCount 2 and ["a","b"] selected, tapping "c" changes nothing, while tapping "a"
        // removes it.
        if (selectedOptions.element.contains(option.value)) {
            selectedOptions.element.remove(option.value)
        } else {
            // maxCount <= 0 means no limit
            if (selectedOptions.element.size < maxCount || maxCount <= 0) {
                selectedOptions.element.add(option.value)
            }
        }
    }
}
