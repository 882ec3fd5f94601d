/*
 * Edits one WebDAV account's platform, name, address, login and password on a form page and saves
 * it through WebDAVUserViewModel. The account arrives as a JSON string under the "model" key of
 * the navigation arguments, the key WebDAVUserEditPanel fills, and initUser receives null when the
 * page has no arguments.
 */
package cn.eldalio.wuji.module.base.views.webdav

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.module.base.vm.WebDAVUserViewModel
import cn.eldalio.wuji.ui.component.form.InputItemView
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.form.SelectItemView
import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.util.MyWebdavTool
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.goBack

@Composable
fun WebDAVUserEditView(navHostController: NavHostController, args: Bundle?) {
    val viewModel: WebDAVUserViewModel = hiltViewModel()
    // Runs on every recomposition of this page, not only the first.
    viewModel.initUser(args?.getString("model"))
    val user = viewModel.user
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("编辑WebDAV账号") {
            goBack(navHostController)
        }
        Column(modifier = Modifier.padding(10.dp)) {
            // Each edit assigns a copy that changes one field, so the other fields keep the values
            // read into user at the top of this composition.
            SelectItemView(
                label = "平台",
                value = user.platform,
                onValueChange = { viewModel.user = user.copy(platform = it) },
                options = MyWebdavTool.PLATFORMS.map { SelectDO(it, it) }
            )
            InputItemView(label = "名称", value = user.name, onValueChange = { viewModel.user = user.copy(name = it) })
            InputItemView(label = "地址", value = user.url, onValueChange = { viewModel.user = user.copy(url = it) })
            InputItemView(label = "账号", value = user.username, onValueChange = { viewModel.user = user.copy(username = it) })
            InputItemView(label = "密码", value = user.password, onValueChange = { viewModel.user = user.copy(password = it) })
            // goBack is passed as save's callback rather than called here, so the page is left
            // only when save runs that callback.
            LongOkButton("保存") { viewModel.save { goBack(navHostController) } }
        }
    }
}
