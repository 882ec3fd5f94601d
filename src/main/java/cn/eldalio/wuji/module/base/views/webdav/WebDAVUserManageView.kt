/*
 * Lists the stored WebDAV accounts with a button to add one and another that shows JgyBindView in
 * its place. WebDAVUserEditPanel draws one account and sends it as JSON under "model" to either a
 * backup route or the edit route; WebDavDataView and WebDAVUserEditView read that same key.
 */
package cn.eldalio.wuji.module.base.views.webdav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.main.Router
import cn.eldalio.wuji.main.navigateTo
import cn.eldalio.wuji.main.setting.cloud.jgy.JgyBindView
import cn.eldalio.wuji.module.base.model.WebDAVUser
import cn.eldalio.wuji.module.base.router.WebDAVRouter
import cn.eldalio.wuji.module.base.vm.WebDAVUserViewModel
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.nav.AppLogoView
import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.ui.component.nav.SmallLinkText
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.MyWebdavTool
import cn.eldalio.wuji.util.goBack
import com.alibaba.fastjson2.JSON

@Composable
fun WebDAVUserManageView(navHostController: NavHostController) {
    val viewModel: WebDAVUserViewModel = hiltViewModel()
    // Loads on entry and again after any save (the repository's sid changes).
    LaunchedEffect(viewModel.baseRepository.sid) { viewModel.reload() }
    // Held with remember, not rememberSaveable, so it starts false each time this page enters
    // composition; JgyBindView's callback sets it back to false.
    var jgy by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("WebDAV账号") {
            goBack(navHostController)
        }
        Column(modifier = Modifier.padding(10.dp).verticalScroll(rememberScrollState())) {
            // Renders each account in users, in list order, through WebDAVUserManageContent.
            viewModel.users.forEach { WebDAVUserManageContent(it, navHostController) }
            // userEditNavigator gets only the nav controller, so no account is sent from this
            // button.
            LongOkButton("添加账号", userEditNavigator(navHostController))
            if (jgy) JgyBindView { jgy = false } else LongOkButton("绑定坚果云") { jgy = true }
        }
    }
}

/** One account: icon, name and address, with links to its backups and to its edit page. */
@Composable
fun WebDAVUserEditPanel(user: WebDAVUser, navHostController: NavHostController) {
    // Both links send this one bundle; WebDavViewModel.initUser parses the same JSON back into a
    // WebDAVUser.
    val model = bundleOf("model" to JSON.toJSONString(user))
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppLogoView(16.dp, MyWebdavTool.getWebDAVIcon(user.platform))
        Blank(4.dp)
        Column {
            // ifEmpty, not ifBlank: an empty name shows the platform, but a name of spaces is
            // shown as is.
            Text(user.name.ifEmpty { user.platform })
            Text(user.url, color = Color.Gray, fontSize = 12.sp)
        }
    }
    Row {
        // Same account bundle, different destinations: Router.WebDAV for this link,
        // WebDAVRouter.UserEdit for the next.
        SmallLinkText("备份") { navHostController.navigateTo(Router.WebDAV.route, model) }
        Blank(8.dp)
        SmallLinkText("编辑") { navHostController.navigateTo(WebDAVRouter.UserEdit.route, model) }
    }
}
