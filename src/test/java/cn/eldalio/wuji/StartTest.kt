/*
 * Starts MainActivity under Robolectric with native graphics on a 360 by 640 dp xhdpi screen and
 * saves one PNG of what it shows. Each window's root view is drawn onto a bitmap the size of the
 * decor view, so dialogs are captured too, which drawing the decor view alone would miss.
 */
package cn.eldalio.wuji

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cn.eldalio.wuji.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start: MainActivity under Robolectric, its windows drawn to target/screenshots/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
  /**
   * Runs before the rule launches the activity, so the server properties are already set when the
   * app starts.
   */
  init { TestServers.start() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test
  fun start() {
    rule.waitForIdle()
    val root = rule.activity.window.decorView
    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    // every window: the activity's, then each dialog centred over it
    rule.runOnUiThread {
      val canvas = Canvas(bmp)
      for (view in WindowManagerGlobal.getInstance().windowViews) {
        canvas.save()
        // Centres each window. The activity's own window fills the bitmap, so its offset is 0.
        canvas.translate((bmp.width - view.width) / 2f, (bmp.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
      }
    }
    val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
    // PNG is lossless, so the quality value of 100 has no effect.
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot: " + file.absolutePath)
  }
}
