/*
 * Click handler that adds the currently selected color string to the view model's collected
 * colors.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.vm.ColorViewModel

class CollectColorClick(
    private val colorViewModel: ColorViewModel,
    private val selectedOption: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The toast shows only when addCollectColor returns true.
        if (colorViewModel.addCollectColor(selectedOption.value)) {
            colorViewModel.toast("收藏成功")
        }
    }
}
