/*
 * Compose building blocks for section titles, tag chips, dialog headers and rows of tappable
 * chips. Most chips use the same modifier order: outer spacing, then the radius helper, then
 * background, then inner padding, so the padding sits inside the coloured area. The option-based
 * FlowTagView keeps no selection state of its own. It highlights the option whose value equals the
 * value it is given and reports taps through onClick, so the caller must store the chosen value
 * and pass it back in. The colours come from themeColor and MaterialTheme.
 */
package cn.eldalio.wuji.ui.component.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.color
import cn.eldalio.wuji.util.radius

@Composable
fun PartTitleView(title: String) {
    // Box draws its children in order, so the orange copy, shifted 2dp right and down, sits behind
    // the themeColor badge and shows as a shadow edge. The offset moves only where it is drawn,
    // not the Box's measured size.
    Box(modifier = Modifier.padding(vertical = 15.dp), contentAlignment = Alignment.TopStart) {
        Text(
            title,
            modifier = Modifier
                .offset(2.dp, 2.dp)
                .radius(40.dp)
                .background(color("#F26B1F"))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp,
        )
        Text(
            title,
            modifier = Modifier
                .radius(40.dp)
                .background(themeColor)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 13.sp,
            lineHeight = 13.sp
        )
    }
}

/**
 * Several defaults chain: backColor defaults to color and tint to backColor, and hasBorder
 * defaults to border, which defaults to hollow. The body reads only tint, hasBorder and offset, so
 * color, backColor, hollow and border matter only while the later parameters are left at their
 * defaults. For example, TagView("x", hollow = true) draws a translucent themeColor chip with
 * themeColor text.
 */
@Composable
fun TagView(
    tag: String,
    fontSize: TextUnit = 11.sp,
    round: Boolean = false,
    offsetY: Dp = 0.dp,
    big: Boolean = false,
    color: Color = themeColor,
    hollow: Boolean = false,
    onClick: (() -> Unit)? = null,
    backColor: Color = color,
    tint: Color = backColor,
    border: Boolean = hollow,
    hasBorder: Boolean = border,
    offset: Dp = offsetY,
    fullDeploy: Boolean = false,
) {
    // round takes precedence over big for radius and horizontal padding, but vertical padding and
    // line height look only at big. round = true with big = true gives 30dp radius, 6dp sides, 3dp
    // top and bottom, and 13sp lines.
    val radius = if (round) 30.dp else if (big) 6.dp else 4.dp
    val hPadding = if (round) 6.dp else if (big) 8.dp else 3.dp
    val vPadding = if (big) 3.dp else 1.dp
    val lineHeight = if (big) 13.sp else 11.sp
    // fullDeploy spreads the chip over the whole width with the text centred; onClick makes it tappable.
    val extra = Modifier.then(if (fullDeploy) Modifier.fillMaxWidth() else Modifier).then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
    val align = if (fullDeploy) TextAlign.Center else null
    // Outlined style: the fill is tint at 20% alpha behind text drawn in tint. This branch ignores
    // offset and the bold weight.
    if (hasBorder) {
        Text(
            tag,
            modifier = extra
                .radius(radius)
                .background(tint.copy(alpha = 0.2f))
                .padding(horizontal = hPadding, vertical = vPadding),
            color = tint,
            fontSize = fontSize,
            lineHeight = lineHeight,
            textAlign = align
        )
    } else {
        // Solid style: white text on a full tint fill. The y offset shifts the chip without
        // changing its layout slot, and only round chips are bold.
        Text(
            tag,
            modifier = extra
                .offset(y = offset)
                .radius(radius)
                .background(tint)
                .padding(horizontal = hPadding, vertical = vPadding),
            color = Color.White,
            fontSize = fontSize,
            fontWeight = if (round) FontWeight.Bold else FontWeight.Normal,
            lineHeight = lineHeight,
            textAlign = align
        )
    }

}

