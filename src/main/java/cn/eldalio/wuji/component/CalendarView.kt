/*
 * Compose views for a calendar: a weekday header row whose labels split the width evenly, and a
 * text drawn one character per line.
 */
package cn.eldalio.wuji.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import cn.eldalio.wuji.util.MyDateTool

@Composable
fun CalendarHeaderView(mondayFirst: Boolean = true) {
    // Labels come from MyDateTool, with mondayFirst passed through to choose which day starts the
    // week.
    val header = MyDateTool.getMonthHeaderInfo(mondayFirst)
    Row(
        Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        for (item in header) {
            // Every label has weight 1f, so all labels share the row width equally and centre
            // their text.
            Text(
                text = item,
                modifier = Modifier.weight(weight = 1f),
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun VerticalView(text: String, color: Color = Color.Gray, fontSize: TextUnit) {
    // One character per line
    val str = text.split("").filter { it != "" }.joinToString("\n")
    // Splitting on "" also yields empty entries at both ends, which the filter drops, so "ab"
    // becomes "a\nb". Line height stays fixed at 10.sp whatever fontSize is.
    Text(
        text = str,
        color = color,
        fontSize = fontSize,
        lineHeight = 10.sp
    )
}
