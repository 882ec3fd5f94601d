/*
 * Shared Compose building blocks for rows, headers, text styles and icons, plus a month stepper
 * and a date range picker. Most are stateless wrappers around Row, Box or Text with fixed padding
 * and colours. MonthChooseView keeps no state of its own: it reads the date from its caller and
 * hands each new one back through onChange. DateRangeChooseView keeps only whether its dialog is
 * open. Dates go in and out as strings and are turned into Calendar or epoch-millis values only
 * inside these views.
 */
package cn.eldalio.wuji.ui.component.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.component.model.kt.RangeDate
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.dateStr
import cn.eldalio.wuji.util.goBack
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.parseDate
import cn.eldalio.wuji.util.radius
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

enum class DragAnchors { Start, StartFill, Center, End, EndFill }

/**
 * Icon of the icon font's code point id. The font is not to be had, so a solid shape of the
 * glyph's size and tint stands in (round when asked); its test tag names the code point.
 */
@Composable
fun IconView(id: Int, fontSize: TextUnit = 16.sp, color: Color = LocalContentColor.current, round: Boolean = false, tint: Color = color) {
    // Converting sp to dp takes in both density and font scale, so at a font scale of 1, 16.sp
    // gives a 16dp square.
    val size = with(LocalDensity.current) { fontSize.toDp() }
    // The corner radius is a quarter of the side, e.g. 4dp for a 16dp icon.
    Box(Modifier.testTag("icon$id").size(size).background(tint, if (round) CircleShape else RoundedCornerShape(size / 4)))
}

@Composable
fun HeaderIcon(icon: Int, onClick: () -> Unit) {
    // Padding comes after clickable, so the touch area takes in the 10dp on each side around the
    // 20sp icon.
    Box(Modifier.radius(20.dp).clickable { onClick() }.padding(10.dp)) { IconView(icon, 20.sp) }
}

/**
 * content defaults to composeItem, so a caller may pass either one; if both are passed, only
 * content is drawn.
 */
@Composable
fun VerticalRow(modifier: Modifier = Modifier, headBlank: Dp = 0.dp, composeItem: @Composable () -> Unit = {}, content: @Composable () -> Unit = composeItem) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Blank(headBlank)
        content()
    }
}

/**
 * Only vertical padding is applied; pv falls back to padding.
 */
@Composable
fun CenterRow(padding: Dp = 0.dp, pv: Dp = padding, content: @Composable RowScope.() -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = pv), Arrangement.Center, Alignment.CenterVertically, content)
}

@Composable
fun TwoColumnView(modifier: Modifier = Modifier, space: Dp = 0.dp, content: @Composable RowScope.() -> Unit) {
    // SpaceBetween pushes the first and last children to the two edges; space is vertical padding,
    // not a gap between children.
    Row(modifier.fillMaxWidth().padding(vertical = space), Arrangement.SpaceBetween, Alignment.CenterVertically, content)
}

@Composable
fun BoxView(width: Dp, height: Dp, color: Color, radius: Dp = 0.dp) {
    Box(Modifier.size(width, height).radius(radius).background(color))
}

@Composable
fun CircleBoxView(size: Dp, color: Color, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // sizeIn sets only a minimum, so wider content stretches the circle into a pill. The clip
    // comes before background and clickable, so both keep to that shape.
    Row(
        Modifier.sizeIn(minWidth = size, minHeight = size).clip(CircleShape).background(color).clickable { onClick() },
        Arrangement.Center, Alignment.CenterVertically, content
    )
}

@Composable
fun EmptyDataView(content: String) {
    Text(content, Modifier.fillMaxWidth().padding(vertical = 40.dp), Color.Gray, 13.sp, textAlign = TextAlign.Center)
}

@Composable
fun BigHeaderView(title: String, tools: @Composable () -> Unit) {
    Row(Modifier.padding(horizontal = 10.dp, vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Blank(10.dp)
        tools()
    }
}

@Composable
fun HeaderView(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
        // The 12dp padding after clickable widens the back button's touch area beyond the icon.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", Modifier.radius(20.dp).clickable { onBack() }.padding(12.dp))
        Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun DeleteText(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp), deleteColor, 14.sp, textAlign = TextAlign.Center)
}

