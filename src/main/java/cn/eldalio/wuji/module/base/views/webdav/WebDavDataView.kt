/*
 * Shows one WebDAV account's backups and lets the user upload a new one or restore a listed one,
 * all through WebDavViewModel. The account arrives as JSON under the "model" argument; initUser
 * parses it only the first time, so the repeated call on each recomposition does nothing after
 * that.
 */
package cn.eldalio.wuji.module.base.views.webdav

import android.os.Bundle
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.component.form.LongOkButton
import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.ui.component.nav.SmallLinkText
import cn.eldalio.wuji.ui.component.nav.TwoColumnView
import cn.eldalio.wuji.util.goBack

@Composable
fun WebDavDataView(navHostController: NavHostController, args: Bundle?) {
    val viewModel: WebDavViewModel = hiltViewModel()
    // With no arguments or no "model" key, json is null and user stays null, so every button
    // becomes a no-op because job returns while user is null.
    viewModel.initUser(args?.getString("model"))
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("WebDAV备份") {
            goBack(navHostController)
        }
        Column(modifier = Modifier.padding(10.dp).verticalScroll(rememberScrollState())) {
            // Shows an empty address while no account is loaded.
            Text(viewModel.user?.url ?: "", color = Color.Gray, fontSize = 12.sp)
            LongOkButton("备份数据") { viewModel.backup() }
            // Tapping a backup's link replaces the app's data with it.
            viewModel.files.forEach {
                TwoColumnView {
                    Text(it)
                    // it is a file name from files, which restore joins to DIR.
                    SmallLinkText("恢复") { viewModel.restore(it) }
                }
            }
        }
    }
}
