/*
 * Small shared helpers for Compose screens and plain code: spacing and link widgets, colour
 * parsing and printing, conditional values, logging, date and number shortcuts, string checks and
 * navigation. Most wrap MyDateTool, MyDataTool or the platform. The @JvmName names keep a plain
 * function and the extension of the same name apart, since both compile to the same JVM signature.
 */
package cn.eldalio.wuji.util

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.theme.themeColor
import java.util.Date
import java.util.UUID

@Composable
fun Blank(size: Dp = 5.dp) {
    Spacer(Modifier.size(size))
}

@Composable
fun LinkText(text: String, color: Color = themeColor, onClickLink: () -> Unit) {
    // clickable comes before padding, so the tap area includes the padding: 4dp more on each side
    // and 2dp above and below.
    Text(text, Modifier.clickable { onClickLink() }.padding(horizontal = 4.dp, vertical = 2.dp), color = color, fontSize = 14.sp)
}

// "#RRGGBB" or "#AARRGGBB"; anything else gives grey
fun color(hex: String): Color = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color.Gray)

/**
 * Drops the alpha byte and prints six upper-case hex digits, so a half-transparent red comes out
 * as "#FF0000" and passes isValidColor.
 */
fun Color.stringify(): String = String.format("#%06X", toArgb() and 0xFFFFFF)

/**
 * Only the six-digit form passes; "#AARRGGBB", which color() reads, fails here.
 */
fun isValidColor(hex: String): Boolean = Regex("^#[0-9A-Fa-f]{6}$").matches(hex)

fun focusColor(focus: Boolean): Color = ifv(focus, themeColor, Color.Gray)

fun Modifier.radius(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

fun Modifier.mainBg(radius: Dp = 10.dp, bgColor: Color): Modifier = radius(radius).background(bgColor)

/**
 * a and b are both evaluated before the call, unlike with an if expression.
 */
fun <T> ifv(cond: Boolean, a: T, b: T): T = if (cond) a else b

@JvmName("ifvOn")
fun <T> Boolean.ifv(a: T, b: T): T = if (this) a else b

/**
 * Joins all arguments with spaces under the tag "mlog"; a null argument prints as "null".
 */
fun mlog(vararg args: Any?) {
    Log.d("mlog", args.joinToString(" "))
}

fun dateStr(date: Date): String = MyDateTool.toDateString(date)

@JvmName("dateStrOf")
fun Date.dateStr(): String = dateStr(this)

fun parseDate(str: String): Date = MyDateTool.parseDateString(str)

fun String.isAny(list: List<String>): Boolean = list.contains(this)

fun String.isAny(arr: Array<String>): Boolean = arr.contains(this)

@JvmName("isAnyOf")
fun isAny(str: String, list: List<String>): Boolean = str.isAny(list)

/**
 * An exact, case-sensitive match.
 */
fun String.isOk(): Boolean = this == "ok"

@JvmName("isOkOf")
fun isOk(str: String): Boolean = str.isOk()

fun NavHostController.goBack() {
    // The result of popBackStack, false when nothing was popped, is dropped.
    popBackStack()
}

@JvmName("goBackOf")
fun goBack(nav: NavHostController) = nav.goBack()

/**
 * Example: "12.345".toFloatData(2) gives 12.35f; unparsable text gives 0f.
 */
fun String.toFloatData(digits: Int): Float = MyDataTool.getPriceWithFloat(this, digits)

@JvmName("toFloatDataOf")
fun toFloatData(str: String, digits: Int): Float = str.toFloatData(digits)

fun uuid(): String = UUID.randomUUID().toString()

// Drops the line breaks and indents of a multi-line literal; "<br>" marks stay as the line marks
fun String.oneLine(): String = lines().joinToString("") { it.trim() }