@Composable
fun SmallLinkText(text: String, onClick: () -> Unit) {
    Text(text, Modifier.clickable { onClick() }.padding(4.dp), themeColor, 12.sp)
}

@Composable
fun LeadingHintView(text: String = "", hint: String = text) {
    // Only hint is drawn; text matters only as the default for hint.
    Text(hint, Modifier.padding(start = 10.dp, top = 12.dp, bottom = 6.dp), Color.Gray, 12.sp)
}

@Composable
fun SubAppMainPageView(navHostController: NavHostController, tabBar: @Composable () -> Unit, title: String, content: @Composable () -> Unit) {
    Scaffold(topBar = { HeaderView(title) { goBack(navHostController) } }, bottomBar = tabBar) {
        // The Scaffold's inner padding is applied first, so the scrolling content stays clear of
        // the top and bottom bars.
        Column(Modifier.padding(it).verticalScroll(rememberScrollState())) { content() }
    }
}

// value and the reported date are "yyyy-MM-dd"; the arrows move it by one month
@Composable
fun MonthChooseView(value: String, onChange: (String) -> Unit) {
    val cal = Calendar.getInstance().apply { time = parseDate(value) }
    // Moves a clone, so cal, which the label reads, is left as is. Calendar.add clamps the day:
    // moving Jan 31 2024 by 1 gives Feb 29 2024, and December plus 1 rolls into January of the
    // next year.
    val move = { n: Int -> onChange(dateStr((cal.clone() as Calendar).apply { add(Calendar.MONTH, n) }.time)) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "上个月", Modifier.radius(12.dp).clickable { move(-1) })
        // Calendar months count from 0, hence the + 1.
        Text("${cal.get(Calendar.YEAR)}年${cal.get(Calendar.MONTH) + 1}月", Modifier.padding(horizontal = 15.dp), fontWeight = FontWeight.Medium)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "下个月", Modifier.radius(12.dp).clickable { move(1) })
    }
}

/**
 * Shows a date range and picks a new one in a dialog ("清除" reports an empty range). isLeft and
 * isRight round the left and right corners.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangeChooseView(label: String, value: RangeDate, isLeft: Boolean = true, isRight: Boolean = true, hasArrow: Boolean = true, onChange: (RangeDate) -> Unit) {
    // Plain remember, so an open dialog is not restored after the activity is recreated.
    var open by remember { mutableStateOf(false) }
    val l = ifv(isLeft, 12.dp, 0.dp)
    val r = ifv(isRight, 12.dp, 0.dp)
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so l rounds both left
    // corners and r both right ones.
    Row(Modifier.clip(RoundedCornerShape(l, r, r, l)).clickable { open = true }.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(label, color = Color.Gray, fontSize = 11.sp)
            // Only beginDate is checked to decide whether a range is shown.
            Text(ifv(value.beginDate == "", "全部", "${value.beginDate}~${value.endDate}"), fontSize = 12.sp)
        }
        if (hasArrow) Icon(Icons.Filled.ArrowDropDown, null)
    }
    if (open) {
        // The picker counts in UTC midnights
        val utc = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // An empty bound gives null, so the picker opens with nothing selected. Parsing in UTC
        // gives the midnight millis the picker expects, while a local time zone could shift the
        // shown day. Text that does not match the pattern makes parse throw.
        val millis = { s: String -> if (s == "") null else utc.parse(s)?.time }
        // Remembered inside the if, so the state is dropped when the dialog closes and built again
        // from the current value on the next open.
        val state = rememberDateRangePickerState(millis(value.beginDate), millis(value.endDate))
        DatePickerDialog(
            onDismissRequest = { open = false },
            confirmButton = {
                TextButton({
                    open = false
                    val begin = state.selectedStartDateMillis
                    // With no start picked, confirming only closes the dialog. A missing end falls
                    // back to the start, so picking just 2024-05-03 reports 2024-05-03~2024-05-03.
                    if (begin != null) onChange(RangeDate(utc.format(Date(begin)), utc.format(Date(state.selectedEndDateMillis ?: begin))))
                }) { Text("确定") }
            },
            dismissButton = { TextButton({ open = false; onChange(RangeDate()) }) { Text("清除") } }
        ) {
            // weight lets the picker take the dialog's free height above the buttons.
            DateRangePicker(state, Modifier.weight(1f))
        }
    }
}