/**
 * SpaceBetween puts the title group at the left edge and rightTool, when given, at the right edge.
 * A tip is shown in parentheses after a Blank spacer. Only an exactly empty tip is skipped, so a
 * tip of spaces still renders "( )".
 */
@Composable
fun DialogTitleView(title: String, tip: String = "", rightTool: (@Composable () -> Unit)? = null) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(20.dp), Arrangement.SpaceBetween, Alignment.Top,
    ) {
        VerticalRow {
            Text(title, fontWeight = FontWeight.Bold)
            if (tip != "") {
                Blank()
                Text("($tip)", color = themeColor, fontSize = 11.sp)
            }
        }

        rightTool?.let {
            it()
        }
    }
}

/**
 * Options that are blank after trimming are skipped. The label shows the untrimmed option with
 * unit appended, but onClick gets only the trimmed option. For example, " 5 " with unit "kg"
 * displays " 5 kg" and reports "5".
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowTagView(options: List<String>, hpadding: Dp = 0.dp, unit: String = "", onClick: (String) -> Unit) {

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = hpadding),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE,
    ) {
        options.forEach { p ->
            if (p.trim() != "") {
                // The first padding lies outside the clickable, so the gaps between chips do not
                // respond to taps. The fixed 28dp height followed by wrapContentSize centres the
                // text vertically inside the chip.
                Text(
                    "$p$unit",
                    modifier = Modifier
                        .padding(end = 6.dp, bottom = 8.dp)
                        .radius(20.dp)
                        .clickable { onClick(p.trim()) }
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 12.dp)
                        .height(28.dp)
                        .wrapContentSize(),
                    fontSize = 13.sp,
                    lineHeight = 13.sp,
                )
            }
        }
    }

}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowTagView(
    value: String = "",
    singleLine: Boolean = false,
    big: Boolean = false,
    dialog: Boolean = false,
    options: List<SelectDO>,
    vpadding: Dp = 0.dp,
    hpadding: Dp = 0.dp,
    onClick: (String) -> Unit,
) {
    // singleLine keeps every chip on one horizontally scrolling Row with no bottom gap and tighter
    // padding: 6dp sides instead of 12, or 16 instead of 20 when big. Otherwise FlowRow wraps the
    // chips onto new lines.
    if (singleLine)
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = hpadding, vertical = vpadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A chip counts as selected when its value equals value exactly, so options that share
            // a value are highlighted together. Tapping reports p.value, not the label.
            options.forEach { p ->
                Text(
                    p.label,
                    modifier = Modifier
                        .padding(end = if (big) 10.dp else 6.dp)
                        .radius(20.dp)
                        .clickable { onClick(p.value) }
                        .background(if (value == p.value) themeColor else if (dialog) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface)
                        .padding(horizontal = if (big) 16.dp else 6.dp)
                        .height(if (big) 32.dp else 28.dp)
                        .wrapContentSize(),
                    color = if (value == p.value) Color.White else MaterialTheme.colorScheme.primary,
                    fontSize = if (big) 15.sp else 12.sp,
                    lineHeight = 13.sp,
                )
            }
        } else FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = hpadding, vertical = vpadding),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE,
    ) {
        // Same selection and colour rules as the single-line branch. Wrapped chips are larger:
        // 12dp sides, or 20dp with 40dp height when big, and 13sp text when not big.
        options.forEach { p ->
            Text(
                p.label,
                modifier = Modifier
                    .padding(end = if (big) 10.dp else 6.dp, bottom = if (big) 12.dp else 8.dp)
                    .radius(20.dp)
                    .clickable { onClick(p.value) }
                    .background(if (value == p.value) themeColor else if (dialog) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface)
                    .padding(horizontal = if (big) 20.dp else 12.dp)
                    .height(if (big) 40.dp else 28.dp)
                    .wrapContentSize(),
                color = if (value == p.value) Color.White else MaterialTheme.colorScheme.primary,
                fontSize = if (big) 15.sp else 13.sp,
                lineHeight = 13.sp,
            )
        }
    }
}
