package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.vm.ColorViewModel

class CollectColorClick(
    private var colorViewModel: ColorViewModel,
    private val selectedOption: MutableState<String>
) : () -> Unit {
    /**
     * Toast appears only when addCollectColor returns true; otherwise the click shows nothing.
     */
    override fun invoke() {
        val option = selectedOption.value
        if (colorViewModel.addCollectColor(option)) {
            colorViewModel.toast("收藏成功")
        }
    }
}
