/*
 * Draws one WebDAV account as a row: the platform's icon and name, then a status tag. The tag's
 * text (connected or disconnected) and its color (theme color or gray) both follow user.bind.
 * Master-node and cloud markers are appended only when those flags are set.
 */
package cn.eldalio.wuji.main.setting.user

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.ui.component.nav.AppLogoView
import cn.eldalio.wuji.ui.component.nav.IconView
import cn.eldalio.wuji.ui.component.nav.TagView
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.MyWebdavTool
import cn.eldalio.wuji.util.ifv

@Composable
internal fun WebDavItemContent(user: WebDAVUser) {
    AppLogoView(16.dp, MyWebdavTool.getWebDAVIcon(user.platform))
    Blank(2.dp)
    Text(text = user.platform)
    Blank()
    TagView(
        ifv(user.bind, "已连接", "已断开"),
        backColor = ifv(user.bind, themeColor, Color.Gray)
    )
    // Each optional marker puts its own Blank spacer first, so no extra gap appears when the
    // marker is absent.
    if (user.masterNode) {
        Blank()
        TagView(
            "主节点",
            border = true
        )
    }
    if (user.cloud) {
        Blank()
        IconView(
            62030,
            fontSize = 12.sp,
            tint = Color.Gray
        )
    }
}
