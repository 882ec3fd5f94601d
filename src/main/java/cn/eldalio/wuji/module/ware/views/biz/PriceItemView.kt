/*
 * Renders a numeric string as an amount scaled to 亿 or 万 when it is large, with the unit and an
 * optional label beside it. PriceItemView lays the label and amount in one bottom-aligned row in
 * the theme accent color, while StatItemView stacks a bold white label above a white amount row.
 * Both choose the branch from MyDataTool.getPriceWithFloat called with 0. They build the shown
 * number by calling it again with 2 and passing the result to MyDataTool.toFixed with 2.
 */
package cn.eldalio.wuji.module.ware.views.biz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.MyDataTool

/**
 * Inline price: the label, scaled amount and unit share one row. Bottom alignment keeps the small
 * 10sp label and unit text on the baseline of the larger amount text.
 */
@Composable
fun PriceItemView(
    price: String,
    prefix: String = "", // 标题
    suffix: String = "元", // 后缀
    fontSize: Int = 0
) {
    /**
     * 价格规则
     * 大于一亿 显示 亿 使用强调色
     * 大于十万 不大于一亿  显示 万 使用强调色
     * 不大于十万 显示元 使用强调色
     */
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = prefix,
            modifier = Modifier.padding(end = 2.dp), color = MaterialTheme.colorScheme.tertiary,
            fontSize = 10.sp
        )
        // Both thresholds are strict, so exactly 100000000 falls into the 万 branch and exactly
        // 100000 falls to the plain branch.
        if (MyDataTool.getPriceWithFloat(price, 0) > 100000000) {
            // Dividing by 10000 twice expresses the amount in 亿; for example 250000000 becomes 2.5
            // before toFixed formats it to two places.
            Text(
                text = MyDataTool.toFixed(
                    MyDataTool.getPriceWithFloat(price, 2) / 10000 / 10000,
                    2
                ), color = themeColor, fontSize = fontSize.sp
            )
            // The unit is prepended to suffix, so the default suffix yields 亿元 and an empty suffix
            // leaves only 亿.
            Text(
                text = "亿" + suffix, modifier = Modifier.padding(start = 2.dp),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 10.sp
            )
        } else if (MyDataTool.getPriceWithFloat(price, 0) > 100000) {
            // For example 150000 is over 100000, so it becomes 15 in units of 万, followed by 万
            // plus suffix.
            Text(
                text = MyDataTool.toFixed(MyDataTool.getPriceWithFloat(price, 2) / 10000, 2),
                color = themeColor, fontSize = fontSize.sp, fontWeight = FontWeight.Normal
            )
            Text(
                text = "万" + suffix, modifier = Modifier.padding(start = 2.dp),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 10.sp
            )
        } else {
            // Up to and including 100000 the amount is shown unscaled and only formatted to two
            // places.
            Text(
                text = MyDataTool.toFixed(MyDataTool.getPriceWithFloat(price, 2), 2),
                color = themeColor, fontSize = fontSize.sp
            )
            Text(
                text = suffix, modifier = Modifier.padding(start = 2.dp),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 10.sp
            )
        }
    }
}


/**
 * Statistic tile: a full-width, centered column with the label on top and the scaled amount below,
 * all in white. The amount defaults to 22sp.
 */
@Composable
fun StatItemView(
    value: String,
    prefix: String = "", // 标题
    suffix: String = "元", // 后缀
    fontSize: Int = 22,
    digit: Boolean = false // 整数, 不显示小数
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = prefix,
            modifier = Modifier.padding(end = 10.dp), color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
        Row(verticalAlignment = Alignment.Bottom) {
            // Same thresholds and scaling as PriceItemView, so both views show a given value in
            // the same unit.
            if (MyDataTool.getPriceWithFloat(value, 0) > 100000000) {
                Text(
                    text = MyDataTool.toFixed(
                        MyDataTool.getPriceWithFloat(value, 2) / 10000 / 10000,
                        2
                    ),
                    color = Color.White,
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = "亿" + suffix,
                    modifier = Modifier.padding(start = 2.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            } else if (MyDataTool.getPriceWithFloat(value, 0) > 100000) {
                Text(
                    text = MyDataTool.toFixed(MyDataTool.getPriceWithFloat(value, 2) / 10000, 2),
                    color = Color.White,
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = "万" + suffix,
                    modifier = Modifier.padding(start = 2.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            } else {
                // digit only takes effect here, where the raw value string is shown as given with
                // no parsing or formatting. In the 万 and 亿 branches the amount is formatted to two
                // places whatever digit is.
                Text(
                    text = if (digit) value else MyDataTool.toFixed(MyDataTool.getPriceWithFloat(value, 2), 2),
                    color = Color.White,
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = suffix,
                    modifier = Modifier.padding(start = 2.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
