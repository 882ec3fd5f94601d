/*
 * Renders each chart composable under Robolectric's native graphics mode in a 360×640dp window and
 * judges the output by counting pixels of given colours in a bitmap of the activity's decor view.
 * pixels() is the shared probe: it idles the main looper, draws the window and hands the
 * coordinates of exact colour matches to a measure function, so a test can count pixels, count
 * distinct rows or filter by x. Every test turns off the main clock's auto-advance and steps one
 * frame per waitUntil poll, so animations move only as fast as the checks run. Text such as labels
 * and the empty view is checked through the semantics tree alongside the pixels.
 */
package cn.eldalio.wuji.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import cn.eldalio.wuji.ui.graph.*
import cn.eldalio.wuji.ui.graph.model.LineGraphData
import cn.eldalio.wuji.ui.graph.model.LineGraphItem
import cn.eldalio.wuji.ui.graph.model.PieGraphData
import cn.eldalio.wuji.ui.graph.model.PieGraphItem
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.color
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The charts of ui/graph draw the data they are given; without data they show the empty view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChartsTest {
  @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

  /**
   * Builds a series with one item per value, labelled by position: values 3f, 5f, 2f, 4f give 1日,
   * 2日, 3日, 4日. 元, the name and the colour string pass through unchanged.
   */
  private fun days(name: String, color: String, vararg values: Float) =
    LineGraphData(values.mapIndexed { i, v -> LineGraphItem("${i + 1}日", v) }, "元", name, color)

  // how many pixels of the window are painted exactly in this colour, or what measure makes of their (x, y)
  private fun pixels(c: Color, measure: (List<Pair<Int, Int>>) -> Int = { it.size }): Int {
    // The count is written inside the UI-thread block and read after it returns, so it lives
    // outside the lambda.
    var n = 0
    rule.runOnUiThread {
      // Runs 50 ms of queued main-looper work on Robolectric's clock before drawing, so posted
      // layout and draw work is applied first.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      val root = rule.activity.window.decorView
      // ARGB_8888 keeps full 32-bit pixels, so a pixel can equal Color.toArgb() exactly.
      val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bmp))
      val px = IntArray(bmp.width * bmp.height)
      bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
      // The array is row-major, so index i maps to (i % width, i / width); at 360dp and xhdpi the
      // width is 720 px, and index 1441 becomes (1, 2). Only exact matches count, so blended edge
      // pixels are left out.
      n = measure(px.indices.filter { px[it] == c.toArgb() }.map { it % bmp.width to it / bmp.width })
    }
    return n
  }

  @Test
  fun chartsDrawGivenData() {
    val spend = days("支出", "#00AA00", 3f, 5f, 2f, 4f)
    val earn = days("收入", "#AA00AA", 6f, 1f, 4f, 2f)
    val pie = PieGraphData(listOf(PieGraphItem("餐饮", "75", "#FF8800"), PieGraphItem("交通", "25", "#0088FF")), "元")
    // Each entry holds the chart, the colours that must each reach more than 200 pixels, and an
    // optional text that must exist once they do.
    val charts = listOf<Triple<@Composable () -> Unit, List<Color>, String?>>(
      Triple({ GraphBarView(spend) }, listOf(themeColor), null),
      Triple({ GraphLineView(spend) }, listOf(themeColor), null),
      Triple({ GroupBarView(listOf(spend, earn)) }, listOf(themeColor, deleteColor), null),
      Triple({ GroupLineView(1, listOf(spend, earn)) }, listOf(color("#00AA00"), color("#AA00AA")), "收入"),
      Triple({ PieGraph(1, pie) }, listOf(color("#FF8800"), color("#0088FF")), "(75%)"),
      Triple({ PieGraph2(1, pie) }, listOf(color("#FF8800"), color("#0088FF")), "25%"),
    )
    // Changing the index recomposes; key() gives each chart a fresh composition, so remembered
    // state from the previous chart does not carry over.
    val shown = mutableIntStateOf(0)
    rule.setContent { key(shown.intValue) { charts[shown.intValue].first() } }
    // Vico builds each animation frame off the main thread: frames go at a pace it can follow
    rule.mainClock.autoAdvance = false
    charts.forEachIndexed { i, (_, colors, text) ->
      rule.runOnUiThread { shown.intValue = i }
      // Each poll advances one frame and redraws the whole window. The 200-pixel threshold keeps
      // stray matches from passing, and the 20 s timeout is real time.
      colors.forEach { c -> rule.waitUntil("chart $i paints $c", 20_000) { rule.mainClock.advanceTimeByFrame(); pixels(c) > 200 } }
      text?.let { rule.onNodeWithText(it).assertExists() }
      // No chart that has data may show the empty-data text.
      rule.onNodeWithText("暂无数据").assertDoesNotExist()
    }
  }

  @Test
  fun barChartLabelsDaysAndMarksPressedBar() {
    rule.setContent { GraphBarView(days("支出", "#00AA00", 3f, 5f, 2f, 4f)) }
    rule.mainClock.autoAdvance = false
    rule.waitUntil("bars", 20_000) { rule.mainClock.advanceTimeByFrame(); pixels(themeColor) > 200 }
    // axis text right of the value labels: the day labels under the bars
    assertTrue(pixels(Color(0xFF212121)) { it.count { p -> p.first > 180 } } > 150)
    // Presses without releasing at 40% of the width and 300 px down. The marker counts as shown
    // once the light scheme's surfaceVariant covers more than 1000 pixels.
    rule.onRoot().performTouchInput { down(Offset(width * 0.4f, 300f)) }
    rule.waitUntil("marker", 5_000) { rule.mainClock.advanceTimeByFrame(); pixels(lightColorScheme().surfaceVariant) > 1000 }
  }

  @Test
  fun groupChartsFollowNewValues() {
    val zigzag = listOf(days("支出", "#00AA00", 3f, 5f, 2f, 4f), days("收入", "#AA00AA", 6f, 1f, 4f, 2f))
    val data = mutableStateOf(zigzag)
    val line = mutableStateOf(false)
    // Round 0 shows the group bar chart and round 1 the group line chart; the same data state
    // feeds both.
    rule.setContent { if (line.value) GroupLineView(1, data.value) else GroupBarView(data.value) }
    rule.mainClock.autoAdvance = false
    // the second series spans most of the chart's height, then a thin band once its values level out
    listOf(deleteColor, color("#AA00AA")).forEachIndexed { i, c ->
      rule.runOnUiThread { data.value = zigzag; line.value = i == 1 }
      // The measure counts the distinct y rows that hold the colour. The zigzag series must cover
      // more than 200 rows; after the level data of 1f per day it must cover fewer than 100.
      rule.waitUntil("chart $i spans", 20_000) { rule.mainClock.advanceTimeByFrame(); pixels(c) { it.distinctBy { p -> p.second }.size } > 200 }
      rule.runOnUiThread { data.value = listOf(days("支出", "#00AA00", 9f, 9f, 9f, 9f), days("收入", "#AA00AA", 1f, 1f, 1f, 1f)) }
      rule.waitUntil("chart $i levels", 20_000) { rule.mainClock.advanceTimeByFrame(); pixels(c) { it.distinctBy { p -> p.second }.size } < 100 }
    }
  }

  @Test
  fun emptyDataShowsEmptyView() {
    rule.setContent {
      Column {
        GraphBarView(LineGraphData())
        GraphLineView(LineGraphData())
        GroupBarView(listOf())
        GroupLineView(1, listOf())
        PieGraph(1, PieGraphData())
        PieGraph2(1, PieGraphData())
      }
    }
    // all but GroupBarView, which draws nothing at all without data
    rule.onAllNodesWithText("暂无数据").assertCountEquals(5)
  }
}
