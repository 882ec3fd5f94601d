/*
 * A test screen that draws a month calendar from a V1ViewModel and lets the user pick a day.
 * Choosing a month in MonthChooseView parses the chosen string into the model's currentDate.
 * ScheduleCalendarBodyV1View lays out model.monthInfos as week rows of day cells. Tapping a day
 * sets currentDate and calls reloadData. The selected cell is found by comparing date strings, and
 * the refresh button calls reload on the model's repository.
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

/**
 * Screen entry that gets its model from Hilt and puts oldSid text above and below the calendar
 * group.
 */
@Composable
public fun TestV1() {
    val model = hiltViewModel<V1ViewModel>()
    // This runs every time the body recomposes, not just once, so tryReload is called again on
    // each recomposition.
    model.tryReload("v1")
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("${model.oldSid}")
        GroupView(pb = 2.dp) {
            CenterRow(pv = 10.dp) {
                MonthChooseView(model.currentDateStr) {
                    // MonthChooseView is given currentDateStr and reports the chosen value back as
                    // a string, which is parsed back into currentDate here.
                    model.currentDate = parseDate(it)
                }
            }
            CalendarHeaderView(true);
            // An empty content lambda, so day cells show only the day number and the lunar label.
            ScheduleCalendarBodyV1View(model){}
        }
        Text("vv${model.oldSid}")
        LongOkButton("刷新1") {
            model.baseRepository.reload()
        }
    }
}

/**
 * Draws the day grid for viewModel.monthInfos. The caller's content lambda adds extra content
 * under each real day.
 */
@Composable
public fun ScheduleCalendarBodyV1View(
    viewModel: V1ViewModel,
    content: @Composable (Date) -> Unit
) {
    // Box stacks its children in the order they are written, so the month watermark declared after
    // the Column is drawn over the grid. Its 0.1 alpha keeps the grid readable.
    Box(
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Each element of monthInfos becomes one row of cells, followed by a spacer, a 1dp
            // divider and another spacer.
            viewModel.monthInfos.forEach { dates ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    dates.forEach { dayInfo ->


                        Column(
                            modifier = Modifier
                                .radius(4.dp)
                                .tap {
                                    // Cells with an empty day label ignore taps. They also get no
                                    // caller content, as checked again below.
                                    if (dayInfo.day != "") {
                                        // currentDate is assigned before reloadData is called. The
                                        // new value also drives the selected-border comparison on
                                        // the next recomposition.
                                        viewModel.currentDate = dayInfo.date
                                        viewModel.reloadData()
                                    }

                                }
                                .border(
                                    width = 2.dp,
                                    color = (viewModel.currentDateStr == dayInfo.date.dateStr()).ifv(
                                        themeColor,
                                        MaterialTheme.colorScheme.surface
                                    ),
                                )
                                .padding(horizontal = 2.dp)
                                .weight(1F)
                                .padding(vertical = 3.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // A fixed 40×36 dp area puts the day number and the vertical lunar
                            // label side by side, so every cell has the same content size.
                            Row(
                                modifier = Modifier
                                    .width(40.dp)
                                    .height(36.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = (dayInfo.day),
                                    modifier = Modifier
                                        .width(26.dp),
                                    color = dayInfo.fetchDayColor(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 10.sp
                                )

                                VerticalView(
                                    dayInfo.lunarDay,
                                    dayInfo.fetchLunarColor(),
                                    fontSize = 8.sp,
                                )
                            }
                            // Same check as the tap handler: caller content is only drawn for
                            // cells with a non-empty day label.
                            if (dayInfo.day != "") {
                                content(dayInfo.date)
                            }

                        }
                    }
                }
                // The two 5dp blanks give equal space above and below each week's divider.
                Blank(5.dp)
                // 1dp divider line between weeks
                Text(
                    "", modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .fillMaxWidth()
                        .height(1.dp)
                )
                Blank(5.dp)
            }
        }
        // Faint month watermark centered behind the grid
        Text(
            MyDateTool.getBigMonth(viewModel.currentDate),
            color = Color.Gray.copy(alpha = 0.1f),
            fontSize = 80.sp
        )
    }
}
