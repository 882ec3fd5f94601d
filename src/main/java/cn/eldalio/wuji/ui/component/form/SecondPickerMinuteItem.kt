/*
 * Returns the second picker's minute-column item renderer, which shows minutes.element[index] as
 * Text and reads the list through the ref on each render.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope

import kotlin.jvm.internal.Ref

internal fun SecondPickerMinuteItem(
    minutes: Ref.ObjectRef<List<String>>
): @Composable FWheelPickerContentScope.(Int) -> Unit = { index ->
    Text(minutes.element[index])
}
