/*
 * Provides the shared building blocks of the forms: card containers, a title-and-preview row, and
 * row variants for text, numbers, switches, counters and multi-selection, plus a borderless search
 * field and full-width buttons. Most dialog rows remember a Boolean state and pass it into
 * FormItemView's input slot. That slot composes a dialog only while the state is true, and the
 * row's click handler and the dialog's actions are built from the same state. Edited values leave
 * only through the callbacks the caller passes in. Several functions accept two parameter names
 * for one value, where the second defaults to the first, so callers may use either name.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import cn.eldalio.wuji.ui.component.form.ComposableSingletonsFormItem as F
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.SelectUtil
import cn.eldalio.wuji.util.radius
import cn.eldalio.wuji.vm.AppViewModel
import kotlin.jvm.internal.Ref

/** Click without ripple. */
fun Modifier.tap(onClick: (() -> Unit)?): Modifier = clickable(null, null, onClick = TapOnClick(onClick))

/** Card holding form rows; the vertical padding is known under four names, the first one passed wins. */
@Composable
fun GroupView(
    modifier: Modifier = Modifier,
    paddingVertical: Dp = 5.dp,
    paddingHorizontal: Dp = 12.dp,
    dialog: Boolean = false,
    verticalPadding: Dp = paddingVertical,
    vertical: Dp = verticalPadding,
    pb: Dp = vertical,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The first padding sits before the clip and background, so it acts as an outer margin. The
    // caller's modifier comes after the background, so it applies inside the card. The inner
    // vertical padding is pb, which defaults through vertical and verticalPadding to
    // paddingVertical. For example, passing only verticalPadding = 8.dp gives pb = 8.dp, while
    // passing pb overrides all three.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .radius(10.dp)
            .background(if (dialog) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface)
            .then(modifier)
            .padding(horizontal = paddingHorizontal, vertical = pb),
        content = content,
    )
}

/**
 * Unlike GroupView, this draws no card, background or vertical padding, and only adds equal
 * horizontal padding on both sides (none by default).
 */
@Composable
fun ZeroGroupView(padding: Dp = 0.dp, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = padding), content = content)
}

/** One form row: title on the left, preView on the right; input holds what the row opens. */
@Composable
fun FormItemView(
    title: String,
    readonly: Boolean = false,
    preView: @Composable () -> Unit,
    microLine: Boolean = true,
    onClick: () -> Unit = {},
    input: @Composable () -> Unit = {},
) {
    // The row is clickable only when readonly is false. Readonly rows still let controls inside
    // preView, such as a Switch, take their own touches. The input slot is composed below the
    // divider in the same column, so a dialog emitted there lives and dies with this row.
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable(!readonly, onClick = onClick).padding(vertical = 12.dp),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically,
        ) {
            Text(title, Modifier.padding(end = 10.dp), fontSize = 15.sp)
            // weight(1f, false) lets the preview take at most the width left after the title
            // without stretching to fill it, so long values shrink instead of pushing the title
            // out.
            Row(Modifier.weight(1f, false), verticalAlignment = Alignment.CenterVertically) {
                preView()
                // The arrow is shown only when the row reacts to clicks, so it signals which rows
                // open something.
                if (!readonly) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = Color.Gray)
            }
        }
        if (microLine) HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.surfaceVariant)
        input()
    }
}

