/*
 * A test screen that shows a month calendar driven by a Hilt-provided V2ViewModel. TestV2 gets the
 * view model, calls tryReload with "v2", and lays out the old sid, a month picker, a weekday
 * header, the calendar grid and a reload button. ScheduleCalendarBodyV2View builds rows of day
 * cells from MyDateTool.getMonthInfo for the view model's currentDate. The month picker and a tap
 * on a day both write that same currentDate, so the two controls stay in step through it.
 */
package cn.eldalio.wuji.main.test

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import cn.eldalio.wuji.component.CalendarHeaderView
import cn.eldalio.wuji.component.VerticalView
import cn.eldalio.wuji.ui.component.form.GroupView
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.form.tap
import cn.eldalio.wuji.ui.component.nav.CenterRow
import cn.eldalio.wuji.ui.component.nav.MonthChooseView
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.dateStr
import cn.eldalio.wuji.util.ifv
import cn.eldalio.wuji.util.parseDate
import cn.eldalio.wuji.util.radius
import java.util.Date

@Composable
fun TestV2() {
    val viewModel: V2ViewModel = hiltViewModel()
    // This runs in the composable body, so it is called again on every recomposition, not only
    // once; any guard against repeated loading has to be inside tryReload.
    viewModel.tryReload("v2")

    Column(Modifier, Arrangement.Top, Alignment.Start) {

        Text(text = viewModel.oldSid.toString())

        GroupView(vertical = 2.dp) {

            CenterRow(padding = 10.dp) {
                // The picker displays currentDateStr and hands back the chosen month as a string,
                // which is parsed into a Date before it is stored.
                MonthChooseView(viewModel.currentDateStr) {
                    viewModel.currentDate = parseDate(it)
                }
            }

            CalendarHeaderView(true)

            // The content slot is left empty here, so the cells show only their day and lunar
            // labels.
            ScheduleCalendarBodyV2View(viewModel) {

            }
        }

        LongOkButton(text = "刷新2") {
            // This reloads the base repository directly instead of going through tryReload or
            // reloadData on the view model.
            viewModel.baseRepository.reload()
        }

    }

}

@Composable
fun ScheduleCalendarBodyV2View(
    viewModel: V2ViewModel,
    content: @Composable (date: Date) -> Unit
) {
    // The result is walked as a list of week rows, each holding a list of day cells; the flags and
    // the empty map are passed as they stand.
    val data = MyDateTool.getMonthInfo(
        viewModel.currentDate,
        true,
        emptyMap<String, Any>(),
        true
    )
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (rowDateInfoList in data) {
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.SpaceBetween,
                    Alignment.Top
                ) {
                    for (dayInfo in rowDateInfoList) {
                        // weight(1f) gives every cell an equal share of the row's width. The
                        // border is always 2dp wide and only its colour changes, so selecting a
                        // day does not shift the layout.
                        Column(
                            modifier = Modifier.radius(4.dp).tap {
                                // A cell whose day label is empty ignores taps and skips the
                                // content slot below. Only a filled cell changes the selected date
                                // and calls reloadData.
                                if (dayInfo.day != "") {
                                    viewModel.currentDate = dayInfo.date
                                    viewModel.reloadData()
                                }
                            }.border(
                                width = 2.dp, color = ifv(
                                    viewModel.currentDateStr == dateStr(dayInfo.date), themeColor,
                                    MaterialTheme.colorScheme.surface
                                )
                            ).padding(horizontal = 2.dp).weight(1f)
                                .padding(vertical = 3.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier
                                    .width(40.dp)
                                    .height(36.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = dayInfo.day,
                                    modifier = Modifier.width(26.dp),
                                    color = dayInfo.fetchDayColor(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 10.sp
                                )
                                VerticalView(text = dayInfo.lunarDay, color = dayInfo.fetchLunarColor(), fontSize = 8.sp)
                            }
                            // This uses the same empty-day check as the tap handler, so content is
                            // rendered only for cells that can also be selected.
                            if (dayInfo.day != "") {
                                content(dayInfo.date)
                            }
                        }
                    }
                }
                Blank(5.dp)
                // An empty 1dp-tall Text with a surfaceVariant background draws a divider under
                // each week row, with 5dp of space on each side.
                Text(
                    text = "",
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .fillMaxWidth()
                        .height(1.dp)
                )
                Blank(5.dp)
            }
        }
        // This is placed after the Column in a centred Box, so the large month label at 10% alpha
        // is drawn over the grid as a faint watermark.
        Text(
            text = MyDateTool.getBigMonth(viewModel.currentDate),
            color = Color.Gray.copy(alpha = 0.1f),
            fontSize = 80.sp
        )
    }
}
