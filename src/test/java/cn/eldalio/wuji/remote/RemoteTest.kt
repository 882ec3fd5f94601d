/*
 * Drives MainActivity's WebDAV account, backup, cloud binding and profile screens through Compose
 * test calls, against the servers TestServers starts. Helpers tap nodes by visible text, fill text
 * dialogs, and use until to wait on toasts or node counts, since saves, network replies and
 * DataStore writes finish later on the main looper. Every test first accepts the welcome dialog in
 * open. The profile test checks the API server's request log as well as the screen.
 */
package cn.eldalio.wuji.remote

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.stringPreferencesKey
import cn.eldalio.wuji.TestServers
import cn.eldalio.wuji.TestServers.DAV_PASS
import cn.eldalio.wuji.TestServers.DAV_USER
import cn.eldalio.wuji.main.MainActivity
import cn.eldalio.wuji.main.setting.local.appDaos
import cn.eldalio.wuji.until
import cn.eldalio.wuji.vm.AppSettingViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** WebDAV accounts, backup and Jianguoyun bind against the local WebDAV server; the remote APIs. */
@RunWith(RobolectricTestRunner::class)
// no width qualifier: a wider window makes a dialog holding a text field never idle (Robolectric issue 8460)
class RemoteTest {
  /**
   * Must run before the rule starts the activity, so the app sees the server properties.
   */
  init { TestServers.start() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  /**
   * Read on each use, after TestServers has set it.
   */
  private val dav get() = System.getProperty("wuji.test.dav")!!

  /**
   * Counts nodes whose whole text equals text; substring matches don't count.
   */
  private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

  /**
   * i picks among equal labels, such as several "备份" buttons. performScrollTo fails for a node
   * outside a scroll container, hence runCatching.
   */
  private fun tap(text: String, i: Int = 0) {
    val node = rule.onAllNodesWithText(text)[i]
    runCatching { node.performScrollTo() }
    node.performClick()
    rule.waitForIdle()
  }

  private fun back() {
    rule.onAllNodesWithContentDescription("返回")[0].performClick()
    rule.waitForIdle()
  }

  /**
   * Opens the field's row, replaces the text of the editable node inside the dialog, and confirms.
   */
  private fun fill(label: String, value: String) {
    tap(label)
    rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(value)
    tap("确定")
  }

  /**
   * Resets the toast record first, so an earlier toast with the same text can't satisfy the wait.
   */
  private fun expectToast(text: String, action: () -> Unit) {
    ShadowToast.reset()
    action()
    rule.until { ShadowToast.showedToast(text) }
  }


  private fun seen(text: String) = rule.until { count(text) > 0 }

  /** Agrees to the welcome dialog and opens the hub entry [entry]. */
  private fun open(entry: String) {
    tap("同意")
    tap(entry)
  }

  private fun addAccount(name: String) {
    tap("添加账号")
    fill("名称", name)
    fill("地址", dav)
    fill("账号", DAV_USER)
    fill("密码", DAV_PASS)
    expectToast("保存成功") { tap("保存") }
  }

  /**
   * The log that TestServers writes for the API server. The tests look only at text added after a
   * saved length.
   */
  private fun apiLog() = File("target/api_server.py.log").readText()

  @Test
  fun invalidAccountAndWrongPassword() {
    open("WebDAV账号")
    tap("添加账号")
    // An empty form is refused with the address prompt.
    expectToast("请输入地址") { tap("保存") }
    listOf("名称" to "bad", "地址" to dav, "账号" to DAV_USER, "密码" to "wrong").forEach { fill(it.first, it.second) }
    // A wrong password gets the message that send raises on a 401 answer.
    expectToast("账号或密码错误") { tap("保存") }
    // kept as not connected; its backups can't be listed with that password
    back()
    seen("bad")
    // From the list, that account's backup button fails with the same login error.
    expectToast("账号或密码错误") { tap("备份") }
  }

  @Test
  fun addTwoAccountsAndEditOne() {
    open("WebDAV账号")
    addAccount("alpha")
    seen("alpha")
    addAccount("beta")
    seen("beta")
    // Adding beta must not duplicate alpha's row.
    assertTrue(count("alpha") == 1)
    // The first edit button is alpha's. After the rename there are still two rows, each with an
    // edit button.
    tap("编辑", 0)
    fill("名称", "gamma")
    expectToast("保存成功") { tap("保存") }
    seen("gamma")
    assertTrue(count("alpha") == 0 && count("beta") == 1 && count("编辑") == 2)
  }

  @Test
  fun backupChangeAndRestore() {
    open("WebDAV账号")
    addAccount("alpha")
    seen("alpha")
    tap("备份")
    expectToast("备份成功") { tap("备份数据") }
    // Exactly one backup file whose name contains "wuji-" appears on the backup page.
    rule.until { rule.onAllNodes(hasText("wuji-", substring = true)).fetchSemanticsNodes().size == 1 }
    back()
    addAccount("beta")
    seen("beta")
    // Both accounts use the same server and login, so beta's backup page lists the file saved
    // through alpha.
    tap("备份", 0)
    seen("恢复")
    expectToast("恢复成功") { tap("恢复") }
    back()
    // That backup was made when only alpha existed, so restoring it removes beta's row.
    rule.until { count("beta") == 0 }
    assertTrue(count("alpha") == 1)
  }

  @Test
  fun bindJianguoyun() {
    open("WebDAV账号")
    tap("绑定坚果云")
    fill("坚果云账号", DAV_USER)
    fill("应用密码", "wrong")
    // The cloud binding form shows the same 401 message.
    expectToast("账号或密码错误") { tap("绑定") }
    fill("应用密码", DAV_PASS)
    expectToast("绑定成功") { tap("绑定") }
    seen("坚果云")
    // the hub lists it as the default account (master node)
    back()
    seen("主节点")
    // Exactly one row for the bound account, shown as connected.
    assertTrue(count("坚果云") == 1 && count("已连接") == 1)
    // binding the same account again keeps its one row
    tap("WebDAV账号")
    tap("绑定坚果云")
    fill("坚果云账号", DAV_USER)
    fill("应用密码", DAV_PASS)
    expectToast("绑定成功") { tap("绑定") }
    // Reads the database directly: only one stored account has cloud set.
    assertTrue(runBlocking { appDaos(rule.activity).webDAVUserDao().list() }.count { it.cloud } == 1)
  }

  @Test
  fun profileUpdateAndUpgradeCheck() {
    // The log length before this test's requests, so lines from earlier tests are ignored.
    val before = apiLog().length
    open("编辑")
    fill("昵称", "Tom")
    fill("城市", "Paris")
    expectToast("保存成功") { tap("保存") }
    seen("编辑")
    assertTrue(count("Tom") == 1 && count("Paris") == 1)
    assertTrue("POST /user/update" in apiLog().substring(before))
    // what the app keeps is the stand-in's answer
    val store = rule.activity.baseRepository.datastore
    // Waits until the DataStore holds the server's answer with the new nickname.
    rule.until { runBlocking { store.data.first() }[stringPreferencesKey(AppSettingViewModel.LOGIN_USER)]?.contains("\"nickname\":\"Tom\"") == true }
    // an older installed version sees the upgrade notice
    shadowOf(rule.activity.packageManager).getInternalMutablePackageInfo(rule.activity.packageName).versionName = "0.9.0"
    tap("我的物品")
    // Opening the items page must send the upgrade request.
    rule.until { "POST /app/upgrade" in apiLog().substring(before) }
    seen("发现新版本")
    tap("确定")
    rule.until { count("发现新版本") == 0 }
  }
}
