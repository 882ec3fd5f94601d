/*
 * Builds the hour wheel's item renderer, reading hours.element on each call so a list later set on
 * the Ref is the one shown.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import kotlin.jvm.internal.Ref

internal fun DoublePickerHourText(hours: Ref.ObjectRef<List<String>>): @Composable FWheelPickerContentScope.(Int) -> Unit {
    return { index ->
        Text(
            text = hours.element[index]
        )
    }
}
