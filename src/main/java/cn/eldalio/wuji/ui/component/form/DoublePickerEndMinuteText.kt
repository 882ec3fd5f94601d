package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import kotlin.jvm.internal.Ref

/**
 * Like DoublePickerStartMinuteText, this reads minutes.element on each render with an unchecked
 * index.
 */
internal fun DoublePickerEndMinuteText(minutes: Ref.ObjectRef<List<String>>): @Composable FWheelPickerContentScope.(Int) -> Unit {
    return { index ->
        Text(
            text = minutes.element[index]
        )
    }
}
