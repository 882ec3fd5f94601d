/*
 * Returns a wheel item renderer that shows hours.element[index] as Text; the list is read through
 * the ref on each render rather than captured.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope

import kotlin.jvm.internal.Ref

internal fun DoublePickerItemView2HourItem(
    hours: Ref.ObjectRef<List<String>>
): @Composable FWheelPickerContentScope.(Int) -> Unit = { index ->
    Text(hours.element[index])
}
