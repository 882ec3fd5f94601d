/*
 * Returns a checkbox handler that adds value to the shared selection when checked and removes it
 * when unchecked; a maxCount of zero or less means no limit.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

internal fun MultiSelectCheckedAction(
    selectedOptions: Ref.ObjectRef<SnapshotStateList<String>>,
    maxCount: Int,
    value: String,
): (Boolean) -> Unit {
    return {
        if (it) {
            // Checking past maxCount is ignored, while unchecking always removes value.
            if (selectedOptions.element.size < maxCount || maxCount <= 0) {
                selectedOptions.element.add(value)
            }
        } else {
            selectedOptions.element.remove(value)
        }
    }
}
