package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

internal fun MultiSelectCheckedAction(
    selectedOptions: Ref.ObjectRef<SnapshotStateList<String>>,
    maxCount: Int,
    k: String,
): (Boolean) -> Unit {
    return {
        if (it) {
            // Checking past maxCount is ignored, while unchecking always removes k.
            if (selectedOptions.element.size < maxCount || maxCount <= 0) {
                selectedOptions.element.add(k)
            }
        } else {
            selectedOptions.element.remove(k)
        }
    }
}
