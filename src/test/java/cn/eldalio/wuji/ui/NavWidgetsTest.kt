/*
 * Composes the navigation widgets, the swipe-to-delete row and the drag-sort list inside
 * MainActivity, then drives them with clicks, semantics checks and touch gestures. show() sets the
 * activity content straight to the given lambda without a wrapping Column, so each test lays out
 * its own widgets. The callbacks write into local vars or snapshot state, and the assertions read
 * those right after each action. The swipe test steps frames by hand; the others let the main
 * clock advance on its own.
 */
package cn.eldalio.wuji.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cn.eldalio.wuji.TestServers
import cn.eldalio.wuji.main.MainActivity
import cn.eldalio.wuji.ui.component.model.kt.RangeDate
import cn.eldalio.wuji.ui.component.nav.*
import cn.eldalio.wuji.ui.component.sort.DragNDropItemsList
import cn.eldalio.wuji.util.SelectUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The nav widgets of ui/component/nav and the drag-sort list, composed with made data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NavWidgetsTest {
  /**
   * Starts the test servers before the rule launches MainActivity.
   */
  init { TestServers.start() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  private fun show(content: @Composable () -> Unit) = rule.runOnUiThread { rule.activity.setContent(content = content) }

  @Test
  fun headersTagsAndEmptyView() {
    var back = 0
    var tag = ""
    show {
      Column {
        HeaderView("详情") { back++ }
        BigHeaderView("我的物品") { TagView("新", onClick = { tag = "new" }) }
        PartTitleView("分组")
        DialogTitleView("筛选", tip = "可多选")
        // FlowTagView reports the tapped option's value, not its label: tapping 苹果 gives a.
        FlowTagView(value = "b", options = SelectUtil.initValues("苹果", "a", "香蕉", "b")) { tag = it }
        EmptyDataView("暂无数据")
      }
    }
    rule.onNodeWithContentDescription("返回").performClick()
    assertEquals(1, back)
    rule.onNodeWithText("新").performClick()
    assertEquals("new", tag)
    rule.onNodeWithText("苹果").performClick()
    assertEquals("a", tag)
    // Only PartTitleView is given 分组, yet two nodes carry that text.
    rule.onAllNodesWithText("分组").assertCountEquals(2)
    // DialogTitleView wraps its tip in parentheses.
    rule.onNodeWithText("(可多选)").assertIsDisplayed()
    rule.onNodeWithText("暂无数据").assertIsDisplayed()
  }

  @Test
  fun swipeRowsOpenOneAtATimeAndDelete() {
    val rows = mutableStateListOf("一", "二")
    show {
      Column(Modifier.verticalScroll(rememberScrollState())) {
        rows.forEach { r ->
          key(r) {
            // key(r) ties each row's swipe state to its text, so removing 二 cannot pass its state
            // to another row.
            SwipeDeleteView(sid = r, onEdit = {}, onDelete = { rows.remove(r) }, deleteMessage = "删除第${r}行？") {
              Text("第${r}行", Modifier.padding(16.dp))
            }
          }
        }
      }
    }
    // rows collapse from a background thread: frames go at a pace it can follow
    fun frames() = repeat(60) { rule.mainClock.advanceTimeByFrame(); Thread.sleep(5); rule.waitForIdle() }
    rule.mainClock.autoAdvance = false
    frames()
    // Both rows hold a 删除 node from the start. Index 0 belongs to the first row and is hidden
    // until that row is swiped.
    val delete = rule.onAllNodesWithText("删除")
    delete[0].assertIsNotDisplayed()
    rule.onNodeWithText("第一行").performTouchInput { swipeLeft() }
    frames()
    delete[0].assertIsDisplayed()
    rule.onNodeWithText("第二行").performTouchInput { swipeLeft() }
    frames()
    // Swiping the second row closes the first, so only one row is open at a time.
    delete[0].assertIsNotDisplayed()
    // Auto-advance is switched back on so the confirm dialog and the row removal settle without
    // manual frames.
    rule.mainClock.autoAdvance = true
    delete[1].assertIsDisplayed().performClick()
    rule.onNodeWithText("删除第二行？").assertExists()
    rule.onNodeWithText("确定").performClick()
    rule.onNodeWithText("第二行").assertDoesNotExist()
    // Confirming runs onDelete, which removes 二 from the backing list.
    assertEquals(listOf("一"), rows.toList())
  }

  @Test
  fun monthAndDateRangeChoosers() {
    val month = mutableStateOf("2024-01-15")
    val range = mutableStateOf(RangeDate("2024-01-01", "2024-01-31"))
    show {
      Column {
        MonthChooseView(month.value) { month.value = it }
        DateRangeChooseView("购买日期", range.value) { range.value = it }
      }
    }
    rule.onNodeWithText("2024年1月").assertIsDisplayed()
    // 下个月 keeps the day of the month: 2024-01-15 becomes 2024-02-15.
    rule.onNodeWithContentDescription("下个月").performClick()
    assertEquals("2024-02-15", month.value)
    rule.onNodeWithText("2024年2月").assertIsDisplayed()

    rule.onNodeWithText("2024-01-01~2024-01-31").performClick()
    // Confirming the range dialog without changes hands back the same range.
    rule.onNodeWithText("确定").performClick()
    assertEquals(RangeDate("2024-01-01", "2024-01-31"), range.value)
    rule.onNodeWithText("购买日期").performClick()
    // 清除 empties the range, and the row then reads 全部.
    rule.onNodeWithText("清除").performClick()
    rule.onNodeWithText("全部").assertIsDisplayed()
  }

  @Test
  fun subAppPageGoesBack() {
    show {
      val nav = rememberNavController()
      NavHost(nav, "home") {
        composable("home") { Text("首页", Modifier.clickable { nav.navigate("sub") }) }
        // The sub-app page gets the nav controller, a bottom bar, a title and its content. Its
        // back button returns to home.
        composable("sub") { SubAppMainPageView(nav, { Text("底栏") }, "子应用") { Text("子应用内容") } }
      }
    }
    rule.onNodeWithText("首页").performClick()
    rule.onNodeWithText("子应用").assertIsDisplayed()
    rule.onNodeWithText("子应用内容").assertIsDisplayed()
    rule.onNodeWithText("底栏").assertIsDisplayed()
    rule.onNodeWithContentDescription("返回").performClick()
    rule.onNodeWithText("首页").assertIsDisplayed()
  }

  @Test
  fun dragSortListReorders() {
    val items = mutableStateOf(SelectUtil.initValues("甲", "1", "乙", "2", "丙", "3"))
    var kept = listOf<String>()
    // the second list's caller keeps the order it is told of, but hands the list in unchanged
    val fixed = SelectUtil.initValues("子", "1", "丑", "2", "寅", "3")
    // The first list writes its new order back into state. The second always receives fixed, yet
    // the assertion below shows it keeps its own order internally while reporting the new one.
    show { Column { DragNDropItemsList(items.value) { items.value = it }; DragNDropItemsList(fixed) { kept = it.map { d -> d.value } } } }
    // Holding for 1 s starts the drag. Four moves of half the item's height add up to two item
    // heights; in this layout that moves the item one place down.
    val drag = { t: String ->
      rule.onNodeWithText(t).performTouchInput {
        down(center)
        advanceEventTime(1000)
        repeat(4) { moveBy(Offset(0f, height / 2f)) }
        up()
      }
    }
    drag("甲")
    assertEquals(listOf("2", "1", "3"), items.value.map { it.value })
    val top = { t: String -> rule.onNodeWithText(t).getBoundsInRoot().top }
    assertTrue(top("乙") < top("甲"))
    drag("子")
    assertEquals(listOf("2", "1", "3"), kept)
    assertTrue(top("丑") < top("子"))
  }
}
