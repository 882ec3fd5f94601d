package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.focusColor
import kotlin.jvm.internal.Ref

// Wheel entry for a minute; highlighted while it is the current one.
internal fun timePickerMinuteItem(
    minutes: Ref.ObjectRef<List<String>>,
    minuteState: Ref.ObjectRef<FWheelPickerState>,
): @Composable FWheelPickerContentScope.(Int) -> Unit = { index ->
    Text(
        text = minutes.element[index],
        color =
            focusColor(
                index == minuteState.element.currentIndexSnapshot,
            ),
    )
}
