/*
 * Builds form rows whose click opens a picker dialog. There are wheel pickers for one option, a
 * time of day, a duration, a time range and a repeat rule, Android calendar views for Gregorian
 * and lunar dates, and a colour picker. Each row follows the same path: when the dialog is
 * composed, the current value string is parsed into starting wheel indices or calendar state. The
 * user then edits that local state, which is handed together with the open flag to separately
 * built confirm and dismiss actions. The wheel lists are constants in this file, and Ref wrappers
 * pass the lists and wheel states to the item and action builders. Because the states are
 * remembered inside the dialog, each opening starts again from the current value.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import cn.eldalio.wuji.ui.android.lunar.ChineseCalendar
import cn.eldalio.wuji.ui.component.form.ComposableSingletonsFormItem as F
import cn.eldalio.wuji.ui.component.form.picker.FVerticalWheelPicker
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.ui.component.form.picker.rememberFWheelPickerState
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.SelectUtil
import cn.eldalio.wuji.util.color
import cn.eldalio.wuji.util.isValidColor
import cn.eldalio.wuji.util.radius
import cn.eldalio.wuji.vm.ColorViewModel
import com.godaddy.android.colorpicker.ClassicColorPicker
import com.godaddy.android.colorpicker.HsvColor
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The zero-padded strings match the parts of an "HH:mm" value. For example, "07:05" gives hour
 * index 7 and minute index 5, while "7:5" matches neither list.
 */
private val HOURS = (0..23).map { "%02d".format(it) }
private val MINUTES = (0..59).map { "%02d".format(it) }
/**
 * These are thirty choices, 1 to 30, each with the same text as label and value.
 */
private val REPEAT_NUMS = (1..30).map { SelectDO("$it", "$it") }
private val REPEAT_UNITS = SelectUtil.initValues("天", "DAY", "周", "WEEK", "月", "MONTH", "年", "YEAR")

/**
 * A new Ref is made on every call and is not remembered, so only the value placed inside it keeps
 * its identity across recompositions.
 */
private fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

@Composable
private fun wheelState(list: List<String>, value: String?) = ref(rememberFWheelPickerState(list.indexOf(value).coerceAtLeast(0)))

/**
 * Every wheel has weight 1f, so the wheels in one dialog row share the width equally. The "-" text
 * between them takes only its own width.
 */
@Composable
private fun RowScope.Wheel(
    count: Int,
    state: FWheelPickerState,
    focus: @Composable () -> Unit,
    content: @Composable FWheelPickerContentScope.(Int) -> Unit,
) = FVerticalWheelPicker(count, Modifier.weight(1f), state, focus = focus, content = content)

/** Form row whose click opens the dialog drawn by [dialog] while open. */
@Composable
private fun PickerRow(label: String, shown: String, dialog: @Composable (MutableState<Boolean>) -> Unit) {
    // The dialog content is composed only while the flag is true, so every state remembered inside
    // it is dropped when the dialog closes.
    val openDialog = remember { mutableStateOf(false) }
    FormItemView(label, false, { ValueText(shown) }, onClick = ExtraInputOpenAction(openDialog)) {
        if (openDialog.value) dialog(openDialog)
    }
}

@Composable
fun SelectItemView(
    label: String = "",
    value: String = "",
    onValueChange: (String) -> Unit = {},
    options: List<SelectDO> = listOf(),
    title: String = label,
    selectedId: String = value,
    update: (String) -> Unit = onValueChange,
    items: List<SelectDO> = options,
) {
    // An empty selectedId shows "请选择" instead of a label lookup. The starting wheel row comes from
    // the same items list the wheel displays.
    PickerRow(title, if (selectedId == "") "请选择" else SelectUtil.getLabel(items, selectedId)) { openDialog ->
        val selectState = rememberFWheelPickerState(SelectUtil.getDefaultIdx(items, selectedId))
        val row = SelectItemLabel(items, selectState)
        FormDialog(title, SelectItemConfirm(items, selectState, update, openDialog), SelectItemDismiss(openDialog)) {
            // The row label builder is called as an extension in the wheel's content scope, so it
            // can use that scope for each index.
            Wheel(items.size, selectState, F.selectFocus) { with(row) { invoke(it) } }
        }
    }
}

