/*
 * Checks the pick count when confirm is pressed: too many or too few shows a toast and keeps the
 * dialog open; otherwise the dialog closes and the joined picks go to onValueChange.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.vm.AppViewModel

internal class MultiSelectConfirmAction(
    private val selectedOptions: SnapshotStateList<String>,
    private val maxCount: Int,
    private val appViewModel: AppViewModel,
    private val minCount: Int,
    private val onValueChange: (String) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val options: List<SelectDO>
) : () -> Unit {
    override fun invoke() {
        // A maxCount of zero or less means no upper limit: maxCount 0 with 5 picks falls through
        // to the minCount check.
        if (selectedOptions.size > maxCount && maxCount > 0) {
            appViewModel.toast("最多选择${maxCount}个")
        } else  if (selectedOptions.size < minCount) {
            appViewModel.toast("最少选择${minCount}个")
        } else {
            openDialog.value = false
            // Picks are ordered by MultiSelectOptionComparator(options) and joined with "^", e.g. "a^b^c".
            onValueChange(selectedOptions.sortedWith(Comparator(MultiSelectOptionComparator(options)))
                .joinToString("^"))
        }
    }
}