@Composable
internal fun ValueText(text: String) {
    // The value is limited to one grey line and ellipsized, so a long value cannot make the row
    // taller.
    Text(text, color = Color.Gray, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

@Composable
fun InputItemView(
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit = {},
    prompts: List<String> = listOf(),
    readonly: Boolean = false,
    title: String = label,
    onChange: (String) -> Unit = onValueChange,
) {
    // The open flag is remembered per row, so each row's dialog opens and closes on its own. The
    // row displays value as given, and the dialog's result reaches the caller only through
    // onChange.
    val openDialog = remember { mutableStateOf(false) }
    FormItemView(title, readonly, { ValueText(value) }, onClick = ExtraInputOpenAction(openDialog)) {
        if (openDialog.value) {
            ShowInputDialog(title, value, openDialog, prompts = prompts, showDrawable = true) {
                onChange(it)
                true
            }
        }
    }
}

@Composable
fun InputNumberView(
    label: String,
    numberValue: String,
    onNumberValueChange: (String) -> Unit,
    showDrawable: Boolean = false,
    unit: String = "",
    minValue: Int = 0,
    maxValue: Int = Int.MAX_VALUE,
) {
    val openDialog = remember { mutableStateOf(false) }
    // An empty value shows nothing instead of the unit alone. For example, "5" with unit "kg"
    // shows "5kg", and "" shows "".
    FormItemView(label, false, { ValueText(if (numberValue == "") "" else "$numberValue$unit") }, onClick = ExtraInputOpenAction(openDialog)) {
        if (openDialog.value) {
            // The dialog gets a decimal keyboard together with the minimum, maximum and unit, so
            // the number rules live in the dialog and not here.
            ShowInputDialog(label, numberValue, openDialog, KeyboardType.Decimal, minValue, maxValue, unit = unit, showDrawable = showDrawable) {
                onNumberValueChange(it)
                true
            }
        }
    }
}

@Composable
fun SwitchItemView(label: String, value: Boolean, onValueChange: (Boolean) -> Unit = {}, update: (Boolean) -> Unit = onValueChange) {
    // The row is marked readonly, so tapping it does nothing and only the Switch itself toggles
    // the value through update.
    FormItemView(label, true, {
        Switch(value, update, colors = SwitchDefaults.colors(checkedTrackColor = themeColor))
    })
}

@Composable
fun AdderView(label: String, value: Int, min: Int = 0, max: Int = Int.MAX_VALUE, update: (Int) -> Unit) {
    FormItemView(label, true, {
        // Each tap guard keeps the value inside [min, max]. With min = 0 and value = 0, the
        // decrement tap calls nothing, and with value = max the increment tap calls nothing.
        Box(Modifier.tap { if (value > min) update(value - 1) }.padding(6.dp)) { F.decreaseIcon() }
        Text("$value", Modifier.padding(horizontal = 8.dp))
        Box(Modifier.tap { if (value < max) update(value + 1) }.padding(6.dp)) { F.increaseIcon() }
    })
}

/** selectedItems holds the chosen values joined with "^". */
@Composable
fun MultiSelectItemView(
    title: String,
    selectedItems: String,
    update: (String) -> Unit,
    items: List<SelectDO>,
    maxCount: Int = 0,
    minCount: Int = 0,
) {
    val appViewModel: AppViewModel = hiltViewModel()
    val openDialog = remember { mutableStateOf(false) }
    // Empty pieces are dropped, so "" gives no choices and "a^^b" gives ["a", "b"]. The preview
    // then shows their labels joined with ",".
    val chosen = selectedItems.split("^").filter { it != "" }
    FormItemView(title, false, { ValueText(chosen.joinToString(",") { SelectUtil.getLabel(items, it) }) }, onClick = ExtraInputOpenAction(openDialog)) {
        if (openDialog.value) {
            // The selection list is remembered only while the dialog is composed. Each opening
            // therefore starts again from selectedItems, and edits made in the dialog stay in this
            // list until an action uses them. The toggle and checkbox handlers get the Ref, while
            // the confirm action gets the list itself.
            val selectedOptions = Ref.ObjectRef<SnapshotStateList<String>>()
            selectedOptions.element = remember { chosen.toMutableStateList() }
            FormDialog(
                title,
                MultiSelectConfirmAction(selectedOptions.element, maxCount, appViewModel, minCount, update, openDialog, items),
                MultiSelectCloseAction(openDialog),
            ) {
                // weight(1f) with vertical scrolling keeps a long option list inside the dialog's
                // space instead of pushing the dialog past the screen.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    items.forEach { option ->
                        Row(
                            Modifier.fillMaxWidth().clickable(onClick = MultiSelectToggleAction(selectedOptions, option, maxCount)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The checked state is read from the snapshot list on each render, so
                            // a change made through either the row click or the checkbox redraws
                            // every row.
                            Checkbox(
                                selectedOptions.element.contains(option.value),
                                MultiSelectCheckedAction(selectedOptions, maxCount, option.value),
                            )
                            Text(option.label)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ShownItemView2(name: String, content: String, unit: String = "", onClick: () -> Unit = ShownItemView2NoOp) {
    // The tap has no ripple. The content and unit are joined with no space, so content "3" with
    // unit "次" reads "3次".
    Row(Modifier.fillMaxWidth().tap(onClick).padding(vertical = 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(name, color = Color.Gray, fontSize = 14.sp)
        Text("$content$unit", fontSize = 14.sp)
    }
}

@Composable
fun SmallNoBorderInputView(
    preView: Boolean = false,
    value: String,
    placeholder: String = "",
    modifier: Modifier = Modifier,
    onSearch: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
) {
    // preView turns the field read-only. The keyboard shows a Search action only when onSearch is
    // given, and that action calls onSearch with no argument.
    BasicTextField(
        value,
        onValueChange,
        modifier,
        readOnly = preView,
        singleLine = true,
        textStyle = TextStyle(fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurface),
        keyboardOptions = KeyboardOptions(imeAction = if (onSearch != null) ImeAction.Search else ImeAction.Default),
        keyboardActions = KeyboardActions(onSearch = { onSearch?.invoke() }),
        decorationBox = { inner ->
            Box {
                // The placeholder is drawn only while the value is empty. It is placed before
                // inner() so the field is drawn on top of it.
                if (value == "") Text(placeholder, color = Color.Gray, fontSize = 13.sp)
                inner()
            }
        },
    )
}

@Composable
fun RowScope.SearchInputView(placeholder: String, weight: Float = 1f, onSearch: (String) -> Unit) {
    // The typed text is held here and not passed upward on each keystroke. Both the keyboard's
    // search action and the icon tap send the current text to onSearch.
    var text by remember { mutableStateOf("") }
    Row(
        Modifier.weight(weight).height(50.dp).radius(12.dp).background(MaterialTheme.colorScheme.surface).padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SmallNoBorderInputView(value = text, placeholder = placeholder, modifier = Modifier.weight(1f), onSearch = { onSearch(text) }) { text = it }
        Icon(Icons.Default.Search, "搜索", Modifier.tap { onSearch(text) }, tint = Color.Gray)
    }
}

@Composable
private fun LongButton(text: String, background: Color, color: Color, onClick: () -> Unit) {
    // The three long buttons below differ only in label and colours. Each fills the width with a
    // 10.dp side margin and a height of 45.dp.
    Button(
        onClick,
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp).height(45.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(background, color),
    ) {
        Text(text, fontSize = 16.sp)
    }
}

@Composable
fun LongOkButton(text: String = "确定", onClick: () -> Unit) = LongButton(text, themeColor, Color.White, onClick)

@Composable
fun LongCancelButton(text: String = "取消", onClick: () -> Unit) =
    LongButton(text, MaterialTheme.colorScheme.surface, themeColor, onClick)

@Composable
fun LongDeleteButton(text: String = "删除", onClick: () -> Unit) = LongButton(text, deleteColor, Color.White, onClick)
