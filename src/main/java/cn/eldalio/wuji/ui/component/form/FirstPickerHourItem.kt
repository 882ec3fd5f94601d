/*
 * Returns the first picker's hour-column item renderer, which shows hours.element[index] as Text
 * and reads the list fresh on each render.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope

import kotlin.jvm.internal.Ref

internal fun FirstPickerHourItem(
    hours: Ref.ObjectRef<List<String>>
): @Composable FWheelPickerContentScope.(Int) -> Unit = { index ->
    Text(hours.element[index])
}
