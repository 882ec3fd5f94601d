/*
 * Screen for local backups: it shows the backup folder path, an export button and one row per
 * backup file with an import link. All state and work live in LocalBackupViewModel; this view only
 * reads dir and files and forwards taps to doExport and doImport.
 */
package cn.eldalio.wuji.main.setting.local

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
fun LocalBackupView(navHostController: NavHostController) {
    val viewModel: LocalBackupViewModel = hiltViewModel()
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("本地备份") {
            goBack(navHostController)
        }
        Column(modifier = Modifier.padding(10.dp).verticalScroll(rememberScrollState())) {
            // dir is a getter, so the path shown is recomputed on each recomposition.
            Text("备份目录：${viewModel.dir.path}", color = Color.Gray, fontSize = 12.sp)
            // After the export writes its file, files is reloaded, so the new backup appears in
            // the list below without reopening the screen.
            LongOkButton("导出数据") { viewModel.doExport() }
            // Each backup file restores all data when its link is tapped.
            viewModel.files.forEach {
                TwoColumnView {
                    Text(it.name)
                    SmallLinkText("导入") { viewModel.doImport(it) }
                }
            }
        }
    }
}
