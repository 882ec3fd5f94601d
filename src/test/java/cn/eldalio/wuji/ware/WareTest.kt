/*
 * Runs the ware module end to end through MainActivity: press 同意, open 我的物品, then add catalogs and
 * wares through the forms and check the home list, filters, sort, detail, edit, delete and display
 * settings. The helpers build on one another. click() waits for the i-th matching node, tries to
 * scroll to it and clicks it. tap, press and ok narrow the match by text plus click action, button
 * role, or 确定 inside a dialog. fill and pick open a row's dialog, set its text field or wheel,
 * then confirm. toast() clears Robolectric's toast record before the action, so only toasts raised
 * by that action count.
 */
package cn.eldalio.wuji.ware

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.NumberPicker
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.room.Room
import cn.eldalio.wuji.TestServers
import cn.eldalio.wuji.main.MainActivity
import cn.eldalio.wuji.module.ware.WareDatabase
import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView
import cn.eldalio.wuji.until
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The ware module (hub entry 我的物品) used through MainActivity. */
@RunWith(RobolectricTestRunner::class)
// no size qualifier: a sized window makes a dialog holding a text field never idle (Robolectric issue 8460)
class WareTest {
  init { TestServers.start() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  /**
   * Matches nodes whose role is Button, so press() hits the button rather than a same-text label.
   */
  private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
  private val inDialog = hasAnyAncestor(isDialog())


  /**
   * Counts merged-tree nodes with exactly this text; zero means absent.
   */
  private fun count(t: String) = rule.onAllNodesWithText(t).fetchSemanticsNodes().size
  private fun seen(vararg t: String) = t.forEach { rule.until { count(it) > 0 } }
  private fun gone(t: String) = rule.until { count(t) == 0 }
  /**
   * The y of the first node with this text, compared across calls to check list order.
   */
  private fun top(t: String) = rule.onAllNodesWithText(t)[0].fetchSemanticsNode().positionInRoot.y

  private fun click(m: SemanticsMatcher, i: Int = 0) {
    rule.until { rule.onAllNodes(m).fetchSemanticsNodes().size > i }
    val n = rule.onAllNodes(m)[i]
    // Scrolling is tried first so off-screen rows can be clicked. If the scroll fails, for example
    // because no scrollable ancestor exists, the click still goes ahead.
    runCatching { n.performScrollTo() }
    n.performClick()
    rule.waitForIdle()
  }

  private fun tap(t: String) = click(hasText(t) and hasClickAction())
  private fun press(t: String) = click(hasText(t) and button)
  private fun ok() = click(hasText("确定") and inDialog)

  /** A bottom tab: the last node with its label. */
  private fun tab(t: String) {
    seen(t)
    // A label such as 添加 can also appear as a button on the page, and the tab is taken as the last
    // match.
    rule.onAllNodesWithText(t).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
    rule.waitForIdle()
  }

  private fun fill(row: String, v: String) {
    tap(row)
    rule.onNode(hasSetTextAction() and inDialog).performTextReplacement(v)
    ok()
  }

  private fun pick(row: String, index: Int) {
    tap(row)
    rule.onNode(hasScrollToIndexAction() and inDialog).performScrollToIndex(index)
    ok()
  }

  private fun toast(text: String, action: () -> Unit) {
    ShadowToast.reset()
    action()
    rule.until { ShadowToast.showedToast(text) }
  }

  private fun open() {
    press("同意")
    tap("我的物品")
    seen("总物价")
  }

  private fun addCatalog(name: String) {
    tab("类别")
    press("添加")
    seen("添加类别")
    fill("类别名称", name)
    toast("添加成功") { press("保存") }
    seen(name)
  }

  /** Turns the year wheel of the open date dialog back by one. */
  private fun yearBack() {
    fun find(v: View): GregorianLunarCalendarView? =
      v as? GregorianLunarCalendarView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    rule.waitForIdle()
    rule.runOnUiThread {
      val cal = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { find(it) }
      (cal.getChildAt(0) as NumberPicker).let { it.scrollBy(0, it.height / 3) }
    }
  }

  /** state/catalog: wheel rows; period: installment bank and times. */
  private fun addWare(name: String, price: String, state: Int = 0, catalog: Int = 0, yearAgo: Boolean = false, period: Pair<String, String>? = null) {
    tab("添加")
    seen("添加物品")
    fill("物品名称", name)
    fill("物品价格", price)
    tap("购买日期")
    if (yearAgo) yearBack()
    ok()
    pick("购买方式", if (period == null) 0 else 1)
    period?.let { fill("分期平台", it.first); fill("分期次数", it.second) }
    pick("物品状态", state)
    pick("类别", catalog)
    toast("添加成功") { press("保存") }
    seen("总物价", name)
  }

  /** 手机 300 bought today, in use, catalog 电子; 台灯 100.5 bought a year ago, unopened, catalog 家居. */
  private fun twoWares() {
    addCatalog("电子")
    addCatalog("家居")
    addWare("手机", "300")
    addWare("台灯", "100.5", state = 2, catalog = 1, yearAgo = true)
  }

  @Test
  fun tabsAndCatalogsAddEditReorder() {
    open()
    seen("你还没有添加物品喔")
    tab("添加"); seen("添加物品")
    tab("设置"); seen("主页默认显示搜索")
    tab("首页"); seen("总物价")
    addCatalog("数码")
    addCatalog("家居")
    tap("数码")
    seen("编辑类别")
    fill("类别名称", "电子")
    toast("编辑成功") { press("保存") }
    seen("电子"); gone("数码")
    assertTrue(top("电子") < top("家居"))
    tap("排序")
    rule.onNode(hasText("电子") and inDialog, useUnmergedTree = true).performTouchInput {
      down(center)
      advanceEventTime(1000)
      repeat(10) { advanceEventTime(20); moveBy(Offset(0f, 8f)) }
      up()
    }
    ok()
    rule.until { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() && top("家居") < top("电子") }
  }

  @Test
  fun addListFilterAndSort() {
    open()
    tab("添加")
    toast("物品名称不能为空") { press("保存") }
    twoWares()
    // Counts the days between one year ago and today.
    val days = ChronoUnit.DAYS.between(LocalDate.now().minusYears(1), LocalDate.now())
    // 300 + 100.5 gives 400.50 across 2 wares. The third figure is 300 + 100.5 / days in two
    // places: with 365 days it is 300.28.
    seen("400.50", "2", "%.2f".format(300 + 100.5 / days))
    assertEquals(0, count("2.00"))
    // default sort: newest purchase first
    assertTrue(top("手机") < top("台灯"))

    val search = hasSetTextAction() and !inDialog
    // The search applies only after the 搜索 icon is tapped. The total and count then drop to 300.00
    // and 1.
    rule.onNode(search).performTextReplacement("手机")
    rule.onNodeWithContentDescription("搜索").performClick()
    gone("台灯"); gone("400.50"); seen("300.00", "1")
    rule.onNode(search).performTextReplacement("")
    rule.onNodeWithContentDescription("搜索").performClick()
    seen("台灯")

    // Filter row 3 keeps only 台灯, which was added with state row 2. The row then reads 未拆封, and
    // picking row 0 clears the filter.
    pick("物品状态", 3)
    gone("手机"); seen("台灯")
    pick("未拆封", 0)
    // Category filter row 1 keeps only 手机, added under form row 0, 电子.
    pick("物品分类", 1)
    gone("台灯"); seen("手机")
    pick("电子", 0)
    seen("台灯", "手机")
    tap("购买日期")
    // Switches the date-range picker to text entry, which takes MMddyyyy. The start is 400 days
    // ago and the end 100 days ago, so 台灯 (a year ago) falls inside and 手机 (today) does not.
    rule.onNodeWithContentDescription("Switch to text input mode").performClick()
    val md = DateTimeFormatter.ofPattern("MMddyyyy")
    listOf(400L, 100L).forEachIndexed { i, d -> rule.onAllNodes(hasSetTextAction() and inDialog)[i].performTextReplacement(LocalDate.now().minusDays(d).format(md)) }
    ok()
    gone("手机"); seen("台灯")
    tap("购买日期")
    press("清除")
    seen("台灯", "手机")

    // Sort row 3 is ascending total price, so 台灯 at 100.5 moves above 手机 at 300.
    pick("购买日期降序", 3)
    seen("物品总价升序")
    assertTrue(top("台灯") < top("手机"))
  }

  @Test
  fun detailInstallmentEditAndDelete() {
    open()
    addCatalog("电子")
    addWare("手机", "300")
    addWare("台灯", "100.5", period = "花呗" to "6")
    tap("台灯")
    seen("物品详情", "100.5元", "分期")
    tap("编辑")
    seen("编辑物品", "花呗", "6次")
    val db = Room.databaseBuilder(rule.activity, WareDatabase::class.java, "Ware2").build()
    // Opens the module's Room file Ware2 and queries it on another thread, because Robolectric
    // runs the test on the main thread. The stored periodConfig must hold bank and times as JSON
    // string fields.
    val stored = Executors.newSingleThreadExecutor().submit<String> { runBlocking { db.wareDataDao().list() }.first { it.name == "台灯" }.periodConfig }.get()
    db.close()
    // The stored string doubles as the failure message.
    assertTrue(stored, "\"bank\":\"花呗\"" in stored && "\"times\":\"6\"" in stored)
    fill("物品名称", "台灯Pro")
    toast("编辑成功") { press("保存") }
    seen("总物价", "台灯Pro")
    gone("台灯")

    tab("类别")
    tap("电子")
    press("删除")
    // A catalog that still holds wares refuses deletion with this toast. The back press below
    // leaves the catalog page.
    toast("该分类下有物品，禁止删除") { ok() }
    rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    tab("首页")

    tap("手机")
    seen("物品详情")
    tap("删除")
    seen("真的要删除吗？")
    ok()
    gone("手机")
    tap("台灯Pro")
    tap("编辑")
    // A ware can also be deleted from its edit page; with none left, the empty-list text appears.
    press("删除")
    ok()
    seen("你还没有添加物品喔")

    tab("类别")
    tap("电子")
    press("删除")
    // Now that 电子 has no wares, its deletion goes through.
    ok()
    seen("物品类别")
    gone("电子")
  }

  @Test
  fun displaySettingsApplyToHome() {
    open()
    twoWares()
    seen("关键词")
    assertTrue(top("手机") < top("台灯"))
    rule.onNodeWithContentDescription("设置").performClick()
    seen("个性化设置")
    pick("默认排序方式", 2)
    seen("物品总价升序")
    click(isToggleable() and inDialog)
    // list number size 14 -> 15
    rule.onAllNodes(hasTestTag("icon59923") and inDialog, true)[1].performClick()
    toast("保存成功") { press("保存") }
    gone("个性化设置")
    gone("关键词")
    rule.until { top("台灯") < top("手机") }
    val layout = mutableListOf<TextLayoutResult>()
    // Reads the text layout through the GetTextLayoutResult semantics action to check the applied
    // list font size.
    rule.onNode(hasText("100.50"), true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
    assertEquals(15.sp, layout[0].layoutInput.style.fontSize)

    // a change dismissed without saving is dropped: header font stays 22
    rule.onNodeWithContentDescription("设置").performClick()
    seen("个性化设置")
    // Raises the first adjustable value, the header font, to 23. Closing the sheet without saving
    // must leave 22 in the settings tab.
    rule.onAllNodes(hasTestTag("icon59923") and inDialog, true)[0].performClick()
    seen("23")
    dismissSheet()
    tab("设置")
    seen("22")
    assertEquals(0, count("23"))

    // filters opened from the header stay shown while one applies, also after a detail sheet closes
    tab("首页")
    // The first node with this tag in the unmerged tree opens the filters.
    rule.onAllNodes(hasTestTag("icon61668"), true)[0].performClick()
    pick("物品状态", 3)
    gone("手机")
    tap("台灯")
    seen("物品详情")
    dismissSheet()
    seen("未拆封", "关键词")
  }

  /** Taps above a bottom sheet, which closes it. */
  private fun dismissSheet() {
    rule.onAllNodes(isDialog())[0].performTouchInput { this.click(Offset(centerX, 20f)) }
    // The sheet counts as closed once no dialog node remains.
    rule.until { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
  }
}
