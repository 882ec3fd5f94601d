/*
 * Tests MainActivity's shell under Robolectric with native graphics: the welcome dialog and its
 * stored consent, the dark theme read from the DataStore, the hub's entries, profile editing and
 * logout, the push URL setting, local export and import, and the calendar test pages. Helpers find
 * nodes by text, scroll to them when they sit in a scrollable, and use until to wait for results
 * that land later on the main looper. Several tests read the repository's DataStore or the Room
 * daos directly to check what the screens saved.
 */
package cn.eldalio.wuji.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.compose.rememberNavController
import cn.eldalio.wuji.TestServers
import cn.eldalio.wuji.main.MainActivity
import cn.eldalio.wuji.main.setting.local.appDaos
import cn.eldalio.wuji.main.setting.user.MsgPushUrl
import cn.eldalio.wuji.main.test.TestMainView
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.until
import cn.eldalio.wuji.vm.AppSettingViewModel
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The app shell through MainActivity: start, welcome, theme, hub, profile, settings pages, calendar test pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class ShellTest {
  /**
   * Runs before the activity starts, so the app sees the server properties.
   */
  init { TestServers.start() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  private val repo get() = rule.activity.baseRepository
  private val daos get() = appDaos(rule.activity)

  /**
   * Matches substrings by default; open passes false so "个人信息" matches only a node whose whole
   * text it is.
   */
  private fun shows(t: String, sub: Boolean = true) = rule.onAllNodesWithText(t, sub).fetchSemanticsNodes().isNotEmpty()
  private fun wait(t: String) = rule.until { shows(t) }
  private fun gone(t: String) = rule.until { !shows(t) }
  /**
   * Matches the start of the latest toast, so a message with details after the prefix still
   * counts.
   */
  private fun toast(prefix: String) = rule.until { ShadowToast.getTextOfLatestToast()?.startsWith(prefix) == true }
  private fun click(t: String) {
    // Scrolls first only when the node has a scrollable ancestor, since performScrollTo fails
    // otherwise.
    if (rule.onAllNodes(hasText(t) and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()) {
      rule.onNodeWithText(t).performScrollTo()
    }
    rule.onNodeWithText(t).performClick()
  }
  /**
   * Sends back through the activity's dispatcher on the UI thread, as the system back key would.
   */
  private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
  /**
   * Reads straight from the DataStore; gives null when the key is absent.
   */
  private fun stored(key: String) = runBlocking { repo.datastore.data.first()[stringPreferencesKey(key)] }

  /**
   * Waits for the hub's "个人信息" header to go before waiting for the page's own text.
   */
  private fun open(entry: String, page: String) { click(entry); rule.until { !shows("个人信息", false) }; wait(page) }
  /**
   * Closes the welcome dialog; most tests begin with this.
   */
  private fun agree() { wait("同意"); click("同意"); gone("温馨提示") }

  /** Clicks the input row [title], types [text] into its dialog and confirms. */
  private fun input(title: String, text: String) {
    click(title)
    // Within the dialog, the one node with a set-text action is the field.
    rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(text)
    rule.onNodeWithText("确定").performClick()
    rule.waitForIdle()
  }

  /** Colour of a pixel at the right edge of the activity window, inside the page's padding; by default half-way down. */
  private fun edgePixel(y: Int? = null): Int {
    val v = rule.activity.window.decorView
    val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    rule.runOnUiThread { v.draw(Canvas(bmp)) }
    // x is 4 px in from the right edge, so the pixel shows the page background rather than
    // content.
    return bmp.getPixel(v.width - 4, y ?: (v.height / 2))
  }

  @Test
  fun welcomeShowsOnlyUntilAgreedAcrossRestarts() {
    // On the first start the hub is already composed behind the welcome dialog.
    wait("温馨提示")
    rule.onNodeWithText("我的物品").assertExists()
    agree()
    // Waits until consent is stored, so the recreated activity reads it.
    rule.until { repo.hasRegist() }
    rule.activityRule.scenario.recreate()
    wait("我的物品")
    rule.onNodeWithText("温馨提示").assertDoesNotExist()
  }

  @Test
  fun darkThemeFromStoredConfig() {
    agree()
    assertEquals(Color.White.toArgb(), edgePixel())
    // Writes the string darkTheme entry that appConfig parses, then recreates the activity so the
    // theme is read again.
    runBlocking { repo.datastore.edit { it[stringPreferencesKey("darkTheme")] = "true" } }
    rule.activityRule.scenario.recreate()
    wait("我的物品")
    // 0xFF1E1F22 is the surface colour of DarkColors, as White is the surface colour of
    // LightColors.
    rule.until { edgePixel() == Color(0xFF1E1F22).toArgb() }
    // no light bar above the page
    assertEquals(Color(0xFF1E1F22).toArgb(), edgePixel(100))
  }

  @Test
  fun hubOpensEveryPage() {
    agree()
    // An account inserted straight into the database; repo.reload() makes the hub list it under
    // its platform name.
    val dav = WebDAVUser(name = "dav", platform = "Nextcloud", url = System.getProperty("wuji.test.dav")!!,
      username = TestServers.DAV_USER, password = TestServers.DAV_PASS)
    runBlocking { daos.webDAVUserDao().insert(dav) }
    rule.runOnUiThread { repo.reload() }
    wait("Nextcloud")
    // The FAQ and both policies show their texts
    val pages = listOf(
      "我的物品" to listOf("类别"), "WebDAV账号" to listOf("添加账号"), "本地备份" to listOf("导出数据"),
      "消息推送" to listOf("新消息推送"), "常见问题" to listOf("关于我们？", "5.为什么首页不显示我的物品？"),
      "用户协议" to listOf("欢迎使用本产品", "生效日期"), "隐私政策" to listOf("App隐私政策", "剪切"),
      "Nextcloud" to listOf("WebDAV备份", "备份数据"),
    )
    for ((entry, texts) in pages) {
      // open waits for the hub to go and for the first text to show. The loop checks the rest,
      // then back returns to the hub.
      open(entry, texts[0])
      texts.forEach { wait(it) }
      back()
      wait("个人信息")
    }
  }

  @Test
  fun profileEditIsSavedThenLogoutClearsIt() {
    agree()
    // cancel shows the stored profile again
    click("编辑")
    input("昵称", "Bob")
    click("取消")
    wait("编辑")
    rule.onNodeWithText("Bob").assertDoesNotExist()
    click("编辑")
    input("昵称", "Tom")
    input("城市", "Hangzhou")
    // Saving sends the profile to the API server; the stored JSON is the server's answer.
    click("保存")
    toast("保存成功")
    wait("编辑")
    rule.onNodeWithText("Tom").assertExists()
    rule.onNodeWithText("Hangzhou").assertExists()
    val user = stored(AppSettingViewModel.LOGIN_USER)!!
    // The JSON is the assertion message, so a failure prints it.
    assertTrue(user, user.contains("\"Tom\"") && user.contains("\"Hangzhou\""))
    // Logout clears the profile fields and removes LOGIN_USER from the DataStore.
    click("退出登录")
    gone("Tom")
    rule.until { stored(AppSettingViewModel.LOGIN_USER) == null }
  }

  @Test
  fun pushUrlIsSetAndShownInUserSection() {
    agree()
    open("消息推送", "新消息推送")
    input("新消息推送", "http://127.0.0.1:5700/push")
    wait("http://127.0.0.1:5700/push")
    back()
    wait("个人信息")
    wait("http://127.0.0.1:5700/push")
    // The URL is stored under the MsgPushUrl key.
    assertEquals("http://127.0.0.1:5700/push", stored(MsgPushUrl))
  }

  @Test
  fun localImportRestoresExportAndRejectsUnreadableBackup() {
    agree()
    val dao = daos.webDAVUserDao()
    // The export is taken with only "old" stored, so importing it later brings "old" back.
    runBlocking { dao.insert(WebDAVUser(name = "old")) }
    val dir = File(rule.activity.getExternalFilesDir(null), "backup").apply { mkdirs() }
    // A file that is not valid JSON, placed with the backups so its import fails.
    File(dir, "wuji-0bad.json").writeText("{broken")
    open("本地备份", "导出数据")
    click("导出数据")
    toast("导出成功")
    // Two import buttons: one for the export and one for the broken file.
    rule.until { rule.onAllNodesWithText("导入").fetchSemanticsNodes().size == 2 }
    // Changes the database after the export, so the import has something to undo.
    runBlocking { dao.list().forEach { dao.delete(it) }; dao.insert(WebDAVUser(name = "new")) }
    // newest first: the export, then the unreadable file
    rule.onAllNodesWithText("导入")[0].performClick()
    toast("导入成功")
    assertEquals(listOf("old"), runBlocking { dao.list() }.map { it.name })
    rule.onAllNodesWithText("导入")[1].performClick()
    toast("导入失败")
    // A failed import leaves the data as it was.
    assertEquals(listOf("old"), runBlocking { dao.list() }.map { it.name })
  }

  @Test
  fun calendarTestPagesShowLunarMonthAndSwitchMonths() {
    agree()
    // Replaces the activity's content with the test view that holds the two calendar pages.
    rule.runOnUiThread { rule.activity.setContent { TestMainView(rememberNavController()) } }
    for (tab in listOf("页面1", "页面2")) {
      click(tab)
      wait(if (tab == "页面1") "刷新1" else "刷新2")
      val c = Calendar.getInstance()
      // The header is the year, "年", the month counted from 1, then "月".
      wait("${c.get(Calendar.YEAR)}年${c.get(Calendar.MONTH) + 1}月")
      // Calendar.add carries into the year, so December moves to January of the next year.
      c.add(Calendar.MONTH, 1)
      rule.onNodeWithContentDescription("下个月").performClick()
      wait("${c.get(Calendar.YEAR)}年${c.get(Calendar.MONTH) + 1}月")
      // Every month has a 28th.
      rule.onNodeWithText("28").assertExists()
      // At least seven nodes whose text contains "初" must show, which needs the lunar day names.
      assertTrue(rule.onAllNodes(hasText("初", substring = true)).fetchSemanticsNodes().size >= 7)
    }
  }
}
