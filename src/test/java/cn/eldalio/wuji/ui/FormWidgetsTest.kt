/*
 * Drives the form widgets and dialogs inside MainActivity. show() swaps in a Column holding the
 * widgets under test, each bound to a mutableStateOf holder, so assertions read back what the
 * widget reported. Dialogs open when their row label is clicked and close through confirm(), which
 * clicks 确定. Compose wheels are turned through scroll-to-index semantics. The Gregorian/lunar
 * calendar is a classic View, so the test finds it among the window manager's views and scrolls
 * its NumberPickers directly. toast() flushes Compose and the main looper before it reads the
 * latest toast.
 */
package cn.eldalio.wuji.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.NumberPicker
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.stringPreferencesKey
import cn.eldalio.wuji.TestServers
import cn.eldalio.wuji.main.MainActivity
import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView
import cn.eldalio.wuji.ui.component.form.*
import cn.eldalio.wuji.util.SelectUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The form widgets and dialogs of ui/component/form, composed with made data. */
@RunWith(RobolectricTestRunner::class)
// no width qualifier: a wider window makes a dialog holding a text field never idle (Robolectric issue 8460)
class FormWidgetsTest {
  /**
   * Starts the test servers at construction, before the rule's initialiser below and so before
   * MainActivity launches.
   */
  init { TestServers.start() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  /**
   * Label/value pairs: 苹果→a, 香蕉→b, 橙子→c. The rows show the labels, while the callbacks report the
   * values.
   */
  private val fruits = SelectUtil.initValues("苹果", "a", "香蕉", "b", "橙子", "c")

  /**
   * Replaces the whole activity content, so each call drops whatever an earlier call showed.
   */
  private fun show(content: @Composable () -> Unit) = rule.runOnUiThread { rule.activity.setContent { Column { content() } } }

  private fun confirm() = rule.onNodeWithText("确定").performClick()

  private fun toast(): String? {
    rule.waitForIdle()
    // waitForIdle settles Compose first; idle() then runs the looper tasks that post the toast.
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()
  }

  @Test
  fun inputTextAndNumberWithRangeCheck() {
    val name = mutableStateOf("")
    val count = mutableStateOf("5")
    show {
      InputItemView("名称", name.value, { name.value = it }, prompts = listOf("苹果"))
      InputNumberView("数量", count.value, { count.value = it }, unit = "个", minValue = 1, maxValue = 10)
    }
    rule.onNodeWithText("名称").performClick()
    // The prompt chip 苹果 fills the field before the dialog is confirmed.
    rule.onNodeWithText("苹果").performClick()
    confirm()
    assertEquals("苹果", name.value)

    rule.onNodeWithText("5个").performClick()
    // 20 exceeds maxValue 10, so confirming shows 不能大于10, keeps the dialog open and leaves the
    // count at 5. The value 8 then passes.
    rule.onNode(hasSetTextAction()).performTextReplacement("20")
    confirm()
    rule.onNodeWithText("不能大于10").assertExists()
    assertEquals("5", count.value)
    rule.onNode(hasSetTextAction()).performTextReplacement("8")
    confirm()
    // The row shows the confirmed value with the unit appended.
    rule.onNodeWithText("8个").assertExists()
  }

  @Test
  fun wheelPickersReportTheTurnedRows() {
    val v = List(8) { mutableStateOf("") }
    v[0].value = "a"; v[2].value = "08:30"; v[3].value = "01:00"; v[4].value = "07:00"
    v[5].value = "19:00"; v[6].value = "10:00"; v[7].value = "1:DAY"
    val end2 = mutableStateOf("11:00")
    show {
      SelectItemView("类型", v[0].value, { v[0].value = it }, fruits)
      SelfSelectItemView("状态", v[1].value, 120.dp, { v[1].value = it }, fruits)
      TimePickerItemView("时间", v[2].value) { v[2].value = it }
      TimePeriodPickerItemView("时长", v[3].value) { v[3].value = it }
      DoublePickerItemView("时段", v[4].value, v[5].value, { v[4].value = it }, { v[5].value = it })
      DoublePickerItemView2("班次", v[6].value, end2.value, { v[6].value = it }, { end2.value = it })
      RepeatConfigItemView("重复", v[7].value) { v[7].value = it }
    }
    fun pick(row: String, vararg rows: Int) {
      rule.onNodeWithText(row).performClick()
      // Indexes every scroll-to-index node on screen, so the open dialog's wheels must be the only
      // ones, in on-screen order; wheel i goes to row n.
      rows.forEachIndexed { i, n -> rule.onAllNodes(hasScrollToIndexAction())[i].performScrollToIndex(n) }
      confirm()
    }
    pick("类型", 2)
    pick("状态", 2)
    // Rows 9 and 45 are reported zero-padded as 09:45.
    pick("时间", 9, 45)
    pick("时长", 2, 15)
    // The two-time picker shows its start and end as separate rows, so each row is opened by its
    // current text.
    pick("07:00", 6, 30)
    pick("19:00", 20, 5)
    // Four wheels: start hour and minute, then end hour and minute, giving 10:15 to v[6] and 11:45
    // to end2.
    pick("班次", 10, 15, 11, 45)
    // Rows 1 and 1 turn 1:DAY into 2:WEEK, which the row shows as 每2周.
    pick("每1天", 1, 1)
    assertEquals(listOf("c", "b", "09:45", "02:15", "06:30", "20:05", "10:15", "2:WEEK"), v.map { it.value })
    assertEquals("11:45", end2.value)
    rule.onNodeWithText("橙子").assertExists()
    rule.onNodeWithText("每2周").assertExists()
  }

  @Test
  fun multiSelectNeedsItsMinimumCount() {
    val tags = mutableStateOf("")
    show { MultiSelectItemView("标签", tags.value, { tags.value = it }, fruits, maxCount = 2, minCount = 2) }
    rule.onNodeWithText("标签").performClick()
    rule.onNodeWithText("橙子").performClick()
    // A single choice is below minCount 2, so confirming only raises a toast and leaves tags
    // empty.
    confirm()
    assertEquals("最少选择2个", toast())
    assertEquals("", tags.value)
    rule.onNodeWithText("苹果").performClick()
    // With 橙子 and 苹果 chosen, maxCount 2 keeps 香蕉 out. The result is a^c, which is option order,
    // not click order (c was picked first). The row joins the labels with a comma instead.
    rule.onNodeWithText("香蕉").performClick()
    confirm()
    assertEquals("a^c", tags.value)
    rule.onNodeWithText("苹果,橙子").assertExists()
  }

  @Test
  fun switchAndAdder() {
    val on = mutableStateOf(false)
    val times = mutableStateOf(1)
    show {
      SwitchItemView("提醒", on.value) { on.value = it }
      AdderView("次数", times.value, 1, 2) { times.value = it }
    }
    rule.onNode(isToggleable()).performClick()
    assertTrue(on.value)
    // From 1, two clicks on this tag stop at the cap of 2. The other tag then lowers the value
    // back to the minimum, 1. Both tags sit in the unmerged tree.
    repeat(2) { rule.onNodeWithTag("icon59923", true).performClick() }
    assertEquals(2, times.value)
    rule.onNodeWithTag("icon61871", true).performClick()
    rule.onNodeWithText("1").assertExists()
  }

  private fun wheels(): List<NumberPicker> {
    // Depth-first search through each window's views, returning the first calendar found.
    fun find(v: View): GregorianLunarCalendarView? =
      v as? GregorianLunarCalendarView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val cal = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { find(it) }
    // Each direct child of the calendar is a wheel; the three are year, month and day, in that
    // order.
    return (0 until cal.childCount).map { cal.getChildAt(it) as NumberPicker }
  }

  // a finger turns the wheel up by one row
  private fun turn(wheel: Int) {
    rule.waitForIdle()
    // A NumberPicker shows three rows, so scrolling by minus a third of its height moves the wheel
    // one row up.
    rule.runOnUiThread { wheels()[wheel].let { it.scrollBy(0, -it.height / 3) } }
  }

  @Test
  fun gregorianAndLunarDatePickers() {
    val day = mutableStateOf("2024-01-15")
    val lunar = mutableStateOf("2024-02-10")
    show {
      DatePickerItemView("日期", day.value) { day.value = it }
      LunarDatePickerItemView("农历", lunar.value) { lunar.value = it }
    }
    rule.onNodeWithText("日期").performClick()
    // Wheel 2 is the day, so one row takes 2024-01-15 to 2024-01-16.
    turn(2)
    confirm()
    assertEquals("2024-01-16", day.value)

    rule.onNodeWithText("农历").performClick()
    rule.waitForIdle()
    // The stored value 2024-02-10 opens on 2024年, 正月, 初一. The string therefore holds a Gregorian
    // date shown in lunar terms, and one more day stores 2024-02-11.
    assertEquals(listOf("2024年", "正月", "初一"), wheels().map { it.displayedValues[it.value] })
    turn(2)
    confirm()
    assertEquals("2024-02-11", lunar.value)
  }

  @Test
  fun colourPickerKeepsFavourites() {
    val colour = mutableStateOf("#FF0000")
    show { ColorPickerItemView("颜色", colour.value) { colour.value = it } }
    rule.onNodeWithText("颜色").performClick()
    // Lower-case hex input comes back upper-cased as #00FF00.
    rule.onNode(hasSetTextAction()).performTextReplacement("#00ff00")
    rule.onNodeWithContentDescription("收藏").performClick()
    assertEquals("收藏成功", toast())
    confirm()
    assertEquals("#00FF00", colour.value)
    val store = rule.activity.baseRepository.datastore
    // The favourite is written to the activity's DataStore under collect_colors. The wait reads
    // that store with runBlocking until the value lands.
    rule.waitUntil(5000) { runBlocking { store.data.first()[stringPreferencesKey("collect_colors")] } == "#00FF00" }
    // a tapped favourite shows in the hex field
    rule.onNodeWithText("颜色").performClick()
    rule.onNode(hasSetTextAction()).performTextReplacement("#0000ff")
    // Inside the dialog, a favourite is the only clickable that is not the hex field, a dialog
    // button or the 收藏 button.
    val favourite = hasClickAction() and hasAnyAncestor(isDialog()) and !hasSetTextAction() and
      !hasText("确定") and !hasText("取消") and !hasContentDescription("收藏")
    // Exactly one such node means the single saved colour is listed.
    rule.waitUntil(5000) { rule.onAllNodes(favourite).fetchSemanticsNodes().size == 1 }
    rule.onNode(favourite).performClick()
    rule.onNode(hasSetTextAction() and hasText("#00FF00")).assertExists()
  }

  @Test
  fun actionSheetThenDeleteDialog() {
    val sheet = mutableStateOf(true)
    val ask = mutableStateOf(false)
    var deleted = false
    show {
      // The sheet hands back the chosen option's value; del sets ask, and ask brings up
      // DeleteDialog.
      ActionSheetView(sheet, SelectUtil.initValues("编辑", "edit", "删除", "del"), "操作") { ask.value = it == "del" }
      if (ask.value) DeleteDialog("删掉这条？", { deleted = true; ask.value = false }, { ask.value = false })
    }
    rule.onNodeWithText("删除").performClick()
    // Choosing an option also closes the sheet, so its title 操作 disappears.
    rule.onNodeWithText("操作").assertDoesNotExist()
    rule.onNodeWithText("删掉这条？").assertExists()
    confirm()
    assertTrue(deleted)
    rule.onNodeWithText("删掉这条？").assertDoesNotExist()
  }
}
