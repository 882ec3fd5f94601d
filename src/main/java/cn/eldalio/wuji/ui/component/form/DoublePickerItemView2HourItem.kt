package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope

import kotlin.jvm.internal.Ref

internal class DoublePickerItemView2HourItem(
    private val hours: Ref.ObjectRef<List<String>>
) : @Composable FWheelPickerContentScope.(Int) -> Unit {
    /**
     * The scope is unused, and the index must lie within the hours list read through the ref.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(scope: FWheelPickerContentScope, index: Int) {
        Text(hours.element[index])
    }
}