/** Filter chip; its first choice "不限" has the value "" (no filter). */
@Composable
fun SelfSelectItemView(label: String, value: String, width: Dp, onValueChange: (String) -> Unit, options: List<SelectDO>) {
    val openDialog = remember { mutableStateOf(false) }
    // The list is rebuilt only when options changes. The "不限" entry always comes first, so every
    // wheel index is one higher than the same option's position in options.
    val allOptions = remember(options) { mutableStateOf(listOf(SelectDO("不限", "")) + options) }
    Row(
        Modifier.width(width).height(40.dp).radius(12.dp).background(MaterialTheme.colorScheme.surface)
            .clickable(onClick = ExtraInputOpenAction(openDialog)).padding(start = 10.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        // The chip text is looked up in options, not in allOptions. An empty value shows the label
        // itself instead of "不限".
        Text(if (value == "") label else SelectUtil.getLabel(options, value), Modifier.weight(1f), fontSize = 14.sp, maxLines = 1)
        Icon(Icons.Default.ArrowDropDown, null, tint = Color.Gray)
    }
    // Unlike the other pickers, this dialog is composed directly after the chip, not inside a
    // FormItemView input slot.
    if (openDialog.value) {
        // The starting row is looked up in allOptions, where "" is the first entry.
        val selectState = rememberFWheelPickerState(SelectUtil.getDefaultIdx(allOptions.value, value))
        val row = SelfSelectItemLabel(selectState, allOptions)
        FormDialog(label, SelfSelectItemConfirm(onValueChange, selectState, openDialog, allOptions), SelfSelectItemDismiss(openDialog)) {
            Wheel(allOptions.value.size, selectState, F.selfSelectFocus) { with(row) { invoke(it) } }
        }
    }
}

/** "HH:mm" */
@Composable
fun TimePickerItemView(label: String, value: String, onValueChange: (String) -> Unit) {
    PickerRow(label, value) { openDialog ->
        val time = value.split(":")
        val hours = ref(HOURS)
        val minutes = ref(MINUTES)
        val hourState = wheelState(HOURS, time.getOrNull(0))
        val minuteState = wheelState(MINUTES, time.getOrNull(1))
        // The confirm action receives both the lists and the wheel states, which are the two
        // pieces needed to turn the chosen indices back into strings.
        FormDialog(label, TimePickerConfirmAction(onValueChange, hours, hourState, minutes, minuteState, openDialog), TimePickerDismissAction(openDialog)) {
            Wheel(HOURS.size, hourState.element, F.timeHourFocus, timePickerHourItem(hours, hourState))
            Wheel(MINUTES.size, minuteState.element, F.timeMinuteFocus, timePickerMinuteItem(minutes, minuteState))
        }
    }
}

/** A duration "HH:mm". */
@Composable
fun TimePeriodPickerItemView(label: String, value: String, onValueChange: (String) -> Unit) {
    PickerRow(label, value) { openDialog ->
        val time = value.split(":")
        val hours = ref(HOURS)
        val minutes = ref(MINUTES)
        val hourState = wheelState(HOURS, time.getOrNull(0))
        val minuteState = wheelState(MINUTES, time.getOrNull(1))
        // This extra minute text is remembered for the dialog's lifetime and is passed only to the
        // minute item builder.
        val tempMinute = remember { mutableStateOf("") }
        val hourItem = HourWheelItem(HOURS, hourState.element)
        val minuteItem = MinuteWheelItem(MINUTES, minuteState.element, tempMinute)
        FormDialog(label, TimePeriodPickerConfirmAction(onValueChange, hours, hourState, minutes, minuteState, openDialog), TimePeriodPickerDismissAction(openDialog)) {
            // The item builders are called as plain functions, with the wheel's content scope
            // passed first and then the index.
            Wheel(HOURS.size, hourState.element, F.periodHourFocus) { hourItem(this, it) }
            Wheel(MINUTES.size, minuteState.element, F.periodMinuteFocus) { minuteItem(this, it) }
        }
    }
}

/** Start and end time "HH:mm", each in its own dialog. */
@Composable
fun DoublePickerItemView(label: String, value1: String, value2: String, onValue1Change: (String) -> Unit, onValue2Change: (String) -> Unit) {
    // Two independent flags let the start and end values open separate dialogs. Both dialogs share
    // the same hour and minute list Refs.
    val openDialog1 = remember { mutableStateOf(false) }
    val openDialog2 = remember { mutableStateOf(false) }
    val hours = ref(HOURS)
    val minutes = ref(MINUTES)
    // The row is readonly, so the whole row ignores taps. Only the two value boxes open dialogs,
    // each by its own flag.
    FormItemView(label, true, {
        Box(Modifier.clickable(onClick = ExtraInputOpenAction(openDialog1))) { ValueText(value1) }
        ValueText(" - ")
        Box(Modifier.clickable(onClick = ExtraInputOpenAction(openDialog2))) { ValueText(value2) }
    }) {
        if (openDialog1.value) {
            // The first dialog's wheels start from value1 and the second dialog's from value2.
            // Each set of states is remembered only while its own dialog is open.
            val hourState = wheelState(HOURS, value1.split(":").getOrNull(0))
            val minuteState = wheelState(MINUTES, value1.split(":").getOrNull(1))
            FormDialog(label, FirstPickerConfirmAction(onValue1Change, hours, hourState, minutes, minuteState, openDialog1), FirstPickerCloseDialogAction(openDialog1)) {
                Wheel(HOURS.size, hourState.element, F.firstHourFocus, FirstPickerHourItem(hours))
                Wheel(MINUTES.size, minuteState.element, F.firstMinuteFocus, FirstPickerMinuteItem(minutes))
            }
        }
        if (openDialog2.value) {
            val hourState2 = wheelState(HOURS, value2.split(":").getOrNull(0))
            val minuteState2 = wheelState(MINUTES, value2.split(":").getOrNull(1))
            FormDialog(label, SecondPickerConfirmAction(onValue2Change, hours, hourState2, minutes, minuteState2, openDialog2), SecondPickerCloseDialogAction(openDialog2)) {
                Wheel(HOURS.size, hourState2.element, F.secondHourFocus, SecondPickerHourItem(hours))
                Wheel(MINUTES.size, minuteState2.element, F.secondMinuteFocus, SecondPickerMinuteItem(minutes))
            }
        }
    }
}

/** Start and end time "HH:mm" in one dialog. */
@Composable
fun DoublePickerItemView2(label: String, value1: String, value2: String, onValue1Change: (String) -> Unit, onValue2Change: (String) -> Unit) {
    // One dialog edits both ends of the range. Its single confirm action receives both callbacks
    // and all four wheel states.
    PickerRow(label, "$value1 - $value2") { openDialog ->
        val hours = ref(HOURS)
        val minutes = ref(MINUTES)
        val hourState = wheelState(HOURS, value1.split(":").getOrNull(0))
        val minuteState = wheelState(MINUTES, value1.split(":").getOrNull(1))
        val hourState2 = wheelState(HOURS, value2.split(":").getOrNull(0))
        val minuteState2 = wheelState(MINUTES, value2.split(":").getOrNull(1))
        FormDialog(
            label,
            DoublePickerConfirmAction(onValue1Change, hours, hourState, minutes, minuteState, onValue2Change, hourState2, minuteState2, openDialog),
            DoublePickerCloseAction(openDialog),
        ) {
            // The wheels run start hour, start minute, separator, end hour, end minute, and each
            // has its own item builder.
            Wheel(HOURS.size, hourState.element, F.doubleStartHourFocus, DoublePickerHourText(hours))
            Wheel(MINUTES.size, minuteState.element, F.doubleStartMinuteFocus, DoublePickerStartMinuteText(minutes))
            Text("-")
            Wheel(HOURS.size, hourState2.element, F.doubleEndHourFocus, DoublePickerItemView2HourItem(hours))
            Wheel(MINUTES.size, minuteState2.element, F.doubleEndMinuteFocus, DoublePickerEndMinuteText(minutes))
        }
    }
}

/** Repeat every n units: value "n:UNIT", e.g. "2:WEEK". */
@Composable
fun RepeatConfigItemView(label: String, value: String, onValueChange: (String) -> Unit) {
    val config = value.split(":")
    // A value with fewer than two parts shows nothing. For example, "2:WEEK" shows "每2" followed
    // by the label stored for WEEK.
    val shown = if (config.size < 2) "" else "每${config[0]}${SelectUtil.getLabel(REPEAT_UNITS, config[1])}"
    PickerRow(label, shown) { openDialog ->
        val numState = rememberFWheelPickerState(SelectUtil.getDefaultIdx(REPEAT_NUMS, config[0]))
        val unitState = rememberFWheelPickerState(SelectUtil.getDefaultIdx(REPEAT_UNITS, config.getOrElse(1) { "" }))
        val numRow = RepeatConfigNumLabel(REPEAT_NUMS, numState)
        val unitRow = RepeatConfigUnitLabel(REPEAT_UNITS, unitState)
        FormDialog(label, RepeatConfigConfirm(onValueChange, REPEAT_NUMS, numState, REPEAT_UNITS, unitState, openDialog), RepeatConfigDismiss(openDialog)) {
            Wheel(REPEAT_NUMS.size, numState, F.repeatNumFocus) { with(numRow) { invoke(it) } }
            Wheel(REPEAT_UNITS.size, unitState, F.repeatUnitFocus) { with(unitRow) { invoke(it) } }
        }
    }
}

/** Gregorian date "yyyy-MM-dd". */
@Composable
fun DatePickerItemView(label: String, value: String, onValueChange: (String) -> Unit) {
    PickerRow(label, value) { openDialog ->
        val state = remember { mutableStateOf(Calendar.getInstance().apply { time = MyDateTool.parseDateString(value) }) }
        // The Android view needs colours as ARGB ints, so the theme colours are converted here.
        val dividerColor = MaterialTheme.colorScheme.surfaceVariant.toArgb()
        FormDialog(label, DatePickerConfirmAction(onValueChange, openDialog, state), DatePickerDismissAction(openDialog)) {
            AndroidView(DatePickerCalendarFactory, Modifier.weight(1f), DatePickerCalendarInitializer(themeColor.toArgb(), dividerColor, state))
        }
    }
}

/** Date chosen on the lunar calendar, reported as its Gregorian "yyyy-MM-dd". */
@Composable
fun LunarDatePickerItemView(label: String, value: String, onValueChange: (String) -> Unit) {
    PickerRow(label, value) { openDialog ->
        val state = remember { mutableStateOf(ChineseCalendar(MyDateTool.parseDateString(value))) }
        val factory = LunarCalendarViewFactory(themeColor.toArgb(), MaterialTheme.colorScheme.surfaceVariant.toArgb(), state)
        FormDialog(label, LunarDateConfirmAction(onValueChange, openDialog, state), LunarDatePickerCloseAction(openDialog)) {
            AndroidView(factory, Modifier.weight(1f))
        }
    }
}

@Composable
private fun ColorDot(value: String, modifier: Modifier = Modifier) {
    // A string that is not a valid colour is drawn transparent, so the dot still keeps its 24.dp
    // slot.
    Box(modifier.padding(3.dp).size(24.dp).radius(12.dp).background(if (isValidColor(value)) color(value) else Color.Transparent))
}

/** Colour "#RRGGBB" from the picker, typed in, or taken from the favourites. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColorPickerItemView(label: String, value: String, onValueChange: (String) -> Unit) {
    val openDialog = remember { mutableStateOf(false) }
    FormItemView(label, false, { ColorDot(value); ValueText(value) }, onClick = ExtraInputOpenAction(openDialog)) {
        if (openDialog.value) {
            // The view model holding the favourite colours is looked up only while the dialog is
            // open.
            val colorViewModel: ColorViewModel = hiltViewModel()
            // selectedOption is the colour shown in the dot and given to the confirm action, while
            // inputColor is the text field's content. Both start from value on each opening.
            val selectedOption = remember { mutableStateOf(value) }
            val inputColor = remember { mutableStateOf(value) }
            FormDialog(label, ColorPickerConfirm(onValueChange, openDialog, selectedOption), ColorPickerDismiss(onValueChange, openDialog)) {
                Column(Modifier.weight(1f)) {
                    // A new starting colour is computed only when the typed text changes, not when
                    // dragging changes selectedOption. It uses selectedOption when that is valid,
                    // and themeColor otherwise.
                    val initial = remember(inputColor.value) { HsvColor.from(if (isValidColor(selectedOption.value)) color(selectedOption.value) else themeColor) }
                    ClassicColorPicker(Modifier.fillMaxWidth().height(200.dp), initial, false, ColorPickerColorChanged(selectedOption))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ColorDot(selectedOption.value)
                        OutlinedTextField(inputColor.value, InputColorChanged(inputColor, selectedOption), Modifier.weight(1f), singleLine = true)
                        Icon(Icons.Default.Star, "收藏", Modifier.tap(CollectColorClick(colorViewModel, selectedOption)).padding(6.dp), tint = themeColor)
                    }
                    FlowRow {
                        // Tapping a favourite sets both states, so the text field shows it and the
                        // picker's starting colour is recomputed.
                        colorViewModel.collectColors.forEach { ColorDot(it, Modifier.tap { selectedOption.value = it; inputColor.value = it }) }
                    }
                }
            }
        }
    }
}
