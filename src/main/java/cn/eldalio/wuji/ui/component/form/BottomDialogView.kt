/*
 * Dialog building blocks for Compose screens. FormDialog wraps the Material3 AlertDialog and
 * underlies the delete, welcome and input dialogs. BottomDialogView is a bottom sheet built on a
 * full-screen Dialog and underlies the action sheet and the sort dialog. makeOk checks typed text
 * against the keyboard type and a range, and clears an input dialog's openDialog flag only when
 * the check passes and onValueChange accepts the text.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import cn.eldalio.wuji.ui.component.form.ComposableSingletonsDialogView as D
import cn.eldalio.wuji.ui.component.nav.DialogTitleView
import cn.eldalio.wuji.ui.component.nav.FlowTagView
import cn.eldalio.wuji.ui.component.sort.DragNDropItemsList
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.util.SelectDO

/** Centred dialog with confirm and dismiss buttons; content sits in a row. */
@Composable
internal fun FormDialog(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String = "确定",
    dismissText: String = "取消",
    properties: DialogProperties = DialogProperties(),
    titleView: @Composable () -> Unit = { Text(title, fontSize = 16.sp) },
    content: @Composable RowScope.() -> Unit,
) {
    // onDismiss serves as both the dismiss request, from back or a tap outside when properties
    // allow them, and the dismiss button, so those paths behave alike.
    AlertDialog(
        onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onDismiss) { Text(dismissText) } },
        title = titleView,
        text = { Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, content = content) },
        properties = properties,
    )
}

/** Sheet at the bottom of the screen; a tap outside it dismisses. Without onDismiss, onConfirm also dismisses. */
@Composable
fun BottomDialogView(
    title: String,
    preview: Boolean = false,
    height: Dp = Dp.Unspecified,
    scroll: Boolean = false,
    onConfirm: (() -> Unit)? = null,
    actionButton: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit = onConfirm ?: {},
    dismissCallback: () -> Unit = onDismiss,
    content: @Composable ColumnScope.() -> Unit,
) {
    // usePlatformDefaultWidth false lets the dialog window span the screen width, so the sheet
    // reaches both edges.
    Dialog(dismissCallback, DialogProperties(usePlatformDefaultWidth = false)) {
        // The full-screen box catches taps outside the sheet and sends them to dismissCallback;
        // its 60 dp top padding keeps the sheet off the top of the screen.
        Box(Modifier.fillMaxSize().tap(dismissCallback).padding(top = 60.dp), contentAlignment = Alignment.BottomCenter) {
            // Has its own empty tap handler, which keeps taps on the sheet from being taken as
            // taps outside it. With the default unspecified height, the sheet wraps its content.
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(height)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .tap {}
                    .padding(bottom = 20.dp)
            ) {
                DialogTitleView(title, rightTool = actionButton)
                // Weight with fill false lets the body shrink to leave room for the title and the
                // OK button when content is tall, without growing when it is short.
                val body = Modifier.weight(1f, false).padding(horizontal = 15.dp)
                // Scrolls when asked to or in preview mode.
                Column(if (scroll || preview) body.verticalScroll(rememberScrollState()) else body, content = content)
                // The OK button appears only when onConfirm is given, so a sheet without it closes
                // only by back or a tap outside.
                if (onConfirm != null) LongOkButton(onClick = onConfirm)
            }
        }
    }
}

/**
 * titleView replaces the default title, so the empty title string is never displayed.
 */
@Composable
fun DeleteDialog(message: String = "真的要删除吗？", onOKClick: () -> Unit, onDismiss: () -> Unit) {
    FormDialog("", onOKClick, onDismiss, titleView = D.deleteTitle) {
        Text(message)
    }
}

/** First-start consent; agreeing calls onAgree, the other button leaves the app. */
@Composable
fun WelcomeDialog(onAgree: () -> Unit) {
    // Back press and taps outside are turned off, so the dialog closes only through its two
    // buttons.
    FormDialog(
        "", onAgree, WelcomeDialogExit, "同意", "退出",
        DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false), D.welcomeTitle,
    ) {
        Text(
            "欢迎使用！我们重视你的个人信息与隐私，你的数据默认仅保存在手机本地。" +
                "请在使用前阅读《用户协议》与《隐私政策》，点击“同意”即表示你已阅读并同意。",
            fontSize = 14.sp,
        )
    }
}

