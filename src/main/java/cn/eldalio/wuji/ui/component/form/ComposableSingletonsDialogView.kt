package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import cn.eldalio.wuji.ui.component.nav.IconView
import cn.eldalio.wuji.ui.component.nav.VerticalRow
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.ui.theme.themeColor

/**
 * Each lambda is created once with this object and shared, so every caller reuses one instance.
 */
internal object ComposableSingletonsDialogView {

    // Dialog title in the delete colour: icon followed by the hint text
    internal val deleteTitleRow: @Composable () -> Unit = {
        IconView(61801, color = deleteColor)
        Text(text = "\u6e29\u99a8\u63d0\u793a", color = deleteColor, fontSize = 14.sp)
    }

    /**
     * Same layout as welcomeTitle apart from colour; when changing the title row, edit both.
     */
    internal val deleteTitle: @Composable () -> Unit = {
        VerticalRow(content = deleteTitleRow)
    }

    // Dialog title in the theme colour: icon followed by the hint text
    internal val welcomeTitleRow: @Composable () -> Unit = {
        IconView(61801, color = themeColor)
        Text(text = "\u6e29\u99a8\u63d0\u793a", color = themeColor, fontSize = 14.sp)
    }

    internal val welcomeTitle: @Composable () -> Unit = {
        VerticalRow(content = welcomeTitleRow)
    }
}
