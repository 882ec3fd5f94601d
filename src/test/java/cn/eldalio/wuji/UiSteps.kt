package cn.eldalio.wuji

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf

/** Waits for work that ends on the main looper (toasts, Room and DataStore results, network replies). */
fun ComposeTestRule.until(cond: () -> Boolean) {
  val end = System.currentTimeMillis() + 20_000
  while (!cond()) {
    check(System.currentTimeMillis() < end) { "timed out" }
    shadowOf(Looper.getMainLooper()).idle()
    waitForIdle()
    Thread.sleep(20)
  }
}