/** Checks the typed text (a number in minValue..maxValue for number keyboards), then hands it on. */
internal fun makeOk(
    keyboardType: KeyboardType,
    minValue: Int,
    maxValue: Int,
    onValueChange: (String) -> Boolean,
    textFieldValueState: MutableState<TextFieldValue>,
    msg: MutableState<String>,
    openDialog: MutableState<Boolean>,
) {
    val text = textFieldValueState.value.text
    val number = text.toDoubleOrNull()
    // The first failing rule sets the message. With a number keyboard, range 1..10 and text
    // "12.5", number is 12.5, above 10, so msg becomes the too-large message and the dialog stays
    // open. Any other keyboard type passes any text.
    msg.value = when {
        keyboardType != KeyboardType.Number && keyboardType != KeyboardType.Decimal -> ""
        number == null -> "请输入数字"
        number < minValue -> "不能小于$minValue"
        number > maxValue -> "不能大于$maxValue"
        else -> ""
    }
    // onValueChange runs only after the check passes; if it returns false, the dialog stays open
    // with no message shown.
    if (msg.value == "" && onValueChange(text)) {
        openDialog.value = false
    }
}

@Composable
internal fun ShowInputDialog(
    title: String,
    value: String,
    openDialog: MutableState<Boolean>,
    keyboardType: KeyboardType = KeyboardType.Text,
    minValue: Int = 0,
    maxValue: Int = Int.MAX_VALUE,
    prompts: List<String> = listOf(),
    unit: String = "",
    showDrawable: Boolean = false,
    onDismiss: () -> Unit = ShowInputDialogNoOp,
    onValueChange: (String) -> Boolean,
) {
    // remember keeps the first value with the cursor at its end, so a later value passed in does
    // not reset the field while the dialog stays composed.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    val msg = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val textFieldLoaded = remember { mutableStateOf(false) }
    // The confirm action is built from the same seven arguments that makeOk takes, as is the
    // keyboard's Done action below.
    FormDialog(
        title,
        InputConfirmAction(keyboardType, minValue, maxValue, onValueChange, textFieldValueState, msg, openDialog),
        InputDismissAction(onDismiss, openDialog),
    ) {
        Column {
            OutlinedTextField(
                textFieldValueState.value,
                InputTextFieldValueChanged(textFieldValueState),
                Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onGloballyPositioned(InputFieldLaidOut(focusRequester, textFieldLoaded)),
                singleLine = true,
                suffix = if (unit != "") { { Text(unit) } } else null,
                trailingIcon = if (showDrawable) { { Icon(Icons.Default.Clear, "清空", Modifier.tap(InputClearAction(textFieldValueState))) } } else null,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = InputKeyboardAction(keyboardType, minValue, maxValue, onValueChange, textFieldValueState, msg, openDialog)
                ),
            )
            // Shown in deleteColor below the field whenever msg is non-empty.
            if (msg.value != "") Text(msg.value, color = deleteColor, fontSize = 12.sp)
            if (prompts.isNotEmpty()) {
                // Prompt tags use the same unit as the field; a tag click goes to
                // InputStringChanged together with the field state.
                FlowTagView(prompts, unit = unit, onClick = InputStringChanged(textFieldValueState))
            }
        }
    }
}

/** Sheet of buttons, one per option; a press closes it and reports the option's value. */
@Composable
fun ActionSheetView(openDialog: MutableState<Boolean>, options: List<SelectDO>, title: String = "", onAction: (String) -> Unit) {
    // Nothing is composed while openDialog is false. Dismissing sets it false, and since onConfirm
    // is not passed, the sheet has no OK button.
    if (openDialog.value) {
        BottomDialogView(title, onDismiss = { openDialog.value = false }) {
            options.forEach {
                // Each option is a full-width row whose tap action receives onAction, the option
                // and the flag.
                Text(it.label, Modifier.fillMaxWidth().tap(SheetButtonAction(onAction, it, openDialog)).padding(14.dp), textAlign = TextAlign.Center)
            }
        }
    }
}

/** Drag to reorder; confirming reports the values in the new order. */
@Composable
fun SortDialogView(title: String, datalist: List<SelectDO>, completeAction: (List<String>) -> Unit, onDismiss: () -> Unit) {
    // remember copies datalist once, so drags change only this local list and a later datalist is
    // ignored while the dialog stays composed.
    var list by remember { mutableStateOf(datalist) }
    // Confirm reports each item's value in the dragged order; because onDismiss is passed
    // separately, confirming does not dismiss by itself.
    BottomDialogView(title, onConfirm = { completeAction(list.map { it.value }) }, onDismiss = onDismiss) {
        DragNDropItemsList(list) { list = it }
    }
}
