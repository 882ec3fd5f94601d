/*
 * Shows the app's user agreement as a full-screen page: a header whose back action leaves the
 * page, over a scrolling body of plain text.
 */
package cn.eldalio.wuji.module.base.views.docs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.util.goBack

/**
 * Plain text whose newlines give the sections their spacing; it is shown as one Text, so edits
 * here change the page directly.
 */
val USER_DATA =
    "APP 名称：记物\n开发者名称：示例工作室\n\n生效日期：2024-12-16\n\n欢迎使用本产品。使用前请认真阅读本协议，您开始使用即表示同意本协议。\n\n一：服务内容\n\n本产品是一个记录物品及其费用的本地工具，您可以添加、编辑、删除物品和类别，并查看统计信息。\n\n二：数据\n\n(1) 您的数据默认存储在手机本地，卸载APP会删除这些数据。\n(2) 本地备份和WebDAV备份由您自行发起，备份文件及WebDAV账号由您自行保管。\n\n三：使用规范\n\n您不得利用本产品从事违反法律法规的活动。\n\n四：免责声明\n\n因手机故障、误操作等原因造成的数据丢失，我们不承担责任，请定期备份。\n\n五：协议的更改\n\n我们可能会更新本协议，更新后的协议会在APP中发布。\n\n"

@Composable
fun UserPolicy(navHostController: NavHostController) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("用户协议") {
            goBack(navHostController)
        }
        // The scroll sits between two paddings: the outer 10 dp frames the viewport, while the
        // bottom 80 dp belongs to the scrolled content and leaves space after the last line.
        Column(modifier = Modifier.padding(10.dp).verticalScroll(rememberScrollState()).padding(bottom = 80.dp)) {
            Text(text = USER_DATA, color = MaterialTheme.colorScheme.primary)
        }
    }
}
