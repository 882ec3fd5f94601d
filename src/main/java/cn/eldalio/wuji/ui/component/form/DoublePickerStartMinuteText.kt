/*
 * Builds the start-minute wheel's item renderer, which shows the string at the wheel's index in
 * whatever list minutes.element holds when it renders.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import kotlin.jvm.internal.Ref

internal fun DoublePickerStartMinuteText(minutes: Ref.ObjectRef<List<String>>): @Composable FWheelPickerContentScope.(Int) -> Unit {
    return { index ->
        Text(
            text = minutes.element[index]
        )
    }
}
